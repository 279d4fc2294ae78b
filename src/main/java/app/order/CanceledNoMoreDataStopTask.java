/*
 * Delayed task that ends the canceled list's pull-up refresh animation once the page counter is
 * past the last page.
 */
package app.order;

class CanceledNoMoreDataStopTask implements Runnable {

    final CanceledRefreshListener refreshListener;

    CanceledNoMoreDataStopTask(CanceledRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.listView.onRefreshComplete();
    }
}
