package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.quavinia.control.activity.AdlyActivity;

/**
 * Positive button of the voice summon dialog. It opens AdlyActivity with the user's sex and an
 * empty "from".
 */
class OpenAdlyListener implements DialogInterface.OnClickListener {

	final GalleryPagerAdapter owner;

	OpenAdlyListener(GalleryPagerAdapter ref0) {
		owner = ref0;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Intent intent = new Intent(owner.context, AdlyActivity.class);
		intent.putExtra("sex", owner.userSex);
		intent.putExtra("from", "");
		owner.context.startActivity(intent);

	}

}
