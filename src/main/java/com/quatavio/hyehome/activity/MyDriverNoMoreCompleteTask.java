/*
 * Ends the driver list's refresh animation once paging has passed the last page.
 */
package com.quatavio.hyehome.activity;

class MyDriverNoMoreCompleteTask implements Runnable {

    private final MyDriverPullListener parent;

    MyDriverNoMoreCompleteTask(MyDriverPullListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.listView.onRefreshComplete();
    }
}
