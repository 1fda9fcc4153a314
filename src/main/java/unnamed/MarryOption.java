package unnamed;

/**
 * One 婚姻状况 option: id is the value sent to the server, name is the label shown in a spinner.
 */
public class MarryOption {
	private String id;
	private String name;

	public MarryOption(String id, String name) {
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
