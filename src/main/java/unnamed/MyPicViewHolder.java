/*
 * Holds the rounded picture view of one grid cell for reuse.
 */
package unnamed;

import com.quavinia.control.view.RoundAngleImageView1;

class MyPicViewHolder {
	RoundAngleImageView1 picView;
}
