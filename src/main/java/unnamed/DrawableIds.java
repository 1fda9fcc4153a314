/*
 * Holds 525 int constants, one per field, with no methods and no state besides them. The values
 * run consecutively from 2130837504 to 2130838028 in declaration order, so a field's zero-based
 * position n in the file gives its value as 2130837504 + n. Each name is iconId plus a suffix that
 * counts a to z, then A to Z, then two-letter suffixes aa to aZ, ba to bZ and onward to je. Two
 * names break that spelling but not the numbering. Callers only read these constants; nothing here
 * computes or changes them at run time.
 */
package unnamed;

/**
 * Every field is a public static final int set from a literal, which makes each a compile-time
 * constant. Javac copies such values into the class files of the code that reads them, so a
 * changed value reaches callers only once they are recompiled as well. Constant status also lets
 * these fields serve as case labels in a switch statement.
 */
public final class DrawableIds {

	/**
	 * Index 0 and the base of the whole sequence; each following field adds exactly one. For
	 * example iconIdz is the 26th field, index 25, and holds 2130837504 + 25 = 2130837529.
	 */
	public static final int iconIda = 2130837504;

	public static final int iconIdb = 2130837505;

	public static final int iconIdc = 2130837506;

	public static final int iconIdd = 2130837507;

	public static final int iconIde = 2130837508;

	public static final int iconIdf = 2130837509;

	public static final int iconIdg = 2130837510;

	public static final int iconIdh = 2130837511;

	public static final int iconIdi = 2130837512;

	public static final int iconIdj = 2130837513;

	public static final int iconIdk = 2130837514;

	public static final int iconIdl = 2130837515;

	public static final int iconIdm = 2130837516;

	public static final int iconIdn = 2130837517;

	public static final int iconIdo = 2130837518;

	public static final int iconIdp = 2130837519;

	public static final int iconIdq = 2130837520;

	public static final int iconIdr = 2130837521;

	public static final int iconIds = 2130837522;

	public static final int iconIdt = 2130837523;

	public static final int iconIdu = 2130837524;

	public static final int iconIdv = 2130837525;

	public static final int iconIdw = 2130837526;

	public static final int iconIdx = 2130837527;

	public static final int iconIdy = 2130837528;

	public static final int iconIdz = 2130837529;

	/**
	 * Upper-case single-letter suffixes carry on the count straight after the lower-case ones.
	 * iconIdA is index 26, so 2130837504 + 26 = 2130837530. iconIdZ ends the single-letter run at
	 * index 51 with 2130837555.
	 */
	public static final int iconIdA = 2130837530;

	public static final int iconIdB = 2130837531;

	public static final int iconIdC = 2130837532;

	public static final int iconIdD = 2130837533;

	public static final int iconIdE = 2130837534;

	public static final int iconIdF = 2130837535;

	public static final int iconIdG = 2130837536;

	public static final int iconIdH = 2130837537;

	public static final int iconIdI = 2130837538;

	public static final int iconIdJ = 2130837539;

	public static final int iconIdK = 2130837540;

	public static final int iconIdL = 2130837541;

	public static final int iconIdM = 2130837542;

	public static final int iconIdN = 2130837543;

	public static final int iconIdO = 2130837544;

	public static final int iconIdP = 2130837545;

	public static final int iconIdQ = 2130837546;

	public static final int iconIdR = 2130837547;

	public static final int iconIdS = 2130837548;

	public static final int iconIdT = 2130837549;

	public static final int iconIdU = 2130837550;

	public static final int iconIdV = 2130837551;

	public static final int iconIdW = 2130837552;

	public static final int iconIdX = 2130837553;

	public static final int iconIdY = 2130837554;

	public static final int iconIdZ = 2130837555;

	/**
	 * Two-letter suffixes start here. Each first letter opens a block of 52 fields: second letter
	 * a to z, then A to Z. A block whose first letter is the k-th lower-case letter, counting from
	 * 0, therefore starts at index 52 × (k + 1). For aa, k = 0 gives index 52 and value
	 * 2130837556.
	 */
	public static final int iconIdaa = 2130837556;

	public static final int iconIdab = 2130837557;

	public static final int iconIdac = 2130837558;

	public static final int iconIdad = 2130837559;

	public static final int iconIdae = 2130837560;

