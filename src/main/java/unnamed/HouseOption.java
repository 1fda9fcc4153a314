package unnamed;

/**
 * One 住房 option: id is the value sent to the server, name is the label shown in a spinner.
 */
public class HouseOption {
	private String id;
	private String name;

	public HouseOption(String id, String name) {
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
