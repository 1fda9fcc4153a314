/*
 * Holds the views of one info list row. InfoListAdapter looks them up once and stores the holder
 * as the row's tag, so recycled rows skip findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder{
	final InfoListAdapter owner;

	ViewHolder(InfoListAdapter owner){
		this.owner = owner;
	}

	ImageView icon;
	TextView nameText;
	TextView addressText;
	TextView timeText;
	TextView ageText;
	TextView heightText;
	TextView marryText;
	TextView cityText;
	TextView unreadText;
	LinearLayout ageLayout;
	LinearLayout heightLayout;
	LinearLayout marryLayout;
	LinearLayout cityLayout;
	RelativeLayout root;

}
