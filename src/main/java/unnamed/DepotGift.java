package unnamed;

/** A gift the user holds (gift depot row): name, count, time, the local picture tag "a[key]" and its URL. */
public class DepotGift {

	private String time;
	private String count;
	private String name;
	private String imageTag;
	private String imageUrl;

	private String gid;

	public String getTime() {
		return time;
	}

	public String getCount() {
		return count;
	}

	public String getName() {
		return name;
	}

	public String getImageTag() {
		return imageTag;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getGid() {
		return gid;
	}
}
