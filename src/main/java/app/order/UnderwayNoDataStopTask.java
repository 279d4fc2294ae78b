/*
 * Delayed task that ends the underway list's pull-up refresh animation when no order page has
 * parsed yet.
 */
package app.order;

class UnderwayNoDataStopTask implements Runnable {

    final UnderwayRefreshListener refreshListener;

    UnderwayNoDataStopTask(UnderwayRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.listView.onRefreshComplete();
    }
}
