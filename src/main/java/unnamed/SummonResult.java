package unnamed;

/** Answer of a greeting: type ("1" sent, "2"-"5" not sent, see tip), the tip text, the greeting text. */
public class SummonResult {

	private String type;

	private String tip;

	private String content;

	public String getType() {
		return type;
	}

	public String getTip() {
		return tip;
	}

	public String getContent() {
		return content;
	}
}
