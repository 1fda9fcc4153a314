package unnamed;

/**
 * One 工作 option: id is the value sent to the server, name is the label shown in a spinner.
 */
public class WorkOption {
	private String id;
	private String name;

	public WorkOption(String id, String name) {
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
