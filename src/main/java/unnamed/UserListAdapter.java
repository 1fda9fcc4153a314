/*
 * Turns a list of InfoItem into search-result rows. getView reuses a recycled row or inflates a
 * new one. It then fills the nickname and the age, height and city line, and hands the avatar URL
 * to the shared ImageLoader.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.apputil.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/** The search results: one row per user with avatar, nickname, and age, height and city. */
public class UserListAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * This is the caller's list itself, not a copy, so getCount and getView always read its
	 * current contents.
	 */
	private final ArrayList<InfoItem> items;

	/** Shows the list as given, so rows added to it show after notifyDataSetChanged. */
	public UserListAdapter(Context context, ArrayList<InfoItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A non-null convertView is a recycled row. Both texts and the picture are set again
		// below, so nothing from its previous user remains.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.user_list_item, null);
		}
		InfoItem item = items.get(position);
		((TextView) convertView.findViewById(R.id.user_item_name)).setText(item.getName());
		((TextView) convertView.findViewById(R.id.user_item_info)).setText(item.getAge() + "岁 "
				+ item.getHeight() + "cm " + item.getCity());
		// The default picture shows while loading, for a null or empty URL, and on failure. Memory
		// caching avoids reloading avatars when the user scrolls back.
		DisplayImageOptions opts = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true).build();
		// The loader is given the row's own ImageView, which may be a recycled view, so the loader
		// ties the picture to that view and the image shows where the row currently is.
		ImageLoader.getInstance().displayImage(item.getAvatar(),
				(ImageView) convertView.findViewById(R.id.user_item_iv), opts);
		return convertView;
	}
}
