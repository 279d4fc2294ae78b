/*
 * Renders orders in a list, one recycled row per MyOrderEntity. getView fills the date, type
 * label, route, cargo and a remotely loaded image from the holder. It then hands the state label
 * to one of two private formatters chosen by order type: type 1 goes to setDriverStateText, every
 * other type to setSpecialLineStateText. Both formatters map the numeric order state, and for
 * state 4 the payment method, to fixed labels.
 */
package app.adapter.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import config.ImageOptions;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DateUtil;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.MyOrderEntity;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Kept by reference; the count and rows read it live.
	 */
	private List<MyOrderEntity> orderList = null;

	public OrderListAdapter(Context context, List<MyOrderEntity> orderList) {
		super();
		this.context = context;
		this.orderList = orderList;
	}

	@Override
	public int getCount() {
		return orderList.size();
	}

	@Override
	public Object getItem(int i) {
		return orderList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		OrderViewHolder holder = null;
		MyOrderEntity item = orderList.get(i);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_order_list, viewGroup, false);
			holder = new OrderViewHolder();
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_order_date);
			holder.tvType = (TextView) convertView.findViewById(R.id.tv_order_type);
			holder.tvStart = (TextView) convertView.findViewById(R.id.tv_order_start);
			holder.tvDest = (TextView) convertView.findViewById(R.id.tv_order_dest);
			holder.tvCargoName = (TextView) convertView.findViewById(R.id.tv_order_cargo_name);
			holder.imgHeadImg = (ImageView) convertView.findViewById(R.id.imgview_order_head_img);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		// The state view is not cached in the holder, so it is looked up on every bind.
		TextView tvState = (TextView) convertView.findViewById(R.id.tv_order_state);

		// Creation time is formatted with the pattern year-month-day hour:minute, dropping
		// seconds.
		holder.tvDate.setText(DateUtil.format(item.getCreateTime(),"yyyy-MM-dd HH:mm"));

		// Only type 1 gets the first label; type 2 and any other value share the second.
		if (item.getOrdersType() == 1){
			holder.tvType.setText("整车");
		} else {
			holder.tvType.setText("散货");
		}
		// Province and city are concatenated with no separator.
		holder.tvStart.setText(item.getStarProvince() + item.getStarCity());
		holder.tvDest.setText(item.getEndProvince() + item.getEndCity());

		holder.tvCargoName.setText(item.getGoodsType());

		// Type 1 shows the car head image with ImageOptions.CAR_HEAD, and type 2 shows the logo
		// with ImageOptions.LOGO. Both pass "s" to getImageUrl. Other types start no image load.
		if (item.getOrdersType() == 1){
			ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(item.getCarHeadImg(), "s"), holder.imgHeadImg, ImageOptions.CAR_HEAD);
		} else if (item.getOrdersType() == 2) {
			ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(item.getLogoImg(), "s"), holder.imgHeadImg, ImageOptions.LOGO);
		}


		// This type test matches the label test above: type 1 uses the driver wording, every other
		// type the special-line wording.
		if (item.getOrdersType() == 1){
			setDriverStateText(tvState, item);
		}else {
			setSpecialLineStateText(tvState,item);
		}

		return convertView;
	}

	/**
	 * Holds the six views looked up once per inflated row.
	 */
	static class OrderViewHolder {
		TextView tvDate;
		TextView tvType;
		TextView tvStart;
		TextView tvDest;
		TextView tvCargoName;
		ImageView imgHeadImg;
	}

	/**
	 * 设置专线订单状态label
	 * @param tvState
	 * @param item
	 */
	private void setSpecialLineStateText(TextView tvState, MyOrderEntity item) {
		// Checks each state code in turn; codes outside 0 to 9 clear the label, so a recycled row
		// does not keep an earlier order's state.
		int ordersState = item.getOrdersState();
		if (item.getOrdersState() == 1) {
			tvState.setText("等待专线接单");
		} else if (ordersState == 2) {
			tvState.setText("已有专线接单");
		} else if(ordersState == 3){
			// State 3 shows the quote: getMoney is turned into a string and passed through
			// StringUtils.formatMoney before the currency unit is appended.
			tvState.setText("待确认，专线报价："+StringUtils.formatMoney(String.valueOf(item.getMoney()))+"元");
		} else if (ordersState == 4) {
			// Payway 1 to 5 each have a label; any other payway sets no text in this call.
			switch (item.getPayway()) {
				case 1:
					tvState.setText("已确认，支付宝支付，已付款");
					break;
				case 2:
					tvState.setText("已确认，微信支付，已付款");
					break;
				case 3:
					tvState.setText("已确认，已选择线下支付");
					break;
				case 4:
					tvState.setText("已确认，余额支付，已付款");
					break;
				case 5:
					tvState.setText("已确认，银行卡支付，已付款");
					break;
			}
		} else if (ordersState == 5) {
			tvState.setText("货物运输中");
		} else if (ordersState == 6) {
			// States 6 and 7 show the same wording, differing only in a full-width versus ASCII
			// comma.
			tvState.setText("已送达,待签收");
		} else if (ordersState == 7) {
			tvState.setText("已送达，待签收");
		} else if (ordersState == 8) {
			tvState.setText("已完成");
		} else if (ordersState == 9) {
			tvState.setText("已下单，待专线接单");
		} else if (ordersState == 0) {
			tvState.setText("已取消");
		} else {
			tvState.setText("");
		}
	}

	//设置司机的订单label
	private void setDriverStateText(TextView tvState, MyOrderEntity item) {
		// This uses the same state codes as the special-line labels. Here the quoted money appears
		// at state 2, state 3 means confirmed and awaiting payment, and state 4 handles payway 1
		// to 5.
		int ordersState = item.getOrdersState();
		if (item.getOrdersState() == 1) {
			tvState.setText("等待司机接单");
		} else if (ordersState == 2) {
			// The quote is formatted the same way as state 3 of the special-line labels.
			tvState.setText("已有司机接单    报价："+StringUtils.formatMoney(String.valueOf(item.getMoney()))+"元");
		} else if(ordersState == 3){
			tvState.setText("已确认，待支付");
		} else if (ordersState == 4) {
			switch (item.getPayway()) {
				case 1:
					tvState.setText("已确认，支付宝支付，已付款");
					break;
				case 2:
					tvState.setText("已确认，微信支付，已付款");
					break;
				case 3:
					tvState.setText("已确认，已选择线下支付");
					break;
				case 4:
					tvState.setText("已确认，余额支付，已付款");
					break;
				case 5:
					tvState.setText("已确认，银行卡支付，已付款");
					break;
			}
		} else if (ordersState == 5) {
			tvState.setText("货物运输中");
		} else if (ordersState == 6) {
			// Unlike the special-line version, states 6 and 7 here use identical text.
			tvState.setText("已送达,待签收");
		} else if (ordersState == 7) {
			tvState.setText("已送达,待签收");
		} else if (ordersState == 8) {
			tvState.setText("已完成");
		} else if (ordersState == 9) {
			tvState.setText("已下单，待司机接单");
		} else if (ordersState == 0) {
			tvState.setText("已取消");
		} else {
			// Codes outside 0 to 9 clear the label.
			tvState.setText("");
		}
	}
}
