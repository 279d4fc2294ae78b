/*
 * Unbinds the long-pressed bank card once the user confirms: the list position captured when the
 * dialog was built is turned into a card id for the activity's unbind request.
 */
package com.quatavio.hyehome.activity;

import android.content.DialogInterface;

class BindBankCardDeleteConfirmListener implements DialogInterface.OnClickListener {
    /**
     * The adapter position is one more than the card's index in bankCards, so position 1 selects
     * bankCards.get(0).
     */
    private final int position;
    final BindBankCardLongClickListener parent;

    BindBankCardDeleteConfirmListener(BindBankCardLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 执行删除操作
        parent.activity.unbindBankCard(parent.activity.bankCards.get(position - 1).getId());
    }
}
