/*
 * Runnable posted after a pull-up finds no more pages, which ends the business record list's
 * refresh animation.
 */
package com.quatavio.hyehome.activity;

class BusinessRecordNoMoreDoneTask implements Runnable {
    final BusinessRecordRefreshListener parent;

    BusinessRecordNoMoreDoneTask(BusinessRecordRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.listView.onRefreshComplete();
    }
}
