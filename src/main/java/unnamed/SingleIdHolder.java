/*
 * Holds one int constant, 0x7f0a0000, whose upper half 0x7f0a no other table here shares.
 */
package unnamed;

public final class SingleIdHolder {

	public static final int id = 0x7f0a0000;

}
