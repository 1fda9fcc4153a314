/*
 * Holds 21 int constants that cover every value from 0x7f080000 to 0x7f080014 exactly once, but
 * they are declared out of numeric order. Field letters don't track values: styleB is the lowest
 * at 0x7f080000 and styleN the highest at 0x7f080014, so a field's place in the list says nothing
 * about its number.
 */
package unnamed;

public final class StyleIds {

	public static final int styleA = 0x7f080004;
	public static final int styleB = 0x7f080000;
	public static final int styleC = 0x7f080006;
	public static final int styleD = 0x7f080002;
	public static final int styleE = 0x7f080005;
	public static final int styleF = 0x7f080007;
	public static final int styleG = 0x7f080001;
	public static final int styleH = 0x7f08000b;
	public static final int styleI = 0x7f08000d;
	public static final int styleJ = 0x7f08000a;
	public static final int styleK = 0x7f080009;
	public static final int styleL = 0x7f08000c;
	public static final int styleM = 0x7f080008;
	public static final int styleN = 0x7f080014;
	public static final int styleO = 0x7f080003;
	public static final int styleP = 0x7f080012;
	public static final int styleQ = 0x7f080013;
	public static final int styleR = 0x7f080010;
	public static final int styleS = 0x7f08000e;
	public static final int styleT = 0x7f08000f;
	public static final int styleU = 0x7f080011;

}
