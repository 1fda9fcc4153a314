package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The one image loader of the app; MyLoveApplication initialises it at start.
 */
public class ImageLoader2 {

	public static ImageLoader getInstance() {
		return ImageLoader.getInstance();
	}
}
