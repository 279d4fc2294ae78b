/*
 * Drives paging of the car source list from pull-to-refresh gestures. Pulling down restarts at
 * page 1 with an emptied list. Pulling up either loads the next page or only posts a done runnable
 * after one second.
 */
package com.quatavio.hyehome.activity;

import android.os.Handler;
import android.widget.ListView;

import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;

/**
 * 车源列表刷新监听
 *
 */
class CarSourceListRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	final CarSourceListActivity activity;

	CarSourceListRefreshListener(CarSourceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		activity.pageIndex = 1;
		activity.carSources.clear();
		activity.loadCarSources();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// With no page result yet there is no total page count to compare against, so no load is
		// requested.
		if (activity.carSourceList == null) {
			new Handler().postDelayed(new CarSourceListRefreshDoneRunnable(this), 1000);
		} else if (activity.pageIndex > activity.carSourceList.getTotalPage()) {
			activity.showToast("已经没有车源信息");
			new Handler().postDelayed(new CarSourceListLoadMoreDoneRunnable(this), 1000);
		} else {
			activity.loadCarSources();
		}
	}

}
