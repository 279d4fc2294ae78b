/*
 * Ends the message center list's refresh animation, like the load-complete task, but is posted
 * once paging has passed the last page.
 */
package com.quatavio.hyehome.activity;

class MessageCenterNoMoreCompleteTask implements Runnable {

    private final MessageCenterPullListener parent;

    MessageCenterNoMoreCompleteTask(MessageCenterPullListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.listView.onRefreshComplete();
    }
}
