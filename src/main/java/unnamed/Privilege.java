package unnamed;

/** One privilege of the signed-in user, as the server lists it. */
public class Privilege {

	private String imageUrl;
	private String title;
	private String description;

	public String getImageUrl() {
		return imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
}
