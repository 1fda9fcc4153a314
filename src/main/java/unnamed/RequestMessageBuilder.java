/*
 * Collects the four request fields through chained setters. build copies them into a new
 * RequestMessage through its package-private fields.
 */
package unnamed;

/** Builds a RequestMessage; see RequestMessage for the fields. */
public class RequestMessageBuilder {
	/**
	 * Both strings are always serialized, so an unset action or timestamp goes out as an empty
	 * string.
	 */
	private String action = "";
	private int type;
	private String timestamp = "";
	/**
	 * While this stays null, field 4 is left out of the message.
	 */
	private FileMessage file;

	RequestMessageBuilder() {
	}

	public RequestMessageBuilder setAction(String action) {
		this.action = action;
		return this;
	}

	public RequestMessageBuilder setType(int type) {
		this.type = type;
		return this;
	}

	public RequestMessageBuilder setTimestamp(String timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	public RequestMessageBuilder setFile(FileMessage file) {
		this.file = file;
		return this;
	}

	/**
	 * Each call makes a new message, so later setter calls do not change messages already built.
	 */
	public RequestMessage build() {
		RequestMessage message = new RequestMessage();
		message.action = action;
		message.type = type;
		message.timestamp = timestamp;
		message.file = file;
		return message;
	}
}
