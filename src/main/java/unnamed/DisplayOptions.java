/*
 * Shared image-loader options: cache in memory and on disc, and draw bitmaps with corners rounded
 * by 10 pixels.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public interface DisplayOptions {
  DisplayImageOptions DISPLAY_OPTIONS = new DisplayImageOptions.Builder()
      .cacheInMemory()
      .cacheOnDisc()
      .displayer(new RoundedBitmapDisplayer(10))
      .build();
}
