package unnamed;

import java.util.UUID;

public class MessageUtil {

	/** A new id for a chat message, unique on this device. */
	public static String newMessageId() {
		return UUID.randomUUID().toString();
	}
}
