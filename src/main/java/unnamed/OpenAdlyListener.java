/*
 * Confirm button of the voice-greeting dialog. It opens AdlyActivity, passing the sex read from
 * preferences when the adapter was built, and an empty from.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.quavinia.control.activity.AdlyActivity;

class OpenAdlyListener implements DialogInterface.OnClickListener {

	final GalleryPagerAdapter owner;

	OpenAdlyListener(GalleryPagerAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.context, AdlyActivity.class);
		intent.putExtra("sex", owner.userSex);
		intent.putExtra("from", "");
		owner.context.startActivity(intent);

	}

}
