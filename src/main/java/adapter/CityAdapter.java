/*
 * Turns a live list of City beans into one-line rows for an area picker. Count and items are read
 * from the list on every call, so changes made to it in place show when the list view next asks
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
import com.quatavio.hyehome.model.bean.City;

import java.util.List;

/**
 * 城市 rows for the area pickers. The list is kept by reference (the pickers refill the city
 * and county lists in place), and each row's tag is its City, which the click listeners read.
 */
public class CityAdapter extends BaseAdapter {
	private Context context;
	private List<City> cities;

	public CityAdapter(Context context, List<City> cities) {
		super();
		this.context = context;
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int i) {
		return cities.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		// The cast requires item_area_choose to inflate to a bare TextView; the tag is rewritten
		// on every bind so a recycled row never points at the previous city.
		TextView row = (TextView) convertView;
		if (row == null)
			row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_area_choose, viewGroup, false);
		City item = cities.get(i);
		row.setText(item.getCity());
		row.setTag(item);
		return row;
	}
}
