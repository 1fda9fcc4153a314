/*
 * Handles the confirm button of the private-photo dialog. Action "1" opens AccountActivity with
 * the extras from and sm both set to "203". Any other action asks the adapter to request the photo
 * for the stored target and description.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.quavinia.control.activity.AccountActivity;

class ConfirmClickListener implements DialogInterface.OnClickListener {

	final GalleryPagerAdapter owner;

	ConfirmClickListener(GalleryPagerAdapter owner, String action,
			String touid, String contentByDescription) {
		this.owner = owner;
		this.action = action;
		this.touid = touid;
		this.contentByDescription = contentByDescription;
	}

	final String action;
	final String touid;
	final String contentByDescription;

	@Override
	public void onClick(DialogInterface v, int which) {
		// ItemClickListener only ever passes "1" or "2" here. A null action would throw.
		if (action.equals("1")) {
			Intent intentSm = new Intent(owner.context,
					AccountActivity.class);
			intentSm.putExtra("from", "203");
			intentSm.putExtra("sm", "203");
			owner.context.startActivity(intentSm);
		} else {

			owner.requestSummon(touid, contentByDescription);
		}
	}
}
