package unnamed;

/**
 * One 性别 option: id is the value sent to the server, name is the label shown in a spinner.
 */
public class SexOption {
	private String id;
	private String name;

	public SexOption(String id, String name) {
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
