package com.quatavio.hyehome.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * 长按删除银行卡监听
 * Asks for confirmation before deleting a long-pressed bank card.
 */
class BindBankCardLongClickListener implements AdapterView.OnItemLongClickListener {
    final WalletBindBankCardActivity activity;

    BindBankCardLongClickListener(WalletBindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The confirmation dialog is stored in dialog and replaces whatever that field held
        // before.
        activity.dialog = new AlertDialog.Builder(activity.context)
                .setTitle("删除银行卡")
                .setMessage("是否删除?")
                .setPositiveButton("确定", new BindBankCardDeleteConfirmListener(this, position))
                .setNegativeButton("取消", new BindBankCardDeleteCancelListener(this))
                .create();
        activity.dialog.show();
        // Returning true consumes the long press, so no normal item click follows.
        return true;
    }
}
