/*
 * Lists wallet records from PresentRecordEntity. Each row shows the weekday and date of the
 * record's creation time, the paid amount with a leading minus sign, the business name and a state
 * label. Rows are recycled through a holder kept in the view's tag.
 */
package app.adapter.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DateUtil;
import com.quatavio.hyehome.model.bean.PresentRecordEntity;

import java.util.List;

public class PresentRecordAdapter extends BaseAdapter {
	private Context context;
	private List<PresentRecordEntity> recordList = null;

	public PresentRecordAdapter(Context context, List<PresentRecordEntity> recordList) {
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
		PresentRecordViewHolder holder = null;
		PresentRecordEntity item = recordList.get(i);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_d_wallet_present_record, viewGroup, false);
			holder = new PresentRecordViewHolder();
			holder.tvWeek = (TextView) convertView.findViewById(R.id.tv_week);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
			holder.tvNote = (TextView) convertView.findViewById(R.id.tv_note);
			holder.tvTxState = (TextView) convertView.findViewById(R.id.tv_tx_state);
			convertView.setTag(holder);
		} else {
			holder = (PresentRecordViewHolder) convertView.getTag();
		}

		// getCreateTime returns a boxed number unwrapped with longValue, so a record without a
		// creation time throws here; the same value feeds both the weekday and the yyyy-MM-dd
		// date.
		holder.tvWeek.setText(DateUtil.getWeek(item.getCreateTime().longValue()));

		holder.tvDate.setText(DateUtil.format(item.getCreateTime().longValue(), "yyyy-MM-dd"));

		// The minus is prefixed as plain text: a pay money whose text is 50 shows as -50, with no
		// number formatting.
		holder.tvMoney.setText("-"+item.getPayMoney());

		holder.tvNote.setText(item.getBusinessName());

		//状态 0.失败 1.提交审核 2.审核通过 3.提现成功
		switch (item.getState()) {
			// Any state outside 0 to 3 falls to default and shows the same label as state 0.
			case 0:
				holder.tvTxState.setText("失败");
				break;
			case 1:
				holder.tvTxState.setText("提交审核");
				break;
			case 2:
				holder.tvTxState.setText("审核通过");
				break;
			case 3:
				holder.tvTxState.setText("提现成功");
				break;
			default:
				holder.tvTxState.setText("失败");
				break;
		}

		return convertView;
	}

	/**
	 * Holds the five text views found once per inflated row.
	 */
	static class PresentRecordViewHolder {
		TextView tvWeek;
		TextView tvDate;
		TextView tvMoney;
		TextView tvNote;
		TextView tvTxState;
	}
}
