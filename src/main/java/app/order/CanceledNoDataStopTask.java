/*
 * Delayed task that ends the canceled list's pull-up refresh animation when no order page has
 * parsed yet.
 */
package app.order;

class CanceledNoDataStopTask implements Runnable {

    final CanceledRefreshListener refreshListener;

    CanceledNoDataStopTask(CanceledRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.listView.onRefreshComplete();
    }
}
