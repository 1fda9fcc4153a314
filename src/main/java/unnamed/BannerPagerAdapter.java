/*
 * Builds each banner page on demand as a cropped ImageView and loads its picture from the
 * BannerItem URL through Universal Image Loader. The ImageView itself is returned as the page key,
 * so isViewFromObject compares by identity and destroyItem removes that same view from the
 * container.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.apputil.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/** One page per banner, showing its picture; type is the banner type the items were requested with. */
public class BannerPagerAdapter extends PagerAdapter {
	private final Context context;
	private final ArrayList<BannerItem> items;

	public BannerPagerAdapter(Context context, ArrayList<BannerItem> items, String type) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// One placeholder drawable is shown while loading, for an empty URL and when the load
		// fails; decoded pictures are kept in the memory cache.
		DisplayImageOptions opts = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true).build();
		ImageLoader.getInstance().displayImage(items.get(position).getImage(), image, opts);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Undoes the addView of instantiateItem when the pager drops a page outside its kept
		// range.
		container.removeView((View) object);
	}
}
