/*
 * Handles taps on a gallery page's lock overlay. It records the page as selected and opens the
 * private-photo dialog with the item's description, dialog text and target uid. The action is "1"
 * when selfFlag is "1" and "2" otherwise.
 */
package unnamed;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

	final GalleryPagerAdapter owner;

	ItemClickListener(GalleryPagerAdapter owner, int position, GalleryItem item) {
		this.owner = owner;
		this.position = position;
		this.item = item;

	}

	final int position;

	final GalleryItem item;

	@Override
	public void onClick(View v) {
		owner.selectedPosition = position;
		if (item.getSelfFlag().equals("1")) {
			owner.showPrivatePhotoDialog("1", item.getDescription(),
					item.getDialogText(), item.getTargetUid());
		} else {
			String targetUid = item.getTargetUid();

			owner.showPrivatePhotoDialog("2", item.getDescription(),
					item.getDialogText(), targetUid);
		}
	}
}
