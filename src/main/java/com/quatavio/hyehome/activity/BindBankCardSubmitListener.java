/*
 * Starts bank card submission when the submit button is clicked, handing all the work to the
 * activity's submitBankCard.
 */
package com.quatavio.hyehome.activity;

import android.view.View;

/** 点击后提交银行卡 */
class BindBankCardSubmitListener implements View.OnClickListener {
    final WalletBindBankCardActivity activity;

    BindBankCardSubmitListener(WalletBindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitBankCard();
    }
}
