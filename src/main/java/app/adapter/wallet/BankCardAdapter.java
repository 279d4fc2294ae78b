/*
 * Turns a list of bound bank cards into rows, looking up each row's three views once and keeping
 * them in a ViewHolder tag, so recycled rows only need rebinding. The list is held by reference,
 * so getCount and getItem always reflect its current contents.
 */
package app.adapter.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.model.bean.BindBankCardEntity;

import java.util.List;

/**
 * Bank card rows (bank name, card number with all but the last four digits hidden, and a
 * usable / pending-review icon). Used by the bound-card list and by the withdrawal spinner,
 * whose drop-down rows are the same rows.
 */
public class BankCardAdapter extends BaseAdapter {
	private Context context;
	private List<BindBankCardEntity> cardList = null;

	public BankCardAdapter(Context context, List<BindBankCardEntity> cardList) {
		super();
		this.context = context;
		this.cardList = cardList;
	}

	@Override
	public int getCount() {
		return cardList.size();
	}

	@Override
	public Object getItem(int i) {
		return cardList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		BankCardViewHolder holder = null;
		BindBankCardEntity item = cardList.get(i);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_d_bind_bank_card, viewGroup, false);
			holder = new BankCardViewHolder();
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_bank_card_name);
			holder.tvNum = (TextView) convertView.findViewById(R.id.tv_bank_card_num);
			holder.imgState = (ImageView) convertView.findViewById(R.id.imgview_state);
			convertView.setTag(holder);
		} else {
			holder = (BankCardViewHolder) convertView.getTag();
		}

		holder.tvName.setText(item.getBankName());
		holder.tvNum.setText(maskAccount(item.getBankAccount()));
		// state 1: reviewed and usable; anything else is still pending.
		if (item.getState() != null && item.getState() == 1) {
			// A null state is caught before the comparison, so it shows the pending icon instead
			// of failing on unboxing.
			holder.imgState.setImageResource(R.drawable.wallet_bind_bank_card_effect_icon);
		} else {
			holder.imgState.setImageResource(R.drawable.wallet_bind_bank_card_pending_audit_icon);
		}
		return convertView;
	}

	/** "6222020200001234" reads "**** **** **** 1234". */
	static String maskAccount(String account) {
		// Null becomes an empty string, and an account of four characters or fewer is shown whole
		// (for example, "1234" stays "1234"), so substring never gets a negative start.
		if (account == null || account.length() <= 4)
			return account == null ? "" : account;
		// Keeps only the last four characters behind a fixed mask, so the shown length no longer
		// depends on the account's length.
		return "**** **** **** " + account.substring(account.length() - 4);
	}

	static class BankCardViewHolder {
		TextView tvName;
		TextView tvNum;
		ImageView imgState;
	}
}
