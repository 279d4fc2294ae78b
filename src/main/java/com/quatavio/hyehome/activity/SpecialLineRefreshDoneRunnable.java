package com.quatavio.hyehome.activity;

/**
 * Posted 1000 ms after a pull-up while no page has loaded yet.
 */
class SpecialLineRefreshDoneRunnable implements Runnable {
    final SpecialLineRefreshListener outer;

    SpecialLineRefreshDoneRunnable(SpecialLineRefreshListener listener) {
        this.outer = listener;
    }

    @Override
    public void run() {
        this.outer.outer.listView.onRefreshComplete();
    }
}
