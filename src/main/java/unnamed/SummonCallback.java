/*
 * Turns the photo request's callbacks into handler messages. Start posts 3 to show loading and
 * finish posts 1000 to hide it. The result posts 200 for rstcode "1", 900 for "2" and 300 for
 * anything else, each carrying resultmsg as obj.
 */
package unnamed;

import android.os.Message;

import java.util.HashMap;

class SummonCallback implements ResultCallback<HashMap<String, String>> {

	final GalleryPagerAdapter owner;

	SummonCallback(GalleryPagerAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
		Message m = new Message();
		m.what = 3 /* msgLoading */;
		owner.handler.sendMessage(m);
	}

	@Override
	public void onResult(HashMap<String, String> result) {

		// A map without rstcode throws a NullPointerException here.
		if (!result.get("rstcode").equals("1")) {
			Message m = new Message();
			m.obj = result.get("resultmsg");
			if (result.get("rstcode").equals("2")) {
				m.what = 900;
			} else {
				m.what = 300;
			}

			owner.handler.sendMessage(m);

		} else {
			Message m = new Message();
			m.obj = result.get("resultmsg");
			m.what = 200;
			owner.handler.sendMessage(m);

		}
	}

	@Override
	public void onFinish() {
		Message m = new Message();
		m.what = 1000;
		owner.handler.sendMessage(m);
	}

}
