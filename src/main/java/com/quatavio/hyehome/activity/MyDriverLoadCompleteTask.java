/*
 * Ends the driver list's pull-to-refresh animation; the pull listener posts it after a delay.
 */
package com.quatavio.hyehome.activity;

class MyDriverLoadCompleteTask implements Runnable {

    private final MyDriverPullListener parent;

    MyDriverLoadCompleteTask(MyDriverPullListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.listView.onRefreshComplete();
    }
}
