/*
 * Shows a grid of pictures taken either from drawable resource ids or from image URLs, chosen by
 * the source type given at construction. The type "1" means resource ids and any other value means
 * URLs. Each constructor fills only one of the two sources, so the type must match the constructor
 * used. Each cell is sized from the item size passed in.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.apputil.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavinia.control.view.RoundAngleImageView1;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class MyPicAdapter extends BaseAdapter {
	private Context context;

	private ArrayList<String> urls;
	private int[] resourceIds;

	private String sourceType;
	private LayoutInflater inflater;
	private int itemSize;

	public MyPicAdapter(Context context, ArrayList<String> urls,
			String sourceType, int itemSize) {
		this.context = context;
		this.urls = urls;
		this.sourceType = sourceType;
		this.itemSize = itemSize;
		inflater = LayoutInflater.from(context);
	}

	public MyPicAdapter(Context context, int[] resourceIds, String sourceType,
			int itemSize) {
		this.context = context;
		this.resourceIds = resourceIds;
		this.sourceType = sourceType;
		this.itemSize = itemSize;
		inflater = LayoutInflater.from(context);
	}

	private void loadImage(ImageView imageView, String url) {
		ImageLoader.getInstance().displayImage(url, imageView,
				new DisplayImageOptions.Builder()
						.bitmapConfig(Bitmap.Config.RGB_565)
						.showStubImage(R.drawable.moren)
						.showImageForEmptyUri(R.drawable.moren)
						.showImageOnFail(R.drawable.moren)
						.cacheInMemory(true).cacheOnDisc(true).build());
	}

	@Override
	public int getCount() {
		// The source type picks which source is counted; the source its constructor did not set
		// stays null.
		return sourceType.equals("1") ? resourceIds.length : urls.size();
	}

	@Override
	public Object getItem(int position) {
		return sourceType.equals("1") ? resourceIds[position] : urls
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyPicViewHolder holder = null;
		if (convertView == null) {
			holder = new MyPicViewHolder();
			convertView = inflater.inflate(R.layout.mypic_item, null);
			convertView.setTag(holder);
			holder.picView = (RoundAngleImageView1) convertView
					.findViewById(R.id.mypic_item_iv);
			// Each cell is a square a quarter of the item size wide, so an item size of 720 gives
			// 180 by 180. This is set only on inflation and carried over to recycled cells.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					itemSize / 4, itemSize / 4);
			holder.picView.setLayoutParams(layoutParams);
		} else {
			holder = (MyPicViewHolder) convertView.getTag();
		}

		if (sourceType.equals("1")) {
			holder.picView.setImageResource(resourceIds[position]);
		} else {
			// A position past the end of the URL list leaves the cell showing whatever it had
			// before.
			if (position < urls.size()) {
				String url = urls.get(position);
				loadImage(holder.picView, url);
			}
		}

		return convertView;
	}

}
