/*
 * Resets the popup's area view on every dismissal, so the next opening starts at the province grid
 * with no highlights.
 */
package com.quatavio.hyehome.common.view;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final AreaPopupWindow popup;

    PopupDismissListener(AreaPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.areaView.reset();
    }
}
