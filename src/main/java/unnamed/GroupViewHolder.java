/*
 * Holds the single text view used by both group and child rows.
 */
package unnamed;

import android.widget.TextView;

class GroupViewHolder {
	TextView textView;

}
