package unnamed;

/**
 * The signed-in user's own profile, the "bean" of the profile request; fields are named like the
 * server's keys. Spinner values (degree, work, income, house, sex, marry) are option positions.
 */
public class ProfileHelper {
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
	public String p() {
		return nickname;
	}

	/** Province name. */
	public String s() {
		return province;
	}

	/** City name. */
	public String t() {
		return city;
	}

	/** Height in cm, the number only. */
	public String v() {
		return height;
	}

	/** Charm trait, as its label. */
	public String P() {
		return trait;
	}

	/** Birthday "yyyy-mm-dd". */
	public String m() {
		return birthday;
	}

	public String x() {
		return degree;
	}

	public String H() {
		return work;
	}

	public String o() {
		return income;
	}

	public String y() {
		return house;
	}

	public String M() {
		return sex;
	}

	public String w() {
		return marry;
	}

	public String h() {
		return email;
	}

	public String g() {
		return momo;
	}

	public String d() {
		return phone;
	}

	public String f() {
		return qq;
	}

	public String e() {
		return wechat;
	}

	/** "1" when the contacts are shown to others, "0" when hidden. */
	public String getVisible() {
		return visible;
	}
}
