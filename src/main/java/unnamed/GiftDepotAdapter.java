/*
 * Backs a list of gift depot entries, each row showing the entry's time, count, name and image
 * through a cached view holder. setItems stores a shallow copy and refreshes the list. For the
 * image, getView first tries a local file named inside the entry's image tag, then the entry's
 * URL, and finally the default drawable.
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
import android.widget.TextView;

import com.apputil.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GiftDepotAdapter extends BaseAdapter {
	private ArrayList<DepotGift> items;
	private LayoutInflater inflater;
	private Context context;

	public GiftDepotAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	// 加载图片
	private Bitmap decodeBitmap(String imageTag) {
		// Takes the text between the first '[' and the following ']'. For "gift[rose]", the split
		// on '[' gives "gift" and "rose]", and the split on ']' leaves "rose" for the file loader.
		// A tag with no '[' returns null.
		String[] arr0 = imageTag.split("\\[");
		if (arr0.length >= 2) {
			String[] arr1 = arr0[1].split("\\]");
			return FileUtils.loadGiftImage(arr1[0]);
		}
		return null;

	}

	// 加载网络图片
	private void loadImage(ImageView imageView, String url) {
		ImageLoader.getInstance().displayImage(url, imageView,
				new DisplayImageOptions.Builder()
						.bitmapConfig(Bitmap.Config.RGB_565)
						.showStubImage(R.drawable.moren)
						.showImageForEmptyUri(R.drawable.moren)
						.showImageOnFail(R.drawable.moren)
						.cacheInMemory(true).cacheOnDisc(true).build());

	}

	public void clear() {
		if (items != null) {
			items.clear();
		}
		notifyDataSetChanged();
	}

	public void setItems(ArrayList<DepotGift> items) {
		if (items != null) {
			// Keeps a shallow copy, so later edits to the caller's list do not change the rows,
			// though the entries themselves are shared. A null argument leaves the current items
			// and skips the refresh.
			this.items = (ArrayList<DepotGift>) items.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftDepotViewHolder holder = null;
		if (convertView == null) {
			holder = new GiftDepotViewHolder(this);
			convertView = inflater.inflate(R.layout.mygiftdepotsub, null);
			convertView.setTag(holder);
			holder.giftImage = (ImageView) convertView
					.findViewById(R.id.iv_gift);
			holder.numView = (TextView) convertView
					.findViewById(R.id.tv_giftnum);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_gifttime);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_giftname);
		} else {
			holder = (GiftDepotViewHolder) convertView.getTag();
		}
		if (items.size() != 0 && items != null) {
			DepotGift item = items.get(position);
			holder.timeView.setText(item.getTime());
			holder.numView.setText(item.getCount());
			holder.nameView.setText(item.getName());

			// Every branch sets an image, because a recycled row would otherwise keep the previous
			// entry's picture.
			if (!TextUtils.isEmpty(item.getImageTag())) {
				Bitmap bm = decodeBitmap(item.getImageTag());
				if (bm != null) {
					holder.giftImage.setImageBitmap(bm);
				} else {
					if (item.getImageUrl() == null || "".equals(item.getImageUrl())) {
						holder.giftImage.setImageResource(R.drawable.moren);
					} else {
						// The loader shows the default drawable while loading and on failure, and
						// caches the result in memory and on disk.
						loadImage(holder.giftImage, item.getImageUrl());

					}
				}

			} else {
				holder.giftImage.setImageResource(R.drawable.moren);
			}

		}
		return convertView;
	}
}
