package unnamed;

/** A city of a province in assets/province.json. */
public class ZoneInfo {

	private final String id;

	private final String name;

	public ZoneInfo(String id, String name) {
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
