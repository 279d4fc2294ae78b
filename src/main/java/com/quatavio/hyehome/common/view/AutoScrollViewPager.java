/*
 * Auto-advancing pager: startAutoScroll posts a delayed message to ScrollHandler, whose
 * handleMessage calls scrollOnce and posts the next message, so the cycle runs until
 * stopAutoScroll removes the pending one. scrollOnce raises the factor of the DurationScroller,
 * installed by reflection, only around its own setCurrentItem call and then sets it back to 1.0.
 * Because of that, user swipes and other programmatic page changes keep the normal speed. All
 * steps run on the looper of the thread that built the pager.
 */
package com.quatavio.hyehome.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager that moves to the next page every interval ms while started, wrapping from the last
 * page to the first. The page change of an automatic step takes autoScrollFactor times the
 * normal scroll duration.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final int MSG_SCROLL = 0;

    /**
     * Delay in ms between steps. It is read each time a message is posted, so setInterval takes
     * effect from the next post.
     */
    private long interval = 1500;
    private double autoScrollFactor = 1.0;
    /**
     * Stays null if the reflection in installScroller fails, and the pager then always scrolls at
     * normal speed.
     */
    private DurationScroller scroller;
    /**
     * A Handler built with no Looper argument uses the constructing thread's looper.
     */
    private final Handler handler = new ScrollHandler();

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        installScroller();
    }

    /**
     * ViewPager keeps its Scroller private; it is swapped for one whose duration can be scaled.
     */
    private void installScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // Reusing ViewPager's own interpolator keeps the easing curve the same; only the
            // duration is scaled.
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setAutoScrollDurationFactor(double factor) {
        this.autoScrollFactor = factor;
    }

    /** Starts (or restarts) the cycle; the first step comes one interval from now. */
    public void startAutoScroll() {
        // Removing first leaves at most one pending message, so calling start twice does not
        // double the rate.
        handler.removeMessages(MSG_SCROLL);
        handler.sendEmptyMessageDelayed(MSG_SCROLL, interval);
    }

    public void stopAutoScroll() {
        handler.removeMessages(MSG_SCROLL);
    }

    void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With zero or one page there is nothing to move to, but the handler still posts the next
        // check.
        if (count <= 1)
            return;
        // For example, on page 4 of 5, (4 + 1) % 5 = 0 wraps back to the first page.
        int next = (getCurrentItem() + 1) % count;
        if (scroller != null)
            scroller.factor = autoScrollFactor;
        // The smooth scroll starts inside this call, so the raised factor applies to this step
        // alone and can be reset straight after it.
        setCurrentItem(next, true);
        if (scroller != null)
            scroller.factor = 1.0;
    }

    private class ScrollHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SCROLL) {
                scrollOnce();
                // Each step posts the next one, so the cycle stops only when stopAutoScroll
                // removes the pending message.
                sendEmptyMessageDelayed(MSG_SCROLL, interval);
            }
        }
    }

    private static class DurationScroller extends Scroller {
        double factor = 1.0;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // For example, a 400 ms scroll with factor 2.0 takes 800 ms. The int cast drops any
            // fraction.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
