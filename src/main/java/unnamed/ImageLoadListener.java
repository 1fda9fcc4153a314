/*
 * Receives the image loader's completion for one gallery page. It sets the bitmap on the captured
 * ImageView, plain when loadType is "0" and through AppUtils.toLockedBitmap for any other value.
 * Cancel, failure and start are ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {

	final GalleryPagerAdapter owner;

	ImageLoadListener(GalleryPagerAdapter owner, String type, ImageView image) {
		this.owner = owner;
		this.loadType = type;
		this.selectImage = image;

	}

	final String loadType;

	final ImageView selectImage;

	@Override
	public void onLoadingCancelled(String path, View v) {

	}

	@Override
	public void onLoadingComplete(String path, View v, Bitmap b) {
		if (loadType.equals("0")) {
			// Uses the ImageView captured at construction rather than v, and sets the drawable
			// itself.
			selectImage.setImageDrawable(new BitmapDrawable(b));
		} else {
			Bitmap bitmap = AppUtils.toLockedBitmap(b);
			selectImage.setImageDrawable(new BitmapDrawable(bitmap));
		}

	}

	@Override
	public void onLoadingFailed(String path, View v, FailReason reason) {

	}

	@Override
	public void onLoadingStarted(String path, View v) {

	}

}
