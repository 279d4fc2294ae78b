/*
 * Ends the pull-to-refresh indicator on the special-line list. SpecialLineRefreshListener posts it
 * after a pull-up that finds no further page.
 */
package com.quatavio.hyehome.activity;

class SpecialLineLoadMoreDoneRunnable implements Runnable {
    final SpecialLineRefreshListener refreshListener;

    SpecialLineLoadMoreDoneRunnable(SpecialLineRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public void run() {
        this.refreshListener.activity.listView.onRefreshComplete();
    }
}