	public static final int iconIdaf = 2130837561;

	public static final int iconIdag = 2130837562;

	public static final int iconIdah = 2130837563;

	public static final int iconIdai = 2130837564;

	public static final int iconIdaj = 2130837565;

	public static final int iconIdak = 2130837566;

	public static final int iconIdal = 2130837567;

	public static final int iconIdam = 2130837568;

	public static final int iconIdan = 2130837569;

	public static final int iconIdao = 2130837570;

	public static final int iconIdap = 2130837571;

	public static final int iconIdaq = 2130837572;

	public static final int iconIdar = 2130837573;

	public static final int iconIdas = 2130837574;

	public static final int iconIdat = 2130837575;

	public static final int iconIdau = 2130837576;

	public static final int iconIdav = 2130837577;

	public static final int iconIdaw = 2130837578;

	public static final int iconIdax = 2130837579;

	public static final int iconIday = 2130837580;

	public static final int iconIdaz = 2130837581;

	/**
	 * Upper-case second letters sit 26 places into their block, after the lower-case ones. aA is
	 * therefore index 52 + 26 = 78, holding 2130837582.
	 */
	public static final int iconIdaA = 2130837582;

	public static final int iconIdaB = 2130837583;

	public static final int iconIdaC = 2130837584;

	public static final int iconIdaD = 2130837585;

	public static final int iconIdaE = 2130837586;

	public static final int iconIdaF = 2130837587;

	public static final int iconIdaG = 2130837588;

	public static final int iconIdaH = 2130837589;

	public static final int iconIdaI = 2130837590;

	public static final int iconIdaJ = 2130837591;

	public static final int iconIdaK = 2130837592;

	public static final int iconIdaL = 2130837593;

	public static final int iconIdaM = 2130837594;

	public static final int iconIdaN = 2130837595;

	public static final int iconIdaO = 2130837596;

	public static final int iconIdaP = 2130837597;

	public static final int iconIdaQ = 2130837598;

	public static final int iconIdaR = 2130837599;

	public static final int iconIdaS = 2130837600;

	public static final int iconIdaT = 2130837601;

	public static final int iconIdaU = 2130837602;

	public static final int iconIdaV = 2130837603;

	public static final int iconIdaW = 2130837604;

	public static final int iconIdaX = 2130837605;

	public static final int iconIdaY = 2130837606;

	public static final int iconIdaZ = 2130837607;

	/**
	 * Second two-letter block. k = 1 gives index 104, so iconIdba holds 2130837504 + 104 =
	 * 2130837608, exactly one more than iconIdaZ just above it.
	 */
	public static final int iconIdba = 2130837608;

	public static final int iconIdbb = 2130837609;

	public static final int iconIdbc = 2130837610;

	public static final int iconIdbd = 2130837611;

	public static final int iconIdbe = 2130837612;

	public static final int iconIdbf = 2130837613;

	public static final int iconIdbg = 2130837614;

	public static final int iconIdbh = 2130837615;

	public static final int iconIdbi = 2130837616;

	public static final int iconIdbj = 2130837617;

	public static final int iconIdbk = 2130837618;

	public static final int iconIdbl = 2130837619;

	public static final int iconIdbm = 2130837620;

	public static final int iconIdbn = 2130837621;

	public static final int iconIdbo = 2130837622;

	public static final int iconIdbp = 2130837623;

	public static final int iconIdbq = 2130837624;

	public static final int iconIdbr = 2130837625;

	public static final int iconIdbs = 2130837626;

	public static final int iconIdbt = 2130837627;

	public static final int iconIdbu = 2130837628;

	public static final int iconIdbv = 2130837629;

	public static final int iconIdbw = 2130837630;

	public static final int iconIdbx = 2130837631;

	public static final int iconIdby = 2130837632;

	public static final int iconIdbz = 2130837633;

	/**
	 * A name maps to its index as 52 × (k + 1) + j, where j is the second letter's place in
	 * a..zA..Z. For bA, k = 1 and j = 26, giving 104 + 26 = 130 and value 2130837634.
	 */
	public static final int iconIdbA = 2130837634;

	public static final int iconIdbB = 2130837635;

	public static final int iconIdbC = 2130837636;

	public static final int iconIdbD = 2130837637;

	public static final int iconIdbE = 2130837638;

