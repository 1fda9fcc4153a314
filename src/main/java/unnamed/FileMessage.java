package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * A file carried inside a RequestMessage, in protobuf wire format: 1 id (int32), 2 fileType
 * (int32), 3 fileName (string), 4 content (bytes), 5 timestamp (string), 6 offset (int32).
 */
public class FileMessage {
	int id;
	int fileType;
	String fileName = "";
	ByteString content = ByteString.EMPTY;
	String timestamp = "";
	int offset;

	FileMessage() {
	}

	public static FileMessageBuilder newBuilder() {
		return new FileMessageBuilder();
	}

	public int getSerializedSize() {
		return CodedOutputStream.computeInt32Size(1, id)
				+ CodedOutputStream.computeInt32Size(2, fileType)
				+ CodedOutputStream.computeStringSize(3, fileName)
				+ CodedOutputStream.computeBytesSize(4, content)
				+ CodedOutputStream.computeStringSize(5, timestamp)
				+ CodedOutputStream.computeInt32Size(6, offset);
	}

	void writeTo(CodedOutputStream output) throws IOException {
		output.writeInt32(1, id);
		output.writeInt32(2, fileType);
		output.writeString(3, fileName);
		output.writeBytes(4, content);
		output.writeString(5, timestamp);
		output.writeInt32(6, offset);
	}
}
