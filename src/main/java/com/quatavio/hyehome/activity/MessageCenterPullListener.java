/*
 * Drives message center paging from pull gestures. Pulling down restarts at page 1 with an emptied
 * list. Pulling up fetches the next page, unless no page info has arrived yet or every page is
 * already loaded; in those cases it only ends the refresh animation after one second.
 */
package com.quatavio.hyehome.activity;

import android.os.Handler;
import android.widget.ListView;

import com.quatavio.hyehome.common.pulltorefresh.library.PullToRefreshBase;

class MessageCenterPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final MessageCenterActivity activity;

    MessageCenterPullListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        activity.messages.clear();
        activity.loadMessages();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.msgCenterList == null) {
            new Handler().postDelayed(new MessageCenterLoadCompleteTask(this), 1000);
        } else {
            // MessageListCallback advances page past each loaded page: with totalPage 3, page is 4
            // after pages 1 to 3 load, and 4 > 3 stops further requests.
            if (activity.page > activity.msgCenterList.getTotalPage()) {
                activity.showToast("\u5df2\u7ecf\u6ca1\u6709\u66f4\u591a\u6d88\u606f");
                new Handler().postDelayed(new MessageCenterNoMoreCompleteTask(this), 1000);
            } else {
                activity.loadMessages();
            }
        }
    }

}
