/*
 * Delayed task that ends the to-be-confirmed list's pull-up refresh animation when no order page
 * has parsed yet.
 */
package app.order;

class ToConfirmedNoDataStopTask implements Runnable {

    final ToConfirmedRefreshListener refreshListener;

    ToConfirmedNoDataStopTask(ToConfirmedRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.listView.onRefreshComplete();
    }
}
