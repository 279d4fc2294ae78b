/*
 * Wraps an AreaSelectView in a full-screen, focusable popup. PopupSelectListener forwards picks to
 * selectListener and then dismisses the popup. Each dismissal resets the view through
 * PopupDismissListener, so every opening starts again at the province grid.
 */
package com.quatavio.hyehome.common.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class AreaPopupWindow extends PopupWindow {

    AreaSelectView areaView;
    /**
     * Stays null until setSelectListener is called; until then a pick neither reaches a caller nor
     * closes the popup.
     */
    PopupAreaListener selectListener;

    public AreaPopupWindow(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        areaView = new AreaSelectView(context);
        setContentView(areaView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        areaView.setAreaSelectListener(new PopupSelectListener(this));
        this.setOnDismissListener(new PopupDismissListener(this));
    }

    public void setMode(int mode) {
        areaView.setMode(mode);
    }

    public void setSelectListener(PopupAreaListener listener) {
        this.selectListener = listener;
    }

    public interface PopupAreaListener {
        public void onAreaSelected(String province, String city, String county);
    }
}
