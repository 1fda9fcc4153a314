package unnamed;

/** One cell of the emoji panel: the code written into a message and its picture. */
public class EmojiItem {

	private String code;
	private int resId;

	public EmojiItem(String code, int resId) {
		this.code = code;
		this.resId = resId;
	}

	public String getCode() {
		return code;
	}

	public int getResId() {
		return resId;
	}
}
