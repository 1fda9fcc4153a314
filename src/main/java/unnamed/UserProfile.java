package unnamed;

/**
 * The signed-in user's own profile, the "bean" of the profile request; fields are named like the
 * server's keys. Spinner values (degree, work, income, house, sex, marry) are option positions.
 */
public class UserProfile {
	private String nickname;
	private String province;
	private String city;
	private String height;
	private String trait;
	private String birthday;
	private String degree;
	private String work;
	private String income;
	private String house;
	private String sex;
	private String marry;
	private String email;
	private String momo;
	private String phone;
	private String qq;
	private String wechat;
	private String visible;

	/** Nickname. */
	public String getNickname() {
		return nickname;
	}

	/** Province name. */
	public String getProvince() {
		return province;
	}

	/** City name. */
	public String getCity() {
		return city;
	}

	/** Height in cm, the number only. */
	public String getHeight() {
		return height;
	}

	/** Charm trait, as its label. */
	public String getTrait() {
		return trait;
	}

	/** Birthday "yyyy-mm-dd". */
	public String getBirthday() {
		return birthday;
	}

	public String getDegree() {
		return degree;
	}

	public String getWork() {
		return work;
	}

	public String getIncome() {
		return income;
	}

	public String getHouse() {
		return house;
	}

	public String getSex() {
		return sex;
	}

	public String getMarry() {
		return marry;
	}

	public String getEmail() {
		return email;
	}

	public String getMomo() {
		return momo;
	}

	public String getPhone() {
		return phone;
	}

	public String getQq() {
		return qq;
	}

	public String getWechat() {
		return wechat;
	}

	/** "1" when the contacts are shown to others, "0" when hidden. */
	public String getVisible() {
		return visible;
	}
}
