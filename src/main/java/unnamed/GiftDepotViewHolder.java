/*
 * Caches one gift depot row's image view and three text views, so a recycled row skips the view
 * lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class GiftDepotViewHolder {
	GiftDepotViewHolder(GiftDepotAdapter owner) {
		this.owner = owner;
	}

	final GiftDepotAdapter owner;
	ImageView giftImage;
	TextView numView;
	TextView timeView;
	TextView nameView;
}
