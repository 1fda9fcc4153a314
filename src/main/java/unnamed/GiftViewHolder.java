/*
 * Caches one gift record row's avatar, gift image and five text views so recycled rows skip the
 * view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.quavinia.control.view.CircleImageView;

class GiftViewHolder {
	GiftViewHolder(GiftListAdapter owner) {
		this.owner = owner;
	}

	final GiftListAdapter owner;
	CircleImageView avatar;
	TextView nameView;
	TextView scoreView;
	ImageView giftImage;
	TextView costView;
	TextView timeView;
	TextView giftNameView;
}
