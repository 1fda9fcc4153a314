package unnamed;

/**
 * One age or height range: id is "start-end" as the filters send it, name is the label shown in a spinner.
 */
public class SimpleOption {
	private String id;
	private String name;

	public SimpleOption(String id, String name) {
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
