package unnamed;

/** The signed-in user's profile as the mine tab shows it. */
public class UserInfoBean {

	private String uid;
	private String nickname;
	private String faceUrl;
	private String age;
	private String height;
	private String city;

	public String getUid() {
		return uid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getFaceUrl() {
		return faceUrl;
	}

	public String getAge() {
		return age;
	}

	public String getHeight() {
		return height;
	}

	public String getCity() {
		return city;
	}
}
