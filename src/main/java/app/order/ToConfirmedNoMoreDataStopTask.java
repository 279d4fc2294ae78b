/*
 * Delayed task that ends the to-be-confirmed list's pull-up refresh animation once the page
 * counter is past the last page.
 */
package app.order;

class ToConfirmedNoMoreDataStopTask implements Runnable {

    final ToConfirmedRefreshListener refreshListener;

    ToConfirmedNoMoreDataStopTask(ToConfirmedRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.listView.onRefreshComplete();
    }
}
