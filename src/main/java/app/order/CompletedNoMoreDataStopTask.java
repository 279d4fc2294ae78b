/*
 * Delayed task that ends the completed list's pull-up refresh animation once the page counter is
 * past the last page.
 */
package app.order;

class CompletedNoMoreDataStopTask implements Runnable {

    final CompletedRefreshListener refreshListener;

    CompletedNoMoreDataStopTask(CompletedRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.listView.onRefreshComplete();
    }
}
