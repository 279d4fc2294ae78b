/*
 * Turns vertical drags at either edge of a wrapped view into refresh requests.
 * onInterceptTouchEvent lets touches through to the child until startPullIfNeeded marks a drag as
 * a pull. From then on this layout owns the gesture, and onTouchEvent updates the loading row and,
 * on a finger lift past pullThreshold, calls startRefresh. initialY, pullDirection and refreshing
 * are shared across these calls. While refreshing is true every touch stays with the child until
 * onRefreshComplete clears the flag.
 */
package com.quatavio.hyehome.common.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.quatavio.hyehome.R;

/**
 * A LinearLayout holding one refreshable view. A vertical drag of at least PULL_THRESHOLD_DP at
 * the top of the content (or at its end) starts a refresh, if the Mode allows that direction:
 * the loading row shows its progress and the OnRefreshListener2 is called. onRefreshComplete()
 * hides the row again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Finger travel (dp) needed before a release starts a refresh. */
    private static final int PULL_THRESHOLD_DP = 60;

    /**
     * Values of pullDirection: no pull detected yet, a pull at the top that uses the header row,
     * or a pull at the end that uses the footer row.
     */
    private static final int PULL_NONE = 0, PULL_START = 1, PULL_END = 2;

    private final T refreshableView;
    final LoadingRow headerRow, footerRow;
    private Mode mode = Mode.getDefault();
    private OnRefreshListener2<T> refreshListener;
    private boolean refreshing;

    /**
     * touchSlop is the distance a finger must move before a drag can count as a pull;
     * pullThreshold is PULL_THRESHOLD_DP converted to pixels.
     */
    private final int touchSlop, pullThreshold;
    private float initialY;
    private int pullDirection = PULL_NONE;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // For example, density 2.0 gives 120 px and density 1.5 gives 90 px; the cast drops any
        // fraction.
        pullThreshold = (int) (PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density);
        headerRow = new LoadingRow(context, R.layout.pull_to_refresh_header_vertical,
                R.string.pull_to_refresh_pull_label, R.string.pull_to_refresh_release_label,
                R.string.pull_to_refresh_refreshing_label);
        footerRow = new LoadingRow(context, R.layout.pull_to_refresh_footer_vertical,
                R.string.pull_to_refresh_from_bottom_pull_label, R.string.pull_to_refresh_from_bottom_release_label,
                R.string.pull_to_refresh_from_bottom_refreshing_label);
        refreshableView = createRefreshableView(context, attrs);
        // The wrapped view is this layout's only child and fills it; the base class never adds the
        // header or footer row to this layout itself.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds the wrapped view; the header and footer rows already exist when this runs. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the content is scrolled to its very top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the content is scrolled to its very end. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    /**
     * The new mode is checked from the next touch event on; a refresh already running is not
     * affected.
     */
    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the header row's progress, as if refreshing; calls no listener. */
    public final void setRefreshing() {
        // Setting refreshing makes both touch handlers return false, so pulls are ignored until
        // onRefreshComplete.
        refreshing = true;
        footerRow.hide();
        headerRow.refreshing();
    }

    /**
     * Hides both rows and clears pullDirection whatever direction refreshed; calling it while idle
     * only hides the rows again.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        pullDirection = PULL_NONE;
        headerRow.hide();
        footerRow.hide();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With pulling disabled or a refresh running, the gesture always stays with the child.
        if (!mode.permitsPull() || refreshing)
            return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture measures its drag from its own down position.
                initialY = event.getY();
                pullDirection = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == PULL_NONE)
                    startPullIfNeeded(event.getY() - initialY);
                break;
            default:
                break;
        }
        // Returning true steals the gesture: the child receives ACTION_CANCEL and the following
        // events go to onTouchEvent.
        return pullDirection != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mode.permitsPull() || refreshing)
            return false;
        float dy = event.getY() - initialY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only reached when no child took the touch.
                initialY = event.getY();
                pullDirection = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                // For example, with a touchSlop of 8 and a threshold of 120 on a top pull, a drag
                // of 50 px shows the pull label and a drag of 130 px shows the release label.
                if (pullDirection == PULL_NONE)
                    startPullIfNeeded(dy);
                else
                    rowFor(pullDirection).pulling(Math.abs(dy) >= pullThreshold);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The direction is read before it is cleared, so the next gesture starts fresh
                // whatever happens below.
                int direction = pullDirection;
                pullDirection = PULL_NONE;
                if (direction == PULL_NONE)
                    return false;
                // A refresh starts only on a real finger lift and never on CANCEL. The sign flip
                // makes an upward end pull positive: for PULL_END, dy = -130 against 120
                // refreshes, while dy = -100 only hides the footer.
                boolean release = event.getActionMasked() == MotionEvent.ACTION_UP
                        && (direction == PULL_START ? dy : -dy) >= pullThreshold;
                if (release)
                    startRefresh(direction);
                else
                    rowFor(direction).hide();
                return true;
            default:
                return false;
        }
    }

    private void startPullIfNeeded(float dy) {
        // A drag within plus or minus touchSlop leaves pullDirection at PULL_NONE, so later moves
        // keep checking. A drag down past the slop starts a top pull only if the content is at its
        // top, and a drag up starts an end pull only if it is at its end.
        if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
            pullDirection = PULL_START;
        } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            pullDirection = PULL_END;
        } else {
            return;
        }
        // The row shows at once, already with the release label if this first detected move is
        // past the threshold.
        rowFor(pullDirection).pulling(Math.abs(dy) >= pullThreshold);
    }

    private void startRefresh(int direction) {
        // Set before the listener runs, so touches are ignored from now on; something must call
        // onRefreshComplete, or pulling stays disabled.
        refreshing = true;
        rowFor(direction).refreshing();
        // Without a listener the row stays in its refreshing look until onRefreshComplete is
        // called.
        if (refreshListener == null)
            return;
        if (direction == PULL_START)
            refreshListener.onPullDownToRefresh(this);
        else
            refreshListener.onPullUpToRefresh(this);
    }

    private LoadingRow rowFor(int direction) {
        return direction == PULL_START ? headerRow : footerRow;
    }

    /**
     * There is no end-only mode, so BOTH is the only mode that allows pulling at the end.
     */
    public enum Mode {
        /** No pulling at all. */
        DISABLED,
        /** Pull down at the top. */
        PULL_FROM_START,
        /** Pull down at the top and up at the end. */
        BOTH;

        /**
         * Used by the field initializer, so a new view allows pulling from the top only.
         */
        static Mode getDefault() {
            return PULL_FROM_START;
        }

        boolean permitsPull() {
            return this != DISABLED;
        }

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == BOTH;
        }
    }

    /**
     * Separate callbacks for the two directions.
     */
    public interface OnRefreshListener2<V extends View> {
        /**
         * Called from onTouchEvent on ACTION_UP, after the header row already shows its progress.
         */
        public void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /**
         * Called the same way when the pull was at the end, after the footer row shows its
         * progress.
         */
        public void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
