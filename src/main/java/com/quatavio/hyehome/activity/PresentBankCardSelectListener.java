/*
 * Keeps the withdrawal page's bankCardId in step with the card chosen in the selector. The
 * selector position indexes cards directly, so position 0 picks cards.get(0).
 */
package com.quatavio.hyehome.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择银行卡变更监听
 * Tracks which bound card the withdrawal goes to.
 */
class PresentBankCardSelectListener implements AdapterView.OnItemSelectedListener {
    final WalletPresentActivity activity;

    PresentBankCardSelectListener(WalletPresentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.bankCardId = activity.cards.get(position).getId(); // 更新银行卡ID
    }

    /**
     * When the selection is cleared, bankCardId keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
