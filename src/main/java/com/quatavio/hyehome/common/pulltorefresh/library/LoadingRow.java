/*
 * Builds one pull-to-refresh indicator and switches it between three looks: pulling (arrow with
 * the pull or release label), refreshing (progress with the refreshing label) and hidden.
 * PullToRefreshBase creates one row for the header and one for the footer. It calls pulling as a
 * drag moves, refreshing when a refresh starts, and hide when the pull is abandoned or
 * onRefreshComplete runs.
 */
package com.quatavio.hyehome.common.pulltorefresh.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quatavio.hyehome.R;

/**
 * One loading row (header or footer of the list): arrow image, progress and label. Hidden while
 * idle; the wrapper keeps the row's place in the list even when the content is gone.
 */
class LoadingRow {
    /**
     * Package-visible so PullToRefreshListView can add it to its ListView as a header or footer
     * view; only the inner content is ever hidden.
     */
    final FrameLayout wrapper;
    private final View content;
    private final ImageView image;
    private final ProgressBar progress;
    private final TextView text;
    private final String pullLabel, releaseLabel, refreshingLabel;

    LoadingRow(Context context, int layoutId, int pullLabelId, int releaseLabelId, int refreshingLabelId) {
        wrapper = new FrameLayout(context);
        // Inflating against the wrapper with attachToRoot false gives the content FrameLayout
        // params before it is added on the next line.
        content = LayoutInflater.from(context).inflate(layoutId, wrapper, false);
        wrapper.addView(content);
        image = (ImageView) content.findViewById(R.id.pull_to_refresh_image);
        progress = (ProgressBar) content.findViewById(R.id.pull_to_refresh_progress);
        text = (TextView) content.findViewById(R.id.pull_to_refresh_text);
        pullLabel = context.getString(pullLabelId);
        releaseLabel = context.getString(releaseLabelId);
        refreshingLabel = context.getString(refreshingLabelId);
        // The row starts hidden, so nothing shows until a pull begins.
        hide();
    }

    /** While the finger is down: "pull" below the threshold, "release" past it. */
    void pulling(boolean pastThreshold) {
        content.setVisibility(View.VISIBLE);
        image.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        text.setText(pastThreshold ? releaseLabel : pullLabel);
    }

    void refreshing() {
        content.setVisibility(View.VISIBLE);
        // The arrow and the progress are never shown together; pulling shows the arrow only and
        // refreshing shows the progress only.
        image.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        text.setText(refreshingLabel);
    }

    void hide() {
        content.setVisibility(View.GONE);
        // Resets the label so the next pull starts from the pull text, even if the row last showed
        // release or refreshing.
        text.setText(pullLabel);
    }
}
