/*
 * A result callback that ignores start, result and finish, so fetchDetail's download runs with no
 * visible feedback.
 */
package unnamed;

class EmptyCallback implements ResultCallback<String> {

	final GalleryPagerAdapter owner;

	EmptyCallback(GalleryPagerAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onResult(String result) {

	}

	@Override
	public void onFinish() {

	}
}
