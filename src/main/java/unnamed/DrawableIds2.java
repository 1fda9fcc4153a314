/*
 * Holds 236 int constants whose values run without gaps from 0x7f020000 to 0x7f0200eb, one per
 * field in declaration order, so the low 16 bits of each value equal the field's zero-based
 * position in the list. Every value shares the upper half 0x7f02, which keeps it apart from the
 * other tables here, whose upper halves are 0x7f03, 0x7f08, 0x7f09 and 0x7f0a. All values are
 * positive ints, well below Integer.MAX_VALUE. Suffixes follow a fixed sequence: single lowercase
 * letters, then single uppercase letters, then two-letter suffixes grouped by a leading lowercase
 * letter. There are no methods or mutable state, and code reads the fields directly.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance carries nothing because every field is static.
 */
public final class DrawableIds2 {

	/**
	 * Each field is static final with a literal initializer, which makes it a compile-time
	 * constant. javac copies its value into every class that reads it, so a class compiled against
	 * an old value keeps that old number until it is recompiled too. This first entry sits at
	 * offset 0 from 0x7f020000.
	 */
	public static final int drawablea = 0x7f020000;
	public static final int drawableb = 0x7f020001;
	public static final int drawablec = 0x7f020002;
	public static final int drawabled = 0x7f020003;
	public static final int drawablee = 0x7f020004;
	public static final int drawablef = 0x7f020005;
	public static final int drawableg = 0x7f020006;
	public static final int drawableh = 0x7f020007;
	public static final int drawablei = 0x7f020008;
	public static final int drawablej = 0x7f020009;
	public static final int drawablek = 0x7f02000a;
	public static final int drawablel = 0x7f02000b;
	public static final int drawablem = 0x7f02000c;
	public static final int drawablen = 0x7f02000d;
	public static final int drawableo = 0x7f02000e;
	public static final int drawablep = 0x7f02000f;
	public static final int drawableq = 0x7f020010;
	public static final int drawabler = 0x7f020011;
	public static final int drawables = 0x7f020012;
	public static final int drawablet = 0x7f020013;
	public static final int drawableu = 0x7f020014;
	public static final int drawablev = 0x7f020015;
	public static final int drawablew = 0x7f020016;
	public static final int drawablex = 0x7f020017;
	public static final int drawabley = 0x7f020018;
	/**
	 * z is the 26th letter, so this last single lowercase suffix has offset 25, giving 0x7f020000
	 * + 0x19 = 0x7f020019.
	 */
	public static final int drawablez = 0x7f020019;
	/**
	 * Uppercase suffixes carry on counting instead of restarting, so A sits at offset 26, or 0x1a.
	 * Values are written out literally, so inserting a field in the middle does not renumber the
	 * ones after it. Keeping the run gap-free and free of duplicates means editing each later
	 * literal by hand.
	 */
	public static final int drawableA = 0x7f02001a;
	public static final int drawableB = 0x7f02001b;
	public static final int drawableC = 0x7f02001c;
	public static final int drawableD = 0x7f02001d;
	public static final int drawableE = 0x7f02001e;
	public static final int drawableF = 0x7f02001f;
	public static final int drawableG = 0x7f020020;
	public static final int drawableH = 0x7f020021;
	public static final int drawableI = 0x7f020022;
	public static final int drawableJ = 0x7f020023;
	public static final int drawableK = 0x7f020024;
	public static final int drawableL = 0x7f020025;
	public static final int drawableM = 0x7f020026;
	public static final int drawableN = 0x7f020027;
	public static final int drawableO = 0x7f020028;
	public static final int drawableP = 0x7f020029;
	public static final int drawableQ = 0x7f02002a;
	public static final int drawableR = 0x7f02002b;
	public static final int drawableS = 0x7f02002c;
	public static final int drawableT = 0x7f02002d;
	public static final int drawableU = 0x7f02002e;
	public static final int drawableV = 0x7f02002f;
	public static final int drawableW = 0x7f020030;
	public static final int drawableX = 0x7f020031;
	public static final int drawableY = 0x7f020032;
	/**
	 * Z closes the uppercase block at offset 26 + 25 = 51, which is 0x33.
	 */
	public static final int drawableZ = 0x7f020033;
	/**
	 * Two-letter suffixes begin here. With 52 single-letter names before it, aa lands at offset
	 * 52, that is 0x34, giving 0x7f020034.
	 */
	public static final int drawableaa = 0x7f020034;
	public static final int drawableab = 0x7f020035;
	public static final int drawableac = 0x7f020036;
	public static final int drawablead = 0x7f020037;
	public static final int drawableae = 0x7f020038;
	public static final int drawableaf = 0x7f020039;
	public static final int drawableag = 0x7f02003a;
	public static final int drawableah = 0x7f02003b;
	public static final int drawableai = 0x7f02003c;
	public static final int drawableaj = 0x7f02003d;
	public static final int drawableak = 0x7f02003e;
	public static final int drawableal = 0x7f02003f;
	public static final int drawableam = 0x7f020040;
	public static final int drawablean = 0x7f020041;
	public static final int drawableao = 0x7f020042;
	public static final int drawableap = 0x7f020043;
	public static final int drawableaq = 0x7f020044;
	public static final int drawablear = 0x7f020045;
	public static final int drawableas = 0x7f020046;
	public static final int drawableat = 0x7f020047;
	public static final int drawableau = 0x7f020048;
	public static final int drawableav = 0x7f020049;
	public static final int drawableaw = 0x7f02004a;
	public static final int drawableax = 0x7f02004b;
	public static final int drawableay = 0x7f02004c;
	public static final int drawableaz = 0x7f02004d;
	/**
	 * Within each two-letter block the second letter runs a–z and then A–Z, the same 52-step
	 * pattern as the single letters. So aA is at offset 52 + 26 = 78, or 0x4e.
	 */
	public static final int drawableaA = 0x7f02004e;
	public static final int drawableaB = 0x7f02004f;
	public static final int drawableaC = 0x7f020050;
	public static final int drawableaD = 0x7f020051;
	public static final int drawableaE = 0x7f020052;
	public static final int drawableaF = 0x7f020053;
	public static final int drawableaG = 0x7f020054;
	public static final int drawableaH = 0x7f020055;
	public static final int drawableaI = 0x7f020056;
	public static final int drawableaJ = 0x7f020057;
	public static final int drawableaK = 0x7f020058;
	public static final int drawableaL = 0x7f020059;
	public static final int drawableaM = 0x7f02005a;
	public static final int drawableaN = 0x7f02005b;
	public static final int drawableaO = 0x7f02005c;
	public static final int drawableaP = 0x7f02005d;
	public static final int drawableaQ = 0x7f02005e;
	public static final int drawableaR = 0x7f02005f;
	public static final int drawableaS = 0x7f020060;
	public static final int drawableaT = 0x7f020061;
	public static final int drawableaU = 0x7f020062;
	public static final int drawableaV = 0x7f020063;
	public static final int drawableaW = 0x7f020064;
	public static final int drawableaX = 0x7f020065;
	public static final int drawableaY = 0x7f020066;
	/**
	 * aZ ends the first two-letter block at offset 52 + 51 = 103, which is 0x67.
	 */
	public static final int drawableaZ = 0x7f020067;
	/**
	 * Each leading letter adds another 52 values, so ba is at 2 × 52 = 104, written 0x68.
	 */
	public static final int drawableba = 0x7f020068;
	public static final int drawablebb = 0x7f020069;
	public static final int drawablebc = 0x7f02006a;
	public static final int drawablebd = 0x7f02006b;
	public static final int drawablebe = 0x7f02006c;
	public static final int drawablebf = 0x7f02006d;
	public static final int drawablebg = 0x7f02006e;
	public static final int drawablebh = 0x7f02006f;
	public static final int drawablebi = 0x7f020070;
	public static final int drawablebj = 0x7f020071;
	public static final int drawablebk = 0x7f020072;
	public static final int drawablebl = 0x7f020073;
	public static final int drawablebm = 0x7f020074;
	public static final int drawablebn = 0x7f020075;
	public static final int drawablebo = 0x7f020076;
	public static final int drawablebp = 0x7f020077;
	public static final int drawablebq = 0x7f020078;
	public static final int drawablebr = 0x7f020079;
	public static final int drawablebs = 0x7f02007a;
	public static final int drawablebt = 0x7f02007b;
	public static final int drawablebu = 0x7f02007c;
	public static final int drawablebv = 0x7f02007d;
	public static final int drawablebw = 0x7f02007e;
	public static final int drawablebx = 0x7f02007f;
	public static final int drawableby = 0x7f020080;
	public static final int drawablebz = 0x7f020081;
	/**
	 * bA is at 104 + 26 = 130, or 0x82, because the lowercase run of each block fills its first 26
	 * offsets.
	 */
	public static final int drawablebA = 0x7f020082;
	public static final int drawablebB = 0x7f020083;
	public static final int drawablebC = 0x7f020084;
	public static final int drawablebD = 0x7f020085;
	public static final int drawablebE = 0x7f020086;
	public static final int drawablebF = 0x7f020087;
	public static final int drawablebG = 0x7f020088;
	public static final int drawablebH = 0x7f020089;
	public static final int drawablebI = 0x7f02008a;
	public static final int drawablebJ = 0x7f02008b;
	public static final int drawablebK = 0x7f02008c;
	public static final int drawablebL = 0x7f02008d;
	public static final int drawablebM = 0x7f02008e;
	public static final int drawablebN = 0x7f02008f;
	public static final int drawablebO = 0x7f020090;
	public static final int drawablebP = 0x7f020091;
	public static final int drawablebQ = 0x7f020092;
	public static final int drawablebR = 0x7f020093;
	public static final int drawablebS = 0x7f020094;
	public static final int drawablebT = 0x7f020095;
	public static final int drawablebU = 0x7f020096;
	public static final int drawablebV = 0x7f020097;
	public static final int drawablebW = 0x7f020098;
	public static final int drawablebX = 0x7f020099;
	public static final int drawablebY = 0x7f02009a;
	public static final int drawablebZ = 0x7f02009b;
	/**
	 * ca starts the third two-letter block at 3 × 52 = 156, which is 0x9c.
	 */
	public static final int drawableca = 0x7f02009c;
	public static final int drawablecb = 0x7f02009d;
	public static final int drawablecc = 0x7f02009e;
	public static final int drawablecd = 0x7f02009f;
	public static final int drawablece = 0x7f0200a0;
	public static final int drawablecf = 0x7f0200a1;
	public static final int drawablecg = 0x7f0200a2;
	public static final int drawablech = 0x7f0200a3;
	public static final int drawableci = 0x7f0200a4;
	public static final int drawablecj = 0x7f0200a5;
	public static final int drawableck = 0x7f0200a6;
	public static final int drawablecl = 0x7f0200a7;
	public static final int drawablecm = 0x7f0200a8;
	public static final int drawablecn = 0x7f0200a9;
	public static final int drawableco = 0x7f0200aa;
	public static final int drawablecp = 0x7f0200ab;
	public static final int drawablecq = 0x7f0200ac;
	public static final int drawablecr = 0x7f0200ad;
	public static final int drawablecs = 0x7f0200ae;
	public static final int drawablect = 0x7f0200af;
	public static final int drawablecu = 0x7f0200b0;
	public static final int drawablecv = 0x7f0200b1;
	public static final int drawablecw = 0x7f0200b2;
	public static final int drawablecx = 0x7f0200b3;
	public static final int drawablecy = 0x7f0200b4;
	/**
	 * cz ends the lowercase run of the c block at 156 + 25 = 181, which is 0xb5.
	 */
	public static final int drawablecz = 0x7f0200b5;
	public static final int drawablecA = 0x7f0200b6;
	public static final int drawablecB = 0x7f0200b7;
	public static final int drawablecC = 0x7f0200b8;
	public static final int drawablecD = 0x7f0200b9;
	public static final int drawablecE = 0x7f0200ba;
	public static final int drawablecF = 0x7f0200bb;
	public static final int drawablecG = 0x7f0200bc;
	public static final int drawablecH = 0x7f0200bd;
	public static final int drawablecI = 0x7f0200be;
	public static final int drawablecJ = 0x7f0200bf;
	public static final int drawablecK = 0x7f0200c0;
	public static final int drawablecL = 0x7f0200c1;
	public static final int drawablecM = 0x7f0200c2;
	public static final int drawablecN = 0x7f0200c3;
	public static final int drawablecO = 0x7f0200c4;
	public static final int drawablecP = 0x7f0200c5;
	public static final int drawablecQ = 0x7f0200c6;
	public static final int drawablecR = 0x7f0200c7;
	public static final int drawablecS = 0x7f0200c8;
	public static final int drawablecT = 0x7f0200c9;
	public static final int drawablecU = 0x7f0200ca;
	public static final int drawablecV = 0x7f0200cb;
	public static final int drawablecW = 0x7f0200cc;
	public static final int drawablecX = 0x7f0200cd;
	public static final int drawablecY = 0x7f0200ce;
	public static final int drawablecZ = 0x7f0200cf;
	/**
	 * da opens the last block at 4 × 52 = 208, or 0xd0. This block is the only one cut short,
	 * stopping after its uppercase B.
	 */
	public static final int drawableda = 0x7f0200d0;
	public static final int drawabledb = 0x7f0200d1;
	public static final int drawabledc = 0x7f0200d2;
	public static final int drawabledd = 0x7f0200d3;
	public static final int drawablede = 0x7f0200d4;
	public static final int drawabledf = 0x7f0200d5;
	public static final int drawabledg = 0x7f0200d6;
	public static final int drawabledh = 0x7f0200d7;
	public static final int drawabledi = 0x7f0200d8;
	public static final int drawabledj = 0x7f0200d9;
	public static final int drawabledk = 0x7f0200da;
	public static final int drawabledl = 0x7f0200db;
	public static final int drawabledm = 0x7f0200dc;
	public static final int drawabledn = 0x7f0200dd;
	public static final int drawabledo = 0x7f0200de;
	public static final int drawabledp = 0x7f0200df;
	public static final int drawabledq = 0x7f0200e0;
	public static final int drawabledr = 0x7f0200e1;
	public static final int drawableds = 0x7f0200e2;
	public static final int drawabledt = 0x7f0200e3;
	public static final int drawabledu = 0x7f0200e4;
	public static final int drawabledv = 0x7f0200e5;
	public static final int drawabledw = 0x7f0200e6;
	public static final int drawabledx = 0x7f0200e7;
	public static final int drawabledy = 0x7f0200e8;
	public static final int drawabledz = 0x7f0200e9;
	/**
	 * dA at 208 + 26 = 234, or 0xea, starts the uppercase run of the truncated block.
	 */
	public static final int drawabledA = 0x7f0200ea;
	/**
	 * dB is the final value, at offset 208 + 26 + 1 = 235, or 0xeb, so the table holds 236
	 * entries. The next value that keeps the run gap-free is 0x7f0200ec.
	 */
	public static final int drawabledB = 0x7f0200eb;

}
