/*
 * Gives AccountActivity's banner ViewPager one ImageView per URL in bannerItems, each loaded
 * through Universal Image Loader. The page view itself serves as the page key.
 */
package com.quavinia.control.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** The account page's banner pages: one picture per URL of bannerItems. */
class BannerAdapter extends PagerAdapter {
	final AccountActivity activity;

	BannerAdapter(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Read live from bannerItems, so that array must be set before the adapter is attached.
		return activity.bannerItems.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each page is built on demand, added to the container and returned as its own key.
		ImageView page = new ImageView(activity);
		page.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage(activity.bannerItems[position], page);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the very view instantiateItem returned.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key is the view itself, so identity is the match.
		return view == object;
	}
}
