/*
 * Shows a list of photos, loading each photo's URL into a rounded image view. An overlay layout is
 * shown only for photos whose status is "3". The caller's list is kept as given rather than
 * copied, so it must not be null, and later changes to it appear after a refresh.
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
import com.quavinia.control.view.RoundAngleImageView2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class PicsAdapter extends BaseAdapter {
	private Context context;

	private ArrayList<PhotoItem> items;

	private LayoutInflater inflater;

	public PicsAdapter(Context context, ArrayList<PhotoItem> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	private void loadImage(ImageView imageView, String url) {
		// Decodes in RGB_565 and caches in memory and on disk. The default drawable stands in
		// while loading, for an empty URL and on failure.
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
		return items.size();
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
		PicsViewHolder holder = null;
		if (convertView == null) {
			holder = new PicsViewHolder();
			convertView = inflater.inflate(R.layout.pics_item, null);
			convertView.setTag(holder);
			holder.picView = (RoundAngleImageView2) convertView
					.findViewById(R.id.civ);
			holder.badgeLayout = (RelativeLayout) convertView
					.findViewById(R.id.civ_);
		} else {
			holder = (PicsViewHolder) convertView.getTag();
		}
		// The URL is loaded on every bind, so a recycled cell switches to the current photo, with
		// the stub shown in the meantime.
		String url = items.get(position).getUrl();
		loadImage(holder.picView, url);
		// Both branches set visibility so a recycled cell does not keep the previous photo's
		// overlay.
		if(items.get(position).getStatus().equals("3")){
			holder.badgeLayout.setVisibility(View.VISIBLE);
		}else{
			
			holder.badgeLayout.setVisibility(View.GONE);}

		return convertView;
	}
}
