package unnamed;

/** A line of the account's coin record: when, what, and the amount ("+20", "-520"). */
public class AccountRecord {

	private String time;
	private String title;
	private String amount;

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getAmount() {
		return amount;
	}
}
