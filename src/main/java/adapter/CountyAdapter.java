/*
 * Lists County beans as one-line rows for an area picker. Size and items are read from the shared
 * list on every call, so a list refilled in place is reflected the next time the list view asks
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
import com.quatavio.hyehome.model.bean.County;

import java.util.List;

/**
 * 县区 rows for the area pickers. The list is kept by reference (the pickers refill the city
 * and county lists in place), and each row's tag is its County, which the click listeners read.
 */
public class CountyAdapter extends BaseAdapter {
	private Context context;
	private List<County> counties;

	public CountyAdapter(Context context, List<County> counties) {
		super();
		this.context = context;
		this.counties = counties;
	}

	@Override
	public int getCount() {
		return counties.size();
	}

	@Override
	public Object getItem(int i) {
		return counties.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		// item_area_choose must inflate to a bare TextView for this cast to hold; setting the tag
		// on each bind keeps a recycled row from carrying its former county.
		TextView row = (TextView) convertView;
		if (row == null)
			row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_area_choose, viewGroup, false);
		County item = counties.get(i);
		row.setText(item.getCounty());
		row.setTag(item);
		return row;
	}
}
