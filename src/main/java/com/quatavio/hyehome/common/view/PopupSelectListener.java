/*
 * Bridges AreaSelectView callbacks to AreaPopupWindow. Going back at province level dismisses the
 * popup. A pick is forwarded, and the popup closed, only when the popup's own listener is set;
 * otherwise the popup stays open.
 */
package com.quatavio.hyehome.common.view;

class PopupSelectListener implements AreaSelectView.AreaSelectCallback {
    final AreaPopupWindow popup;

    PopupSelectListener(AreaPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onBack() {
        popup.dismiss();
    }

    @Override
    public void onAreaSelected(String province, String city, String county) {
        if (popup.selectListener != null) {
            popup.selectListener.onAreaSelected(province, city, county);
            popup.dismiss();
        }
    }
}
