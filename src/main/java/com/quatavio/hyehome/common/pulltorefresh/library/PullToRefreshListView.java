/*
 * Supplies the ListView that PullToRefreshBase wraps, and the edge tests it uses to decide whether
 * a drag is a pull. The header and footer loading rows are ListView header and footer views, so
 * they scroll with the content and count in the ListView's positions and in getCount.
 */
package com.quatavio.hyehome.common.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * PullToRefreshBase around a ListView. The ListView gets one header row (the pull-down loading
 * row, list position 0, so data rows start at position 1) and one footer row (pull-up).
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // Rows added before setAdapter; neither is clickable.
        listView.addHeaderView(headerRow.wrapper, null, false);
        listView.addFooterView(footerRow.wrapper, null, false);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        // A list with no laid-out children counts as both at its top and at its end, so a pull is
        // allowed in either direction.
        if (listView.getChildCount() == 0)
            return true;
        // Position 0 is the header wrapper; its top must sit at or below the top padding, so a
        // list only partly scrolled back does not count.
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        int childCount = listView.getChildCount();
        if (childCount == 0)
            return true;
        // getCount includes the header and footer, so the last position is the footer row, and it
        // must be fully visible above the bottom padding.
        return listView.getLastVisiblePosition() == listView.getCount() - 1
                && listView.getChildAt(childCount - 1).getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    /**
     * Positions passed to the listener count the header, so callers subtract one to index their
     * own data, or use parent.getItemAtPosition.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}
