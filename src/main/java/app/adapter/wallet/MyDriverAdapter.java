/*
 * Backs a list of saved drivers and logistics companies, filling each recycled row from a
 * MyDriverEntity and attaching listeners built fresh on every bind. The package-private fields are
 * read directly by DriverDeleteListener, DriverLocateListener and DriverPublishListener, so the
 * context, list, handler and location strings are state shared with those listeners. The entity's
 * role decides which half of the row layout is visible.
 */
package app.adapter.wallet;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.model.bean.MyDriverEntity;

import java.util.List;

public class MyDriverAdapter extends BaseAdapter {
	Context context;
	/**
	 * Held by reference, not copied; DriverDeleteListener removes from this same list, and
	 * getCount reads its size on every call.
	 */
	List<MyDriverEntity> driverList = null;
	Handler handler;
	String localProvince;
	String localCity;
	String localCounty;
	public MyDriverAdapter(Context context, List<MyDriverEntity> driverList, Handler handler,String localProvince ,String localCity ,String localCounty) {
		super();
		this.context = context;
		this.driverList = driverList;
		this.handler = handler;
		this.localProvince = localProvince;
		this.localCity = localCity;
		this.localCounty = localCounty;
	}

	@Override
	public int getCount() {
		return driverList.size();
	}

	@Override
	public Object getItem(int i) {
		return driverList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row position doubles as the ID, so IDs shift when an entry is removed.
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		DriverViewHolder holder = null;
		final MyDriverEntity item = driverList.get(i);
		final int role = item.getRole();
		// Child views are looked up once per inflated row and cached in the holder; a recycled
		// convertView brings back its holder from the tag, so the branches below must set
		// visibility explicitly to undo the previous row's state.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_my_driver, viewGroup, false);
			holder = new DriverViewHolder();
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvCarPlate = (TextView) convertView.findViewById(R.id.tv_tvCarPlate);
			holder.tvCarShape = (TextView) convertView.findViewById(R.id.tv_CarShape);
			holder.tvPhone = (TextView)convertView.findViewById(R.id.tv_phone);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar_my_driver);
			holder.location = (TextView) convertView.findViewById(R.id.location);
			holder.deleteButton = (TextView) convertView.findViewById(R.id.delete);
			holder.giveOrderButton = (TextView) convertView.findViewById(R.id.tv_driver_give_him_order);
			holder.driverType = (TextView) convertView.findViewById(R.id.tv_driver_type);
			holder.companyName = (TextView) convertView.findViewById(R.id.tv_company_name);
			holder.companyAddress = (TextView) convertView.findViewById(R.id.tv_company_adress);
			holder.driverCarType = (TextView) convertView.findViewById(R.id.tv_driver_cartype);
			holder.companyLayout = (LinearLayout) convertView.findViewById(R.id.layout_company);
			holder.driverLayout = (LinearLayout) convertView.findViewById(R.id.layout_driver);

			convertView.setTag(holder);
		} else {
			holder = (DriverViewHolder) convertView.getTag();
		}

		// Role 1 shows the driver fields and hides the company block; any other role does the
		// reverse. Both branches set the same nine views, which keeps recycled rows consistent.
		if (role==1){
			holder.tvCarPlate.setVisibility(View.VISIBLE);
			holder.tvName.setVisibility(View.VISIBLE);
			holder.location.setVisibility(View.VISIBLE);
			holder.driverCarType.setVisibility(View.VISIBLE);
			holder.driverLayout.setVisibility(View.VISIBLE);
			holder.tvCarShape.setVisibility(View.VISIBLE);

			holder.companyName.setVisibility(View.GONE);
			holder.companyAddress.setVisibility(View.GONE);
			holder.companyLayout.setVisibility(View.GONE);

			holder.driverType.setText("司机");
			holder.tvCarPlate.setText(item.getCardNum());
			holder.tvName.setText(item.getDriverName());
			if (TextUtils.isEmpty(item.getCartype())){
				holder.tvCarShape.setText("不限");
			}else {
				holder.tvCarShape.setText(item.getCartype());
			}
			// Only driver rows get a location listener; company rows hide that view with GONE, so
			// it cannot be clicked there.
			holder.location.setOnClickListener(new DriverLocateListener(this, item));
		}else {
			holder.tvCarPlate.setVisibility(View.GONE);
			holder.tvName.setVisibility(View.GONE);
			holder.location.setVisibility(View.GONE);
			holder.driverCarType.setVisibility(View.GONE);
			holder.driverLayout.setVisibility(View.GONE);
			holder.tvCarShape.setVisibility(View.GONE);

			holder.companyName.setVisibility(View.VISIBLE);
			holder.companyAddress.setVisibility(View.VISIBLE);
			holder.companyLayout.setVisibility(View.VISIBLE);
			holder.driverType.setText("物流公司");
			// For companies the name comes from getDriverName and the address line from
			// getDriverLicenseImg.
			holder.companyName.setText(item.getDriverName());
			holder.companyAddress.setText(item.getDriverLicenseImg());
		}

		// Shared by both roles: phone and rating, then the delete listener capturing this bind's
		// position i and the order listener capturing role.
		holder.tvPhone.setText(item.getDriverPhone());
		holder.ratingBar.setRating(item.getFen());
		//删除按钮
		holder.deleteButton.setOnClickListener(new DriverDeleteListener(this, item, i));
		//给该司机下单
		holder.giveOrderButton.setOnClickListener(new DriverPublishListener(this, role, item));
		return convertView;
	}

	/**
	 * Caches the row's fourteen child views so findViewById runs only when a row is first
	 * inflated.
	 */
	static class DriverViewHolder {
		TextView tvName;
		TextView tvCarPlate;
		TextView tvCarShape;
		TextView tvPhone;
		RatingBar ratingBar;
		TextView location;
		TextView deleteButton;
		TextView giveOrderButton;
		TextView driverType;
		TextView companyName;
		TextView companyAddress;
		TextView driverCarType;
		LinearLayout companyLayout;
		LinearLayout driverLayout;
	}
}
