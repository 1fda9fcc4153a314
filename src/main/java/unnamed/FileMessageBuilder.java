/*
 * Collects the six FileMessage fields through chained setters that each return the builder, and
 * copies them into a new FileMessage on build(). Unset fields keep 0, "" or an empty ByteString,
 * and FileMessage writes them like any other value.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** Builds a FileMessage; see FileMessage for the fields. */
public class FileMessageBuilder {
	private int id;
	private int fileType;
	private String fileName = "";
	private ByteString content = ByteString.EMPTY;
	private String timestamp = "";
	private int offset;

	FileMessageBuilder() {
	}

	public FileMessageBuilder setId(int id) {
		this.id = id;
		return this;
	}

	public FileMessageBuilder setFileType(int fileType) {
		this.fileType = fileType;
		return this;
	}

	/**
	 * No null check: a null name stored here only fails later, when FileMessage computes its size
	 * or writes.
	 */
	public FileMessageBuilder setFileName(String fileName) {
		this.fileName = fileName;
		return this;
	}

	public FileMessageBuilder setContent(ByteString content) {
		this.content = content;
		return this;
	}

	public FileMessageBuilder setTimestamp(String timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	public FileMessageBuilder setOffset(int offset) {
		this.offset = offset;
		return this;
	}

	/**
	 * Each call makes a fresh message, so one builder can produce several.
	 */
	public FileMessage build() {
		FileMessage message = new FileMessage();
		message.id = id;
		message.fileType = fileType;
		message.fileName = fileName;
		message.content = content;
		message.timestamp = timestamp;
		message.offset = offset;
		return message;
	}
}
