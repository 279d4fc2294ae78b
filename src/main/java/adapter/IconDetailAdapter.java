/*
 * Feeds an agreement or question list from one IconDetailArray, pairing two parallel arrays by
 * index. The ViewHolder stored in each row's tag saves the two findViewById lookups when rows are
 * recycled.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.model.bean.IconDetailArray;

/**
 * Agreement rows: entry i shows nameArray[i] as the question and noteArray[i] as the answer.
 * The row count is detailArray.count.
 */
public class IconDetailAdapter extends BaseAdapter {
	private Context context;
	private IconDetailArray detailArray;

	public IconDetailAdapter(Context context, IconDetailArray detailArray) {
		super();
		this.context = context;
		this.detailArray = detailArray;
	}

	@Override
	public int getCount() {
		// Both nameArray and noteArray must hold at least count entries, because getView indexes
		// both arrays with every position below count.
		return detailArray.count;
	}

	@Override
	public Object getItem(int i) {
		// Only the question text is returned as the item; the answer is reachable only through
		// noteArray.
		return detailArray.nameArray[i];
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		DetailViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_agreement, viewGroup, false);
			holder = new DetailViewHolder();
			holder.tvQuestion = (TextView) convertView.findViewById(R.id.textView_question);
			holder.tvAnswer = (TextView) convertView.findViewById(R.id.textView_answer);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder set in the inflate branch, so only the two
			// texts need rebinding.
			holder = (DetailViewHolder) convertView.getTag();
		}
		holder.tvQuestion.setText(detailArray.nameArray[i]);
		holder.tvAnswer.setText(detailArray.noteArray[i]);
		return convertView;
	}

	static class DetailViewHolder {
		TextView tvQuestion;
		TextView tvAnswer;
	}
}
