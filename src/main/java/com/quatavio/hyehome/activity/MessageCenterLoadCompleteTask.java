/*
 * Ends the pull-to-refresh animation on the message center list; the pull listener posts it after
 * a one-second delay.
 */
package com.quatavio.hyehome.activity;

class MessageCenterLoadCompleteTask implements Runnable {

    private final MessageCenterPullListener parent;

    MessageCenterLoadCompleteTask(MessageCenterPullListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.listView.onRefreshComplete();
    }
}
