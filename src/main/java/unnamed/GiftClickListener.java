/*
 * Opens the user detail screen for the gift record captured when this listener was built, passing
 * that record's user id under "tuid" and starting the activity from the owning adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.UserDetailActivity;

class GiftClickListener implements android.view.View.OnClickListener {
	final GiftListAdapter owner;
	final GiftRecord item;

	GiftClickListener(GiftListAdapter owner,GiftRecord item) {
		this.owner = owner;
		this.item=item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, UserDetailActivity.class);
		intent.putExtra("tuid", item.getUserId());
		intent.putExtra("from", "");
		owner.context.startActivity(intent);
	}
}