	public static final int iconIdbF = 2130837639;

	public static final int iconIdbG = 2130837640;

	public static final int iconIdbH = 2130837641;

	public static final int iconIdbI = 2130837642;

	public static final int iconIdbJ = 2130837643;

	public static final int iconIdbK = 2130837644;

	public static final int iconIdbL = 2130837645;

	public static final int iconIdbM = 2130837646;

	public static final int iconIdbN = 2130837647;

	public static final int iconIdbO = 2130837648;

	public static final int iconIdbP = 2130837649;

	public static final int iconIdbQ = 2130837650;

	public static final int iconIdbR = 2130837651;

	public static final int iconIdbS = 2130837652;

	public static final int iconIdbT = 2130837653;

	public static final int iconIdbU = 2130837654;

	public static final int iconIdbV = 2130837655;

	public static final int iconIdbW = 2130837656;

	public static final int iconIdbX = 2130837657;

	public static final int iconIdbY = 2130837658;

	public static final int iconIdbZ = 2130837659;

	/**
	 * Block k = 2 starts at index 156 with value 2130837660. The worked arithmetic in these
	 * comments holds only while the numbering stays gap-free. A new constant keeps both the names
	 * and the values in step only if it is appended after the last field.
	 */
	public static final int iconIdca = 2130837660;

	public static final int iconIdcb = 2130837661;

	public static final int iconIdcc = 2130837662;

	public static final int iconIdcd = 2130837663;

	public static final int iconIdce = 2130837664;

	public static final int iconIdcf = 2130837665;

	public static final int iconIdcg = 2130837666;

	public static final int iconIdch = 2130837667;

	public static final int iconIdci = 2130837668;

	public static final int iconIdcj = 2130837669;

	public static final int iconIdck = 2130837670;

	public static final int iconIdcl = 2130837671;

	public static final int iconIdcm = 2130837672;

	public static final int iconIdcn = 2130837673;

	public static final int iconIdco = 2130837674;

	public static final int iconIdcp = 2130837675;

	public static final int iconIdcq = 2130837676;

	public static final int iconIdcr = 2130837677;

	public static final int iconIdcs = 2130837678;

	public static final int iconIdct = 2130837679;

	public static final int iconIdcu = 2130837680;

	public static final int iconIdcv = 2130837681;

	public static final int iconIdcw = 2130837682;

	public static final int iconIdcx = 2130837683;

	public static final int iconIdcy = 2130837684;

	/**
	 * Worked check for a lower-case second letter: cz has k = 2 and j = 25. That gives 52 × 3 + 25
	 * = 181, and 2130837504 + 181 = 2130837685, matching the literal.
	 */
	public static final int iconIdcz = 2130837685;

	public static final int iconIdcA = 2130837686;

	public static final int iconIdcB = 2130837687;

	public static final int iconIdcC = 2130837688;

	public static final int iconIdcD = 2130837689;

	public static final int iconIdcE = 2130837690;

	public static final int iconIdcF = 2130837691;

	public static final int iconIdcG = 2130837692;

	public static final int iconIdcH = 2130837693;

	public static final int iconIdcI = 2130837694;

	public static final int iconIdcJ = 2130837695;

	public static final int iconIdcK = 2130837696;

	public static final int iconIdcL = 2130837697;

	public static final int iconIdcM = 2130837698;

	public static final int iconIdcN = 2130837699;

	public static final int iconIdcO = 2130837700;

	public static final int iconIdcP = 2130837701;

	public static final int iconIdcQ = 2130837702;

	public static final int iconIdcR = 2130837703;

	public static final int iconIdcS = 2130837704;

	public static final int iconIdcT = 2130837705;

	public static final int iconIdcU = 2130837706;

	public static final int iconIdcV = 2130837707;

	public static final int iconIdcW = 2130837708;

	public static final int iconIdcX = 2130837709;

	public static final int iconIdcY = 2130837710;

	public static final int iconIdcZ = 2130837711;

	/**
	 * Block k = 3 starts at index 208 with value 2130837712.
	 */
	public static final int iconIdda = 2130837712;

	public static final int iconIddb = 2130837713;

	public static final int iconIddc = 2130837714;

	public static final int iconIddd = 2130837715;

	public static final int iconIdde = 2130837716;

	public static final int iconIddf = 2130837717;

