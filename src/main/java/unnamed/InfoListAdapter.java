/*
 * Lists info entries as rows showing an avatar, a name, province and city, and optional age,
 * height, city, marriage and unread count. setItems takes a shallow copy of the list, so later
 * changes to the caller's list are not seen until setItems runs again. getView reuses recycled
 * rows through ViewHolder tags. It sets or hides every part it binds, so a row does not keep
 * values from its previous item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apputil.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class InfoListAdapter extends BaseAdapter {
	private Context context = null;

	/**
	 * A shallow clone of the last list passed to setItems. It is null until then.
	 */
	private ArrayList<InfoItem> items;

	private LayoutInflater inflater;

	public InfoListAdapter(Context con) {
		context = con;
		inflater = LayoutInflater.from(con);

	}

	/**
	 * moren is shown while loading, for an empty url and on failure, and images are cached in
	 * memory and on disc.
	 */
	private void loadImage(ImageView image, String url) {

		ImageLoader.getInstance().displayImage(url,

		image, new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren).showImageForEmptyUri(
						R.drawable.moren).showImageOnFail(R.drawable.moren)
				.cacheInMemory(true).cacheOnDisc(true).build()
		);
	}

	/**
	 * Empties only the adapter's copy; the caller's list is untouched because setItems cloned it.
	 */
	public void clear() {
		if (items != null)
			items.clear();
		notifyDataSetChanged();
	}

	public void setItems(ArrayList<InfoItem> itemslist) {
		// A null list is ignored, leaving the current items and the view unchanged.
		if (itemslist != null) {
			items = (ArrayList<InfoItem>) itemslist.clone();

			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(final int pos, View item, ViewGroup group) {
		ViewHolder holder;
		// The first use of a row inflates it and stores the looked-up views in a ViewHolder tag.
		// Recycled rows reuse that tag and skip the findViewById calls.
		if (item == null) {
			holder = new ViewHolder(this);
			item = inflater.inflate(R.layout.info_list_item, null);
			item.setTag(holder);
			holder.icon = (ImageView) item.findViewById(R.id.info_item_iv);

			holder.timeText = (TextView) item.findViewById(R.id.info_time_tv);
			holder.nameText = (TextView) item.findViewById(R.id.info_name_tv);
			holder.addressText = (TextView) item
					.findViewById(R.id.info_address_tv);
			holder.ageText = (TextView) item.findViewById(R.id.info_age_tv);
			holder.heightText = (TextView) item
					.findViewById(R.id.info_height_tv);
			holder.cityText = (TextView) item.findViewById(R.id.info_city_tv);
			holder.marryText = (TextView) item.findViewById(R.id.info_marry_tv);
			holder.unreadText = (TextView) item
					.findViewById(R.id.info_unread_tv);
			holder.heightLayout = (LinearLayout) item.findViewById(R.id.ll1);
			holder.ageLayout = (LinearLayout) item.findViewById(R.id.ll2);
			holder.cityLayout = (LinearLayout) item.findViewById(R.id.ll3);
			holder.marryLayout = (LinearLayout) item.findViewById(R.id.ll4);
			holder.root=(RelativeLayout)item.findViewById(R.id.rel_info);
		} else {
			holder = (ViewHolder) item.getTag();
		}

		// With an empty list, the row is returned as inflated or recycled, with nothing bound.
		if (items.size() == 0 || items == null) {

		} else {

			InfoItem infoItem = items.get(pos);
			// Type "6" gets chat_color and any other type, empty included, gets white, so a reused
			// row never keeps the color it showed before.
			if ("6".equals(infoItem.getType()))
				holder.root.setBackgroundColor(context.getResources()
						.getColor(R.color.chat_color));
			else
				holder.root.setBackgroundColor(context.getResources()
						.getColor(R.color.white));
			loadImage(holder.icon, infoItem.getAvatar());
			holder.nameText.setText(infoItem.getName());
			// Always joins province and city with a space, even when either is empty. A null value
			// prints as "null".
			holder.addressText.setText(infoItem.getProvince() + " " + infoItem.getCity());
			// Each optional field hides its whole layout when the value is empty. For example, an
			// age of "25" shows as "25岁", and an empty age hides ageLayout.
			if (!TextUtils.isEmpty(infoItem.getAge())) {
				holder.ageText.setText(infoItem.getAge() + "岁");
				holder.ageLayout.setVisibility(View.VISIBLE);
			} else
				holder.ageLayout.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(infoItem.getHeight())) {
				holder.heightText.setText(infoItem.getHeight() + "cm");
				holder.heightLayout.setVisibility(View.VISIBLE);
			} else
				holder.heightLayout.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(infoItem.getCity())) {
				holder.cityText.setText(infoItem.getCity());
				holder.cityLayout.setVisibility(View.VISIBLE);
			} else
				holder.cityLayout.setVisibility(View.GONE);

			if (!TextUtils.isEmpty(infoItem.getMarriage())) {
				// The raw marriage value is turned into display text by AppUtils.getMarriageText.
				holder.marryText.setText(AppUtils.getMarriageText(infoItem.getMarriage()));
				holder.marryLayout.setVisibility(View.VISIBLE);
			} else
				holder.marryLayout.setVisibility(View.GONE);
			// The badge is hidden for an empty value, the literal string "null", or "0". Any other
			// value, for example "3", is shown as is.
			if (TextUtils.isEmpty(infoItem.getUnreadCount())
					|| infoItem.getUnreadCount().equals("null")
					|| infoItem.getUnreadCount().equals("0"))
				holder.unreadText.setVisibility(View.GONE);
			else {
				holder.unreadText.setVisibility(View.VISIBLE);
				holder.unreadText.setText(infoItem.getUnreadCount());
			}
		}

		return item;
	}

}
