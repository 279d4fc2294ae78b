package com.quatavio.hyehome.activity;

/**
 * Ends the pull-to-refresh indicator on the special-line list. SpecialLineRefreshListener posts it
 * after a pull-up made before any list data has loaded.
 */
class SpecialLineRefreshDoneRunnable implements Runnable {
    final SpecialLineRefreshListener refreshListener;

    SpecialLineRefreshDoneRunnable(SpecialLineRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public void run() {
        this.refreshListener.activity.listView.onRefreshComplete();
    }
}