	public static final int iconIddg = 2130837718;

	public static final int iconIddh = 2130837719;

	public static final int iconIddi = 2130837720;

	public static final int iconIddj = 2130837721;

	public static final int iconIddk = 2130837722;

	public static final int iconIddl = 2130837723;

	public static final int iconIddm = 2130837724;

	public static final int iconIddn = 2130837725;

	/**
	 * The spelling breaks here. The field between iconIddn and iconIddp is iconIdDo, with an
	 * upper-case D. Its value 2130837726 still follows iconIddn's 2130837725, at index 222. Code
	 * that builds the name from the regular pattern (iconIddo) will not compile, so this spelling
	 * must be used as it stands.
	 */
	public static final int iconIdDo = 2130837726;

	public static final int iconIddp = 2130837727;

	public static final int iconIddq = 2130837728;

	public static final int iconIddr = 2130837729;

	public static final int iconIdds = 2130837730;

	public static final int iconIddt = 2130837731;

	public static final int iconIddu = 2130837732;

	public static final int iconIddv = 2130837733;

	public static final int iconIddw = 2130837734;

	public static final int iconIddx = 2130837735;

	public static final int iconIddy = 2130837736;

	public static final int iconIddz = 2130837737;

	/**
	 * For dA, k = 3 and j = 26 give index 156 + 26 + 52 = 234, which is 208 + 26. The value is
	 * 2130837738.
	 */
	public static final int iconIddA = 2130837738;

	public static final int iconIddB = 2130837739;

	public static final int iconIddC = 2130837740;

	public static final int iconIddD = 2130837741;

	public static final int iconIddE = 2130837742;

	public static final int iconIddF = 2130837743;

	public static final int iconIddG = 2130837744;

	public static final int iconIddH = 2130837745;

	public static final int iconIddI = 2130837746;

	public static final int iconIddJ = 2130837747;

	public static final int iconIddK = 2130837748;

	public static final int iconIddL = 2130837749;

	public static final int iconIddM = 2130837750;

	public static final int iconIddN = 2130837751;

	public static final int iconIddO = 2130837752;

	public static final int iconIddP = 2130837753;

	public static final int iconIddQ = 2130837754;

	public static final int iconIddR = 2130837755;

	public static final int iconIddS = 2130837756;

	public static final int iconIddT = 2130837757;

	public static final int iconIddU = 2130837758;

	public static final int iconIddV = 2130837759;

	public static final int iconIddW = 2130837760;

	public static final int iconIddX = 2130837761;

	public static final int iconIddY = 2130837762;

	public static final int iconIddZ = 2130837763;

	/**
	 * Block k = 4 starts at index 260 with value 2130837764.
	 */
	public static final int iconIdea = 2130837764;

	public static final int iconIdeb = 2130837765;

	public static final int iconIdec = 2130837766;

	public static final int iconIded = 2130837767;

	public static final int iconIdee = 2130837768;

	public static final int iconIdef = 2130837769;

	public static final int iconIdeg = 2130837770;

	public static final int iconIdeh = 2130837771;

	public static final int iconIdei = 2130837772;

	public static final int iconIdej = 2130837773;

	public static final int iconIdek = 2130837774;

	public static final int iconIdel = 2130837775;

	public static final int iconIdem = 2130837776;

	public static final int iconIden = 2130837777;

	public static final int iconIdeo = 2130837778;

	public static final int iconIdep = 2130837779;

	public static final int iconIdeq = 2130837780;

	public static final int iconIder = 2130837781;

	public static final int iconIdes = 2130837782;

	public static final int iconIdet = 2130837783;

	public static final int iconIdeu = 2130837784;

	public static final int iconIdev = 2130837785;

	public static final int iconIdew = 2130837786;

	public static final int iconIdex = 2130837787;

	public static final int iconIdey = 2130837788;

	public static final int iconIdez = 2130837789;

	/**
	 * eA is index 260 + 26 = 286 and holds 2130837790.
	 */
	public static final int iconIdeA = 2130837790;

	public static final int iconIdeB = 2130837791;

	public static final int iconIdeC = 2130837792;

	public static final int iconIdeD = 2130837793;

	public static final int iconIdeE = 2130837794;

	public static final int iconIdeF = 2130837795;

	public static final int iconIdeG = 2130837796;

