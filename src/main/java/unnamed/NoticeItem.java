package unnamed;

/**
 * One of the signed-in user's notices: uid is the user it is about, type what it tells (see
 * NoticeClickListener), flag "1" when it leads somewhere.
 */
public class NoticeItem {

	private String uid;
	private String type;
	private String flag;
	private String content;
	private String time;

	public String getUid() {
		return uid;
	}

	public String getType() {
		return type;
	}

	public String getFlag() {
		return flag;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}
}
