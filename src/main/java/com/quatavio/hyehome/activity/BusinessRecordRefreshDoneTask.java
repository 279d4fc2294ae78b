/*
 * Runnable posted when a pull-up comes before any record page exists, which ends the business
 * record list's refresh animation.
 */
package com.quatavio.hyehome.activity;

class BusinessRecordRefreshDoneTask implements Runnable {
    final BusinessRecordRefreshListener parent;

    BusinessRecordRefreshDoneTask(BusinessRecordRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.listView.onRefreshComplete();
    }
}
