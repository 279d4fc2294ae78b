/*
 * Delayed task that ends the completed list's pull-up refresh animation when no order page has
 * parsed yet.
 */
package app.order;

class CompletedNoDataStopTask implements Runnable {

    final CompletedRefreshListener refreshListener;

    CompletedNoDataStopTask(CompletedRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.listView.onRefreshComplete();
    }
}
