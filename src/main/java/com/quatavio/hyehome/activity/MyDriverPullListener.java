/*
 * Drives driver list paging from pull gestures. Pulling down restarts at page 1 with the drivers
 * cleared. Pulling up loads the next page, unless no page info exists yet or page already exceeds
 * totalPage; in those cases it only ends the refresh animation after one second.
 */
package com.quatavio.hyehome.activity;

import android.os.Handler;
import android.widget.ListView;

import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;

class MyDriverPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final MyDriverActivity activity;

    MyDriverPullListener(MyDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        activity.drivers.clear();
        activity.loadDrivers();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.driverList == null) {
            new Handler().postDelayed(new MyDriverLoadCompleteTask(this), 1000);
        } else {
            // With totalPage 2 and page 3, 3 > 2, so a toast replaces the request.
            if (activity.page > activity.driverList.getTotalPage()) {
                activity.showToast("\u5df2\u7ecf\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                new Handler().postDelayed(new MyDriverNoMoreCompleteTask(this), 1000);
            } else {
                activity.loadDrivers();
            }
        }
    }
}