	public static final int iconIdeH = 2130837797;

	public static final int iconIdeI = 2130837798;

	public static final int iconIdeJ = 2130837799;

	public static final int iconIdeK = 2130837800;

	public static final int iconIdeL = 2130837801;

	public static final int iconIdeM = 2130837802;

	public static final int iconIdeN = 2130837803;

	public static final int iconIdeO = 2130837804;

	public static final int iconIdeP = 2130837805;

	public static final int iconIdeQ = 2130837806;

	public static final int iconIdeR = 2130837807;

	public static final int iconIdeS = 2130837808;

	public static final int iconIdeT = 2130837809;

	public static final int iconIdeU = 2130837810;

	public static final int iconIdeV = 2130837811;

	public static final int iconIdeW = 2130837812;

	public static final int iconIdeX = 2130837813;

	public static final int iconIdeY = 2130837814;

	public static final int iconIdeZ = 2130837815;

	/**
	 * Block k = 5 starts at index 312 with value 2130837816.
	 */
	public static final int iconIdfa = 2130837816;

	public static final int iconIdfb = 2130837817;

	public static final int iconIdfc = 2130837818;

	public static final int iconIdfd = 2130837819;

	public static final int iconIdfe = 2130837820;

	public static final int iconIdff = 2130837821;

	public static final int iconIdfg = 2130837822;

	public static final int iconIdfh = 2130837823;

	public static final int iconIdfi = 2130837824;

	public static final int iconIdfj = 2130837825;

	public static final int iconIdfk = 2130837826;

	public static final int iconIdfl = 2130837827;

	public static final int iconIdfm = 2130837828;

	public static final int iconIdfn = 2130837829;

	public static final int iconIdfo = 2130837830;

	public static final int iconIdfp = 2130837831;

	public static final int iconIdfq = 2130837832;

	public static final int iconIdfr = 2130837833;

	public static final int iconIdfs = 2130837834;

	public static final int iconIdft = 2130837835;

	public static final int iconIdfu = 2130837836;

	public static final int iconIdfv = 2130837837;

	public static final int iconIdfw = 2130837838;

	public static final int iconIdfx = 2130837839;

	public static final int iconIdfy = 2130837840;

	public static final int iconIdfz = 2130837841;

	/**
	 * fA is index 312 + 26 = 338 and holds 2130837842.
	 */
	public static final int iconIdfA = 2130837842;

	public static final int iconIdfB = 2130837843;

	public static final int iconIdfC = 2130837844;

	public static final int iconIdfD = 2130837845;

	public static final int iconIdfE = 2130837846;

	public static final int iconIdfF = 2130837847;

	public static final int iconIdfG = 2130837848;

	public static final int iconIdfH = 2130837849;

	public static final int iconIdfI = 2130837850;

	public static final int iconIdfJ = 2130837851;

	public static final int iconIdfK = 2130837852;

	public static final int iconIdfL = 2130837853;

	public static final int iconIdfM = 2130837854;

	public static final int iconIdfN = 2130837855;

	public static final int iconIdfO = 2130837856;

	public static final int iconIdfP = 2130837857;

	public static final int iconIdfQ = 2130837858;

	public static final int iconIdfR = 2130837859;

	public static final int iconIdfS = 2130837860;

	public static final int iconIdfT = 2130837861;

	public static final int iconIdfU = 2130837862;

	public static final int iconIdfV = 2130837863;

	public static final int iconIdfW = 2130837864;

	public static final int iconIdfX = 2130837865;

	public static final int iconIdfY = 2130837866;

	public static final int iconIdfZ = 2130837867;

	/**
	 * Block k = 6 starts at index 364 with value 2130837868.
	 */
	public static final int iconIdga = 2130837868;

	public static final int iconIdgb = 2130837869;

	public static final int iconIdgc = 2130837870;

	public static final int iconIdgd = 2130837871;

	public static final int iconIdge = 2130837872;

	public static final int iconIdgf = 2130837873;

	public static final int iconIdgg = 2130837874;

	public static final int iconIdgh = 2130837875;

	public static final int iconIdgi = 2130837876;

	public static final int iconIdgj = 2130837877;

	public static final int iconIdgk = 2130837878;

	public static final int iconIdgl = 2130837879;

	public static final int iconIdgm = 2130837880;

