/*
 * Pull handlers for the canceled order list. Pull-down clears the fragment's orders and reloads
 * from page 1. Pull-up fetches the next page, or, when there is nothing to fetch, ends the
 * animation after one second.
 */
package app.order;

import android.os.Handler;
import android.widget.ListView;

import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;

class CanceledRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final CanceledOrderFragment fragment;

    CanceledRefreshListener(CanceledOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        //刷新重置pageNo=1
        fragment.page = 1;
        fragment.orders.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.loadOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With no parsed response yet, or with page past getTotalPage (for example page 3 of 2
        // total pages), no request is sent, so a delayed task has to end the spinner instead of
        // onFinish.
        if (fragment.orderList == null) {
            // 数据为空
            new Handler().postDelayed(new CanceledNoDataStopTask(this), 1000);
        } else if ((fragment.page > fragment.orderList.getTotalPage())) {
            // 已经没有更多订单数据
            fragment.showToast("已经没有更多订单");
            new Handler().postDelayed(new CanceledNoMoreDataStopTask(this), 1000);
        } else {
            // 还有数据
            fragment.loadOrders();
        }
    }
}
