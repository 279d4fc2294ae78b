/*
 * Runnable posted when a pull-up comes before any record page exists, which ends the withdrawal
 * record list's refresh animation.
 */
package com.quatavio.hyehome.activity;

class PresentRecordRefreshDoneTask implements Runnable {
    final PresentRecordRefreshListener parent;

    PresentRecordRefreshDoneTask(PresentRecordRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.listView.onRefreshComplete();
    }
}
