package unnamed;

/**
 * One 收入 option: id is the value sent to the server, name is the label shown in a spinner.
 */
public class MoneyOption {
	private String id;
	private String name;

	public MoneyOption(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
