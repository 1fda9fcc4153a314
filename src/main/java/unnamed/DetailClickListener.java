/*
 * Opens UserDetailActivity for the gallery page this listener was built for, passing that item's
 * user id as tuid and an empty from.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.UserDetailActivity;

class DetailClickListener implements View.OnClickListener {

	final GalleryPagerAdapter owner;

	DetailClickListener(GalleryPagerAdapter owner, int position) {
		this.owner = owner;
		this.position = position;

	}

	final int position;

	@Override
	public void onClick(View v) {
		Intent intent;
		intent = new Intent(owner.context, UserDetailActivity.class);
		// The list is read from owner.items when the click happens, not when the listener was
		// built. If setItems has since replaced or shortened the list, position may point at
		// another user or be out of range.
		intent.putExtra("tuid", owner.items.get(position)
				.getUserId());
		intent.putExtra("from", "");
		owner.context.startActivity(intent);
	}
}
