/*
 * The constructor registers the listener at once, so every later layout pass in the root's tree
 * calls onGlobalLayout. release is the only place it is removed; release also hides the keyboard
 * through the given InputMethodManager and drops the task, so later passes run nothing.
 */
package com.quatavio.hyehome.common.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import task.UiTask;

/**
 * Watches the visible height of a root view. The soft keyboard opening or closing changes it
 * (the window resizes or pans), and each change runs the UiTask. The first layout only records
 * the starting height.
 */
public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View root;
    private final InputMethodManager inputMethodManager;
    private UiTask uiCallback;
    /**
     * -1 means no layout has been measured yet, so the first pass only records the height.
     */
    private int lastVisibleHeight = -1;
    /**
     * Both buffers are reused on every pass, so layout does not allocate.
     */
    private final Rect frame = new Rect();
    private final int[] location = new int[2];

    public KeyboardHelper(View root, InputMethodManager inputMethodManager) {
        this.root = root;
        this.inputMethodManager = inputMethodManager;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setUiCallback(UiTask uiCallback) {
        this.uiCallback = uiCallback;
    }

    @Override
    public void onGlobalLayout() {
        // The part of the root that lies inside the window's visible frame (the area the
        // keyboard does not cover).
        root.getWindowVisibleDisplayFrame(frame);
        root.getLocationOnScreen(location);
        int top = location[1];
        // Intersects the root's span on screen with the visible frame. For example, a root from
        // 100 to 1900 with a frame from 50 to 1100 while the keyboard is up gives 1100 - 100 =
        // 1000.
        int visibleHeight = Math.min(frame.bottom, top + root.getHeight()) - Math.max(frame.top, top);
        // A change either way counts, so the task runs both when the keyboard opens and when it
        // closes.
        if (lastVisibleHeight >= 0 && visibleHeight != lastVisibleHeight && uiCallback != null)
            uiCallback.onRun();
        lastVisibleHeight = visibleHeight;
    }

    /** Stops watching and closes the keyboard if it is still open on this window. */
    public void release() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Uses the root's window token, so only a keyboard on this window is hidden.
        inputMethodManager.hideSoftInputFromWindow(root.getWindowToken(), 0);
        uiCallback = null;
    }
}
