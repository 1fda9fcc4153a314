package unnamed;

/**
 * The upload server's reply, in protobuf wire format: 1 result (string), the URL of the stored
 * file. On the socket it is preceded by its size as a varint32.
 */
public class ResponseMessage {

	ResponseMessage() {
	}

	public static ResponseMessageBuilder newBuilder() {
		return new ResponseMessageBuilder();
	}
}
