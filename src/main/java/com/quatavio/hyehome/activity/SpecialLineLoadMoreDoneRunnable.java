package com.quatavio.hyehome.activity;

/**
 * Posted 1000 ms after a pull-up past the last page.
 */
class SpecialLineLoadMoreDoneRunnable implements Runnable {
    final SpecialLineRefreshListener outer;

    SpecialLineLoadMoreDoneRunnable(SpecialLineRefreshListener listener) {
        this.outer = listener;
    }

    @Override
    public void run() {
        this.outer.outer.listView.onRefreshComplete();
    }
}
