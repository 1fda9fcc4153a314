package unnamed;

/** A suggested user of the greeting page: id and face picture URL. */
public class UserInfo {

	private String id;
	private String faceurl;

	public String getId() {
		return id;
	}

	public String getFaceUrl() {
		return faceurl;
	}
}
