package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * A request to the upload server, in protobuf wire format: 1 action (string), 2 type (int32),
 * 3 timestamp (string), 4 file (embedded FileMessage). On the socket it is preceded by its size as
 * a varint32.
 */
public class RequestMessage {
	String action = "";
	int type;
	String timestamp = "";
	FileMessage file;

	RequestMessage() {
	}

	public static RequestMessageBuilder newBuilder() {
		return new RequestMessageBuilder();
	}

	public int getSerializedSize() {
		int size = CodedOutputStream.computeStringSize(1, action)
				+ CodedOutputStream.computeInt32Size(2, type)
				+ CodedOutputStream.computeStringSize(3, timestamp);
		if (file != null) {
			int fileSize = file.getSerializedSize();
			size += CodedOutputStream.computeTagSize(4)
					+ CodedOutputStream.computeUInt32SizeNoTag(fileSize) + fileSize;
		}
		return size;
	}

	public byte[] toByteArray() {
		byte[] bytes = new byte[getSerializedSize()];
		CodedOutputStream output = CodedOutputStream.newInstance(bytes);
		try {
			output.writeString(1, action);
			output.writeInt32(2, type);
			output.writeString(3, timestamp);
			if (file != null) {
				output.writeTag(4, WireFormat.WIRETYPE_LENGTH_DELIMITED);
				output.writeUInt32NoTag(file.getSerializedSize());
				file.writeTo(output);
			}
			output.checkNoSpaceLeft();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return bytes;
	}
}
