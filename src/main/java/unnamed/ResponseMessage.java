package unnamed;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * The upload server's reply, in protobuf wire format: 1 result (string), the URL of the stored
 * file. On the socket it is preceded by its size as a varint32.
 */
public class ResponseMessage {
	String result = "";

	ResponseMessage() {
	}

	public static ResponseMessageBuilder newBuilder() {
		return new ResponseMessageBuilder();
	}

	public int getSerializedSize() {
		return CodedOutputStream.computeStringSize(1, result);
	}

	public byte[] toByteArray() {
		byte[] bytes = new byte[getSerializedSize()];
		CodedOutputStream output = CodedOutputStream.newInstance(bytes);
		try {
			output.writeString(1, result);
			output.checkNoSpaceLeft();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return bytes;
	}
}
