/*
 * Holds one photo cell's rounded image and overlay layout for reuse.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.quavinia.control.view.RoundAngleImageView2;

class PicsViewHolder {
	RoundAngleImageView2 picView;
	RelativeLayout badgeLayout;
}
