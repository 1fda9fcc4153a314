/*
 * Holds six int constants filling 0x7f090000 to 0x7f090005. Field letters are not in value order:
 * stringC is 4 and stringD is 3.
 */
package unnamed;

public final class StringIds {

	public static final int stringA = 0x7f090000;
	public static final int stringB = 0x7f090001;
	public static final int stringF = 0x7f090002;
	public static final int stringD = 0x7f090003;
	public static final int stringC = 0x7f090004;
	public static final int stringE = 0x7f090005;

}
