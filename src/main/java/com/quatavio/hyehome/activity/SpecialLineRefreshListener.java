/*
 * Pull-to-refresh handler for the special-line list. Pulling down resets to page 1, clears the
 * shown lines and reloads. Pulling up loads more unless nothing has loaded yet or the page number
 * has passed the total page count. In those cases it only closes the indicator after one second.
 */
package com.quatavio.hyehome.activity;

import android.os.Handler;
import android.widget.ListView;

import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;

class SpecialLineRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SpecialLineActivity activity;

    SpecialLineRefreshListener(SpecialLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.page = 1;
        this.activity.lines.clear();
        this.activity.loadLines();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A null lineList means no page reply has arrived yet, so there is no total to compare
        // with.
        if (this.activity.lineList == null) {
            // The one-second delay runs the completion call after this callback has returned.
            new Handler().postDelayed(new SpecialLineRefreshDoneRunnable(this), 1000);
        } else if (this.activity.page > this.activity.lineList.getTotalPage()) {
            this.activity.showToast("已经没有更多数据");
            new Handler().postDelayed(new SpecialLineLoadMoreDoneRunnable(this), 1000);
        } else {
            this.activity.loadLines();
        }
    }
}
