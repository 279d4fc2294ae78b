/*
 * Runnable posted after a pull-up finds no more pages, which ends the withdrawal record list's
 * refresh animation.
 */
package com.quatavio.hyehome.activity;

class PresentRecordNoMoreDoneTask implements Runnable {
    final PresentRecordRefreshListener parent;

    PresentRecordNoMoreDoneTask(PresentRecordRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.listView.onRefreshComplete();
    }
}
