package unnamed;

/** A gift the user received: the giver (userId, userName, faceUrl), the gift and its worth. */
public class GiftRecord {

	private String userId;
	private String userName;
	private String faceUrl;
	private String giftName;
	private String giftImage;
	private String score;
	private String cost;
	private String time;

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getFaceUrl() {
		return faceUrl;
	}

	public String getGiftName() {
		return giftName;
	}

	public String getGiftImage() {
		return giftImage;
	}

	public String getScore() {
		return score;
	}

	public String getCost() {
		return cost;
	}

	public String getTime() {
		return time;
	}
}
