/*
 * Lists special-line routes, one recycled row per SpecialLineEntity. Each row shows a logo loaded
 * through ImageLoader, the start and end as province plus city, the company name and a rating.
 * Views are found once per inflated row and cached in a holder on the view's tag.
 */
package app.adapter.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import config.ImageOptions;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.model.bean.SpecialLineEntity;

import java.util.List;

public class SpecialLineAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Kept by reference; getCount and getItem read it live.
	 */
	private List<SpecialLineEntity> lineList = null;

	public SpecialLineAdapter(Context context, List<SpecialLineEntity> lineList) {
		super();
		this.context = context;
		this.lineList = lineList;
	}

	@Override
	public int getCount() {
		return lineList.size();
	}

	@Override
	public Object getItem(int i) {
		return lineList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		SpecialLineViewHolder holder = null;
		SpecialLineEntity item = lineList.get(i);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_special_line, viewGroup, false);
			holder = new SpecialLineViewHolder();
			holder.tvStart = (TextView) convertView.findViewById(R.id.tv_item_special_start);
			holder.tvDest = (TextView) convertView.findViewById(R.id.tv_item_special_dest);
			holder.tvCompany = (TextView) convertView.findViewById(R.id.tv_item_special_company);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.tv_item_special_level);
			holder.logoImg = (ImageView) convertView.findViewById(R.id.imgview_logoimg);
			convertView.setTag(holder);
		} else {
			holder = (SpecialLineViewHolder) convertView.getTag();
		}
		// Every bind starts a load, recycled rows included, so the ImageView is rebound to this
		// row's logo; the same "s" argument as in the order list is passed to getImageUrl.
		ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(item.getLogoImg(), "s"), holder.logoImg, ImageOptions.LOGO);
		holder.tvStart.setText(item.getStarProvince()+item.getStarCity());
		holder.tvDest.setText(item.getEndProvince()+item.getEndCity());

		// The company shown is the entity's driver name field.
		holder.tvCompany.setText(item.getDriverName());

		// getFen returns a boxed value; a null score sets 0 stars rather than unboxing null or
		// leaving a recycled row's rating in place.
		if (item.getFen() != null) {
			holder.ratingBar.setRating(item.getFen());
		} else {
			holder.ratingBar.setRating(0f);
		}

		return convertView;
	}

	static class SpecialLineViewHolder {
		TextView tvStart;
		TextView tvDest;
		TextView tvCompany;
		RatingBar ratingBar;
		ImageView logoImg;
	}
}
