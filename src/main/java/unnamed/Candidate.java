package unnamed;

/** A user suggested for greeting after a profile save; fields are named like the server's keys. */
public class Candidate {
	private String uid;
	private String nickname;
	private String faceurl;
	private String age;
	private String height;

	/** User id. */
	public String getUid() {
		return uid;
	}

	/** Nickname. */
	public String getNickname() {
		return nickname;
	}

	/** Avatar URL. */
	public String getFaceUrl() {
		return faceurl;
	}

	/** Age in years. */
	public String getAge() {
		return age;
	}

	/** Height in cm, "" when unknown. */
	public String getHeight() {
		return height;
	}
}
