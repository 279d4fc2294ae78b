/*
 * Drives paging of the business record list. Pulling down sets pageIndex to 1 and empties records
 * before calling loadRecords, so the reload starts from the first page. Pulling up loads the next
 * page unless recordList is still null or pageIndex is past the total page count. In those two
 * cases only the refresh indicator is ended, one second later, by a task posted on a Handler.
 */
package com.quatavio.hyehome.activity;

import android.os.Handler;
import android.widget.ListView;

import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新监听器，处理交易记录列表的下拉刷新和上拉加载更多功能
 */
class BusinessRecordRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final WalletBusinessRecordActivity activity;

    BusinessRecordRefreshListener(WalletBusinessRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = 1; // 重置页码为1
        activity.records.clear(); // 清空当前数据
        activity.loadRecords(); // 重新加载数据
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.recordList == null) {
            new Handler().postDelayed(new BusinessRecordRefreshDoneTask(this), 1000);
        } else if (activity.pageIndex > activity.recordList.getTotalPage()) {
            // For example, with totalPage 3, a pageIndex of 4 reaches this branch.
            activity.showToast("已经没有更多交易记录");
            new Handler().postDelayed(new BusinessRecordNoMoreDoneTask(this), 1000);
        } else {
            activity.loadRecords(); // 加载下一页数据
        }
    }
}
