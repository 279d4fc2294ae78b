/*
 * Drives paging of the withdrawal record list. Pulling down sets pageIndex to 1 and clears records
 * before loading, so the reload starts from the first page. Pulling up loads the next page unless
 * recordList is null or pageIndex has passed getTotalPage(). In those cases only the refresh
 * indicator is ended, one second later, by a posted task.
 */
package com.quatavio.hyehome.activity;

import android.os.Handler;
import android.widget.ListView;

import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;

class PresentRecordRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final WalletPresentRecordActivity activity;

    PresentRecordRefreshListener(WalletPresentRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = 1;
        activity.records.clear();
        activity.loadRecords();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.recordList == null) {
            new Handler().postDelayed(new PresentRecordRefreshDoneTask(this), 1000);
        } else if (activity.pageIndex > activity.recordList.getTotalPage()) {
            // For example, with 2 total pages and pageIndex 3, the user is told there are no more
            // records.
            activity.showToast("已经没有更多提现记录");
            new Handler().postDelayed(new PresentRecordNoMoreDoneTask(this), 1000);
        } else {
            activity.loadRecords();
        }
    }
}
