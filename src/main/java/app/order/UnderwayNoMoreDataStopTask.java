/*
 * Delayed task that ends the underway list's pull-up refresh animation once the page counter is
 * past the last page.
 */
package app.order;

class UnderwayNoMoreDataStopTask implements Runnable {

    final UnderwayRefreshListener refreshListener;

    UnderwayNoMoreDataStopTask(UnderwayRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.listView.onRefreshComplete();
    }
}
