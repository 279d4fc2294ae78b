/*
 * Builds one row per business record, reusing inflated rows through a ViewHolder stored as each
 * row's tag. Each bind rewrites all four texts, so nothing from a recycled row carries over.
 */
package app.adapter.wallet;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DateUtil;
import com.quatavio.hyehome.model.bean.BusinessRecordEntity;

import java.util.List;

/**
 * Binds business records: weekday, date, amount and business name. Money paid out (payMoney)
 * shows with a leading minus, money received (getMoney) with a plus.
 */
public class BusinessRecordAdapter extends BaseAdapter {
	private Context context;
	private List<BusinessRecordEntity> recordList = null;

	public BusinessRecordAdapter(Context context, List<BusinessRecordEntity> recordList) {
		super();
		this.context = context;
		this.recordList = recordList;
	}

	@Override
	public int getCount() {
		return recordList.size();
	}

	@Override
	public Object getItem(int i) {
		return recordList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		BusinessRecordViewHolder holder = null;
		// The record is read before the recycle check, so both branches bind the same item.
		BusinessRecordEntity item = recordList.get(i);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_d_wallet_business_record, viewGroup, false);
			holder = new BusinessRecordViewHolder();
			holder.tvWeek = (TextView) convertView.findViewById(R.id.tv_week);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
			holder.tvNote = (TextView) convertView.findViewById(R.id.tv_note);
			convertView.setTag(holder);
		} else {
			holder = (BusinessRecordViewHolder) convertView.getTag();
		}

		// As for withdrawals, every record must carry a create time.
		holder.tvWeek.setText(DateUtil.getWeek(item.getCreateTime().longValue()));
		// The same create time feeds both the weekday label from DateUtil.getWeek and the
		// yyyy-MM-dd date, so the two describe one day.
		holder.tvDate.setText(DateUtil.format(item.getCreateTime().longValue(), "yyyy-MM-dd"));

		// payMoney wins whenever it is non-empty, even if getMoney is also set. With payMoney
		// "20.00" the row shows "-20.00"; with payMoney null or empty and getMoney "5", it shows
		// "+5".
		if (!TextUtils.isEmpty(item.getPayMoney())) {
			holder.tvMoney.setText("-" + item.getPayMoney());
		} else {
			holder.tvMoney.setText("+" + item.getGetMoney());
		}

		holder.tvNote.setText(item.getBusinessName());
		return convertView;
	}

	static class BusinessRecordViewHolder {
		TextView tvWeek;
		TextView tvDate;
		TextView tvMoney;
		TextView tvNote;
	}
}
