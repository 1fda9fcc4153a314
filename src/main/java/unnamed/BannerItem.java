package unnamed;

/** A banner of the search screen as the server sends it: the picture's URL. */
public class BannerItem {

	private String image;

	public String getImage() {
		return image;
	}
}
