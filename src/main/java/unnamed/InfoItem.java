/*
 * Holds one user row of the server's lists as strings. RemoteDataSource.toBean fills the fields by
 * reflection, matching each field name to a JSON key, and the getters return them as they are.
 */
package unnamed;

/** A user row of the lists the server sends (messages tab, followers, search results). */
public class InfoItem {

	/**
	 * Field names must stay equal to the JSON keys, because toBean sets fields by name. A key the
	 * answer lacks leaves its field null.
	 */
	private String uid;
	private String name;
	private String avatar;
	/**
	 * Every field is a String because toBean fills only String fields. A field changed to int or
	 * boolean would never be set.
	 */
	private String online;
	private String city;
	private String area;
	private String age;
	private String height;
	private String status;
	private String type;
	private String vip;
	private String province;
	private String marriage;
	private String unreadCount;

	public String getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getOnline() {
		return online;
	}

	public String getCity() {
		return city;
	}

	public String getArea() {
		return area;
	}

	public String getAge() {
		return age;
	}

	public String getHeight() {
		return height;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public String getVip() {
		return vip;
	}

	public String getProvince() {
		return province;
	}

	public String getMarriage() {
		return marriage;
	}

	public String getUnreadCount() {
		return unreadCount;
	}
}
