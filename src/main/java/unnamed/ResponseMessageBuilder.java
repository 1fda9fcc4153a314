package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/** Reads a ResponseMessage; see ResponseMessage for the field. */
public class ResponseMessageBuilder {
	private String result;

	ResponseMessageBuilder() {
	}

	/** The result, or null when none was read. */
	public String getResult() {
		return result;
	}

	/** Reads the fields of a serialized ResponseMessage into this builder. */
	public ResponseMessageBuilder mergeFrom(byte[] bytes) throws IOException {
		CodedInputStream input = CodedInputStream.newInstance(bytes);
		while (true) {
			int tag = input.readTag();
			switch (WireFormat.getTagFieldNumber(tag)) {
			case 0:
				return this;
			case 1:
				result = input.readString();
				break;
			default:
				if (!input.skipField(tag)) {
					return this;
				}
			}
		}
	}
}
