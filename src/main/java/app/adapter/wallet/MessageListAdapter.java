/*
 * Binds a list of MessageCenterEntity records to message-center rows for a ListView and reuses
 * recycled row views through the holder stored in each view's tag. getCount and getItem read the
 * list the caller passed in, so changes the caller makes to that list appear after the adapter is
 * notified. getView inflates a row only when no recycled view is offered, then fills the icon,
 * title, formatted time and content every time.
 */
package app.adapter.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.DateUtil;
import com.quatavio.hyehome.model.bean.MessageCenterEntity;

import java.util.List;

/**
 * Message-center rows: read/unread icon, title, time and content. The row's tag is its
 * MessageViewHolder, which the item click listener uses to flip the icon to "read".
 */
public class MessageListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Kept as the caller's list object, not a copy. It must not be null, because getCount calls
	 * size() on it directly.
	 */
	private List<MessageCenterEntity> messageList = null;

	public MessageListAdapter(Context context, List<MessageCenterEntity> messageList) {
		super();
		this.context = context;
		this.messageList = messageList;
	}

	@Override
	public int getCount() {
		return messageList.size();
	}

	@Override
	public Object getItem(int i) {
		return messageList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row position doubles as the id, so an id follows the position and not the record
		// when the list is reordered.
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		MessageViewHolder holder = null;
		MessageCenterEntity item = messageList.get(i);
		// A recycled view already carries its holder from this branch, so only fresh inflations
		// pay for the findViewById lookups.
		if (convertView == null) {
			// Passing the parent with attachToRoot false lets the row's layout params come from
			// the ListView, while the ListView itself does the attaching.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_message_center, viewGroup, false);
			holder = new MessageViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.message_center_icon);
			holder.title = (TextView) convertView.findViewById(R.id.message_title);
			holder.time = (TextView) convertView.findViewById(R.id.message_center_time);
			holder.content = (TextView) convertView.findViewById(R.id.message_content);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		// hasRead: 0 unread, 1 read.
		if (item.getHasRead() != null && item.getHasRead() == 0) {
			holder.icon.setBackgroundResource(R.drawable.msg_new_icon);
		} else {
			holder.icon.setBackgroundResource(R.drawable.msg_reader_icon);
		}
		holder.title.setText(item.getTitle());
		// createTime is in milliseconds, and DateUtil.format renders it in the device's default
		// time zone.
		holder.time.setText(DateUtil.format(item.getCreateTime().longValue(), "yyyy-MM-dd HH:mm"));
		holder.content.setText(item.getConnects());
		return convertView;
	}

	/**
	 * Static, so a holder keeps no reference to the adapter instance.
	 */
	public static class MessageViewHolder {
		public ImageView icon;
		public TextView title;
		public TextView time;
		public TextView content;
	}
}
