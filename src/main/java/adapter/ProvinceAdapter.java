/*
 * Shows Province beans as one-line rows for an area picker. The list is read on every getCount and
 * getItem call rather than copied, so in-place changes are seen the next time the list view asks
 * for rows.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.model.bean.Province;

import java.util.List;

/**
 * 省份 rows for the area pickers. The list is kept by reference (the pickers refill the city
 * and county lists in place), and each row's tag is its Province, which the click listeners read.
 */
public class ProvinceAdapter extends BaseAdapter {
	private Context context;
	private List<Province> provinces;

	public ProvinceAdapter(Context context, List<Province> provinces) {
		super();
		this.context = context;
		this.provinces = provinces;
	}

	@Override
	public int getCount() {
		return provinces.size();
	}

	@Override
	public Object getItem(int i) {
		return provinces.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		// item_area_choose must have a TextView root for this cast; the tag is reset on each bind,
		// so a recycled row always carries the province it now shows.
		TextView row = (TextView) convertView;
		if (row == null)
			row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_area_choose, viewGroup, false);
		Province item = provinces.get(i);
		row.setText(item.getProvince());
		row.setTag(item);
		return row;
	}
}