	public static final int iconIdgn = 2130837881;

	public static final int iconIdgo = 2130837882;

	public static final int iconIdgp = 2130837883;

	public static final int iconIdgq = 2130837884;

	public static final int iconIdgr = 2130837885;

	public static final int iconIdgs = 2130837886;

	public static final int iconIdgt = 2130837887;

	public static final int iconIdgu = 2130837888;

	public static final int iconIdgv = 2130837889;

	public static final int iconIdgw = 2130837890;

	public static final int iconIdgx = 2130837891;

	public static final int iconIdgy = 2130837892;

	public static final int iconIdgz = 2130837893;

	public static final int iconIdgA = 2130837894;

	public static final int iconIdgB = 2130837895;

	public static final int iconIdgC = 2130837896;

	public static final int iconIdgD = 2130837897;

	public static final int iconIdgE = 2130837898;

	public static final int iconIdgF = 2130837899;

	public static final int iconIdgG = 2130837900;

	public static final int iconIdgH = 2130837901;

	public static final int iconIdgI = 2130837902;

	public static final int iconIdgJ = 2130837903;

	public static final int iconIdgK = 2130837904;

	public static final int iconIdgL = 2130837905;

	public static final int iconIdgM = 2130837906;

	public static final int iconIdgN = 2130837907;

	public static final int iconIdgO = 2130837908;

	public static final int iconIdgP = 2130837909;

	/**
	 * Worked check for an upper-case second letter: gQ has k = 6 and j = 26 + 16 = 42. That gives
	 * 364 + 42 = 406, and 2130837504 + 406 = 2130837910, matching the literal.
	 */
	public static final int iconIdgQ = 2130837910;

	public static final int iconIdgR = 2130837911;

	public static final int iconIdgS = 2130837912;

	public static final int iconIdgT = 2130837913;

	public static final int iconIdgU = 2130837914;

	public static final int iconIdgV = 2130837915;

	public static final int iconIdgW = 2130837916;

	public static final int iconIdgX = 2130837917;

	public static final int iconIdgY = 2130837918;

	public static final int iconIdgZ = 2130837919;

	/**
	 * Block k = 7 starts at index 416 with value 2130837920.
	 */
	public static final int iconIdha = 2130837920;

	public static final int iconIdhb = 2130837921;

	public static final int iconIdhc = 2130837922;

	public static final int iconIdhd = 2130837923;

	public static final int iconIdhe = 2130837924;

	public static final int iconIdhf = 2130837925;

	public static final int iconIdhg = 2130837926;

	public static final int iconIdhh = 2130837927;

	public static final int iconIdhi = 2130837928;

	public static final int iconIdhj = 2130837929;

	public static final int iconIdhk = 2130837930;

	public static final int iconIdhl = 2130837931;

	public static final int iconIdhm = 2130837932;

	public static final int iconIdhn = 2130837933;

	public static final int iconIdho = 2130837934;

	public static final int iconIdhp = 2130837935;

	public static final int iconIdhq = 2130837936;

	public static final int iconIdhr = 2130837937;

	public static final int iconIdhs = 2130837938;

	public static final int iconIdht = 2130837939;

	public static final int iconIdhu = 2130837940;

	public static final int iconIdhv = 2130837941;

	public static final int iconIdhw = 2130837942;

	public static final int iconIdhx = 2130837943;

	public static final int iconIdhy = 2130837944;

	public static final int iconIdhz = 2130837945;

	/**
	 * hA is index 416 + 26 = 442 and holds 2130837946.
	 */
	public static final int iconIdhA = 2130837946;

	public static final int iconIdhB = 2130837947;

	public static final int iconIdhC = 2130837948;

	public static final int iconIdhD = 2130837949;

	public static final int iconIdhE = 2130837950;

	public static final int iconIdhF = 2130837951;

	public static final int iconIdhG = 2130837952;

	public static final int iconIdhH = 2130837953;

	public static final int iconIdhI = 2130837954;

	public static final int iconIdhJ = 2130837955;

	public static final int iconIdhK = 2130837956;

	public static final int iconIdhL = 2130837957;

	public static final int iconIdhM = 2130837958;

	public static final int iconIdhN = 2130837959;

	public static final int iconIdhO = 2130837960;

	public static final int iconIdhP = 2130837961;

