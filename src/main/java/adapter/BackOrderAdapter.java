/*
 * Supplies the two yes/no strings from R.array.true_false to a spinner, and builds both the closed
 * view and each drop-down row through one shared binder. The strings are read once in the
 * constructor, so the count and texts stay fixed for the adapter's life.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatavio.hyehome.R;

/**
 * Yes/no spinner options from R.array.true_false; position 0 is "yes".
 */
public class BackOrderAdapter extends BaseAdapter {
	private Context context;
	private String[] options;

	public BackOrderAdapter(Context context) {
		super();
		this.context = context;
		this.options = context.getResources().getStringArray(R.array.true_false);
	}

	@Override
	public int getCount() {
		return options.length;
	}

	@Override
	public Object getItem(int i) {
		return options[i];
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		return bindRow(i, convertView, viewGroup, android.R.layout.simple_spinner_item);
	}

	@Override
	public View getDropDownView(int i, View convertView, ViewGroup viewGroup) {
		return bindRow(i, convertView, viewGroup, android.R.layout.simple_spinner_dropdown_item);
	}

	/**
	 * Reuses convertView when the list hands one back, else inflates the given layout; the
	 * TextView cast holds because both platform spinner layouts have a TextView root.
	 */
	private View bindRow(int i, View convertView, ViewGroup viewGroup, int layoutId) {
		TextView row = (TextView) convertView;
		if (row == null)
			row = (TextView) LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
		row.setText(options[i]);
		return row;
	}
}
