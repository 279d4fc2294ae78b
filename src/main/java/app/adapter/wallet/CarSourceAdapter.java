/*
 * Renders each car source as a row with an image loaded through ImageLoader plus route, date,
 * price and vehicle texts, caching the eight child views in a ViewHolder tag. Optional fields
 * become empty strings rather than being left unset. The price is fixed to two decimals with a 元
 * suffix.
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
import com.quatavio.hyehome.model.bean.CarsourceEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * Lists car sources: car head image, route, date, price, plate, length and type, formatted as on
 * the car source detail page.
 */
public class CarSourceAdapter extends BaseAdapter {
	private Context context;
	private List<CarsourceEntity> carSourceList = null;

	public CarSourceAdapter(Context context, List<CarsourceEntity> carSourceList) {
		super();
		this.context = context;
		this.carSourceList = carSourceList;
	}

	@Override
	public int getCount() {
		return carSourceList.size();
	}

	@Override
	public Object getItem(int i) {
		return carSourceList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		CarSourceViewHolder holder = null;
		CarsourceEntity item = carSourceList.get(i);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_carsource, viewGroup, false);
			holder = new CarSourceViewHolder();
			holder.headImg = (ImageView) convertView.findViewById(R.id.item_head_img);
			holder.tvSrc = (TextView) convertView.findViewById(R.id.tv_item_carsource_src);
			holder.tvDest = (TextView) convertView.findViewById(R.id.tv_item_carsource_dest);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_item_carsource_date);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_item_carsource_price);
			holder.tvCarPlate = (TextView) convertView.findViewById(R.id.tv_item_carsource_carplate);
			holder.tvLength = (TextView) convertView.findViewById(R.id.tv_item_carsource_length);
			holder.tvType = (TextView) convertView.findViewById(R.id.tv_item_carsource_type);
			convertView.setTag(holder);
		} else {
			holder = (CarSourceViewHolder) convertView.getTag();
		}

		// The image request goes to the shared ImageLoader with the CAR_HEAD options, using the
		// URL from StringUtils.getImageUrl with the "s" argument. The call is made on every bind,
		// recycled row or not.
		ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(item.getCarHeadImg(), "s"), holder.headImg, ImageOptions.CAR_HEAD);
		// Route labels join province and city with no separator, and each null part becomes empty,
		// so start province 广东 and city 深圳 read 广东深圳.
		holder.tvSrc.setText(StringUtils.nullToEmpty(item.getStarProvince()) + StringUtils.nullToEmpty(item.getStarCity()));
		holder.tvDest.setText(StringUtils.nullToEmpty(item.getEndProvince()) + StringUtils.nullToEmpty(item.getEndCity()));
		// Every optional value is written on each bind, so a recycled row never keeps old text.
		Long workStartTime = item.getWorkStartTime();
		holder.tvDate.setText(workStartTime == null ? "" : DateUtil.format(workStartTime, "yyyy-MM-dd"));
		Double money = item.getMoney();
		// BigDecimal built from the double rounds half up to two places: 1200.0 shows "1200.00元"
		// and 0.125 shows "0.13元"; a null price leaves the field blank.
		holder.tvPrice.setText(money == null ? ""
				: new BigDecimal(money.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "元");
		// Plate, length and type are shown as stored; only null is replaced, so every other value
		// passes through unchanged.
		holder.tvCarPlate.setText(StringUtils.nullToEmpty(item.getCardNum()));
		holder.tvLength.setText(StringUtils.nullToEmpty(item.getCarLong()));
		holder.tvType.setText(StringUtils.nullToEmpty(item.getCarType()));
		return convertView;
	}

	static class CarSourceViewHolder {
		ImageView headImg;
		TextView tvSrc;
		TextView tvDest;
		TextView tvDate;
		TextView tvPrice;
		TextView tvCarPlate;
		TextView tvLength;
		TextView tvType;
	}
}