	public static final int iconIdhQ = 2130837962;

	public static final int iconIdhR = 2130837963;

	public static final int iconIdhS = 2130837964;

	public static final int iconIdhT = 2130837965;

	public static final int iconIdhU = 2130837966;

	public static final int iconIdhV = 2130837967;

	public static final int iconIdhW = 2130837968;

	public static final int iconIdhX = 2130837969;

	public static final int iconIdhY = 2130837970;

	public static final int iconIdhZ = 2130837971;

	/**
	 * Block k = 8 starts at index 468 with value 2130837972.
	 */
	public static final int iconIdia = 2130837972;

	public static final int iconIdib = 2130837973;

	public static final int iconIdic = 2130837974;

	public static final int iconIdid = 2130837975;

	public static final int iconIdie = 2130837976;

	/**
	 * The second spelling break: the field after iconIdie is iconIdIf, with an upper-case I. It
	 * still holds the next value in sequence, 2130837977 at index 473, and iconIdig carries on the
	 * lower-case pattern after it.
	 */
	public static final int iconIdIf = 2130837977;

	public static final int iconIdig = 2130837978;

	public static final int iconIdih = 2130837979;

	public static final int iconIdii = 2130837980;

	public static final int iconIdij = 2130837981;

	public static final int iconIdik = 2130837982;

	public static final int iconIdil = 2130837983;

	public static final int iconIdim = 2130837984;

	public static final int iconIdin = 2130837985;

	public static final int iconIdio = 2130837986;

	public static final int iconIdip = 2130837987;

	public static final int iconIdiq = 2130837988;

	public static final int iconIdir = 2130837989;

	public static final int iconIdis = 2130837990;

	public static final int iconIdit = 2130837991;

	public static final int iconIdiu = 2130837992;

	public static final int iconIdiv = 2130837993;

	public static final int iconIdiw = 2130837994;

	public static final int iconIdix = 2130837995;

	public static final int iconIdiy = 2130837996;

	public static final int iconIdiz = 2130837997;

	public static final int iconIdiA = 2130837998;

	public static final int iconIdiB = 2130837999;

	/**
	 * iC is index 468 + 28 = 496, since C is j = 28. Its value 2130838000 is the first to reach
	 * that round figure.
	 */
	public static final int iconIdiC = 2130838000;

	public static final int iconIdiD = 2130838001;

	public static final int iconIdiE = 2130838002;

	public static final int iconIdiF = 2130838003;

	public static final int iconIdiG = 2130838004;

	public static final int iconIdiH = 2130838005;

	public static final int iconIdiI = 2130838006;

	public static final int iconIdiJ = 2130838007;

	public static final int iconIdiK = 2130838008;

	public static final int iconIdiL = 2130838009;

	public static final int iconIdiM = 2130838010;

	public static final int iconIdiN = 2130838011;

	public static final int iconIdiO = 2130838012;

	public static final int iconIdiP = 2130838013;

	public static final int iconIdiQ = 2130838014;

	public static final int iconIdiR = 2130838015;

	public static final int iconIdiS = 2130838016;

	public static final int iconIdiT = 2130838017;

	public static final int iconIdiU = 2130838018;

	public static final int iconIdiV = 2130838019;

	public static final int iconIdiW = 2130838020;

	public static final int iconIdiX = 2130838021;

	public static final int iconIdiY = 2130838022;

	/**
	 * iZ closes block k = 8 at index 468 + 51 = 519 with 2130838023, one below iconIdja.
	 */
	public static final int iconIdiZ = 2130838023;

	/**
	 * The last block, k = 9, starts at index 520 with value 2130838024 and is partial. Only ja
	 * through je exist, at indexes 520 to 524.
	 */
	public static final int iconIdja = 2130838024;

	public static final int iconIdjb = 2130838025;

	public static final int iconIdjc = 2130838026;

	public static final int iconIdjd = 2130838027;

	/**
	 * Last field, index 524, value 2130838028. Because the values ascend by one with no gaps,
	 * every int from 2130837504 through 2130838028 belongs to exactly one field here. A range
	 * check between iconIda and this field therefore matches exactly this set. Appending fields
	 * stays inside the int range for another 2147483647 − 2130838028 = 16645619 values.
	 */
	public static final int iconIdje = 2130838028;

}
