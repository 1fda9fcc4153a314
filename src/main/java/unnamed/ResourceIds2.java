/*
 * Holds a flat table of named int constants and nothing else: no methods, no mutable state and no
 * lookup logic. Each field is public static final and initialized with a hex literal, so each is a
 * compile-time constant that other classes read by name. Java copies such values into the class
 * files that reference them, so changing a number here takes effect elsewhere only after those
 * classes are recompiled. Every value shares the same upper sixteen bits, 0x7f05, and the values
 * differ only in the low bits.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries no data of its own because every field is
 * static.
 */
public final class ResourceIds2 {
    /**
     * Worked conversion: 0x7f05002c is 2131034156 in decimal, the form that string concatenation
     * or Integer.toString prints. The arithmetic is 0x7f05 times 65536, which gives 2131034112,
     * plus 0x2c, which is 44.
     */
    public static final int resourceIdA = 0x7f05002c;
    public static final int resourceIdB = 0x7f05002d;
    public static final int resourceIdC = 0x7f05002f;
    /**
     * Fields are declared in name order, not value order. resourceIdD (0x7f050022) is 10 smaller
     * than resourceIdA (0x7f05002c) above it. Code that needs the values sorted, or needs to find
     * a name from a value, must build that itself. Reflection's getDeclaredFields promises no
     * particular order either.
     */
    public static final int resourceIdD = 0x7f050022;
    public static final int resourceIdE = 0x7f050023;
    public static final int resourceIdF = 0x7f050025;
    public static final int resourceIdG = 0x7f05011e;
    public static final int resourceIdH = 0x7f050120;
    /**
     * Name order and value order happen to agree for six fields here: resourceIdI through
     * resourceIdN run from 0x7f0501ed to 0x7f0501f2, which is 2131034605 to 2131034610. This is a
     * local run, not a pattern, because resourceIdO drops back to 0x7f05007d.
     */
    public static final int resourceIdI = 0x7f0501ed;
    public static final int resourceIdJ = 0x7f0501ee;
    public static final int resourceIdK = 0x7f0501ef;
    public static final int resourceIdL = 0x7f0501f0;
    public static final int resourceIdM = 0x7f0501f1;
    public static final int resourceIdN = 0x7f0501f2;
    public static final int resourceIdO = 0x7f05007d;
    public static final int resourceIdP = 0x7f050036;
    public static final int resourceIdQ = 0x7f050048;
    public static final int resourceIdR = 0x7f050039;
    public static final int resourceIdS = 0x7f05003b;
    public static final int resourceIdT = 0x7f05003a;
    public static final int resourceIdU = 0x7f05003e;
    public static final int resourceIdV = 0x7f050041;
    public static final int resourceIdW = 0x7f05003f;
    public static final int resourceIdX = 0x7f05003d;
    public static final int resourceIdY = 0x7f050038;
    public static final int resourceIdZ = 0x7f050034;
    /**
     * resourceIda differs from resourceIdA only in letter case. Java names are case-sensitive, so
     * these are separate constants with different values, 0x7f05000c and 0x7f05002c. A wrong
     * capital letter compiles without complaint and silently selects the other value.
     */
    public static final int resourceIda = 0x7f05000c;
    public static final int resourceIdaA = 0x7f050059;
    public static final int resourceIdaB = 0x7f050051;
    /**
     * Integer.toHexString(resourceIdaC) yields 7f050263, while String.valueOf yields 2131034723. A
     * decimal number seen in a log or debugger matches a field here only after converting it back
     * to hex.
     */
    public static final int resourceIdaC = 0x7f050263;
    public static final int resourceIdaD = 0x7f05026a;
    public static final int resourceIdaE = 0x7f05026c;
    public static final int resourceIdaF = 0x7f05026f;
    public static final int resourceIdaG = 0x7f050273;
    public static final int resourceIdaH = 0x7f050276;
    public static final int resourceIdaI = 0x7f0501b3;
    public static final int resourceIdaJ = 0x7f050031;
    public static final int resourceIdaK = 0x7f050032;
    public static final int resourceIdaL = 0x7f050042;
    public static final int resourceIdaM = 0x7f050187;
    public static final int resourceIdaN = 0x7f050198;
    public static final int resourceIdaO = 0x7f05019a;
    public static final int resourceIdaP = 0x7f05019c;
    public static final int resourceIdaQ = 0x7f05019e;
    public static final int resourceIdaR = 0x7f0501a0;
    public static final int resourceIdaS = 0x7f0501a2;
    public static final int resourceIdaT = 0x7f0501a4;
    public static final int resourceIdaU = 0x7f0501a6;
    public static final int resourceIdaV = 0x7f0501a8;
    public static final int resourceIdaW = 0x7f0501ac;
    public static final int resourceIdaX = 0x7f050188;
    public static final int resourceIdaY = 0x7f0501ae;
    public static final int resourceIdaZ = 0x7f050191;
    public static final int resourceIdaa = 0x7f050035;
    public static final int resourceIdab = 0x7f050040;
    public static final int resourceIdac = 0x7f05003c;
    public static final int resourceIdad = 0x7f050037;
    public static final int resourceIdae = 0x7f05013f;
    public static final int resourceIdaf = 0x7f050140;
    public static final int resourceIdag = 0x7f050141;
    public static final int resourceIdah = 0x7f05007f;
    public static final int resourceIdai = 0x7f05004a;
    public static final int resourceIdaj = 0x7f05020f;
    public static final int resourceIdak = 0x7f050213;
    public static final int resourceIdal = 0x7f050217;
    public static final int resourceIdam = 0x7f05021b;
    public static final int resourceIdan = 0x7f05021f;
    public static final int resourceIdao = 0x7f050223;
    public static final int resourceIdap = 0x7f050269;
    public static final int resourceIdaq = 0x7f05004e;
    public static final int resourceIdar = 0x7f050053;
    public static final int resourceIdas = 0x7f050054;
    public static final int resourceIdat = 0x7f05004f;
    public static final int resourceIdau = 0x7f05024b;
    public static final int resourceIdav = 0x7f050055;
    public static final int resourceIdaw = 0x7f050050;
    public static final int resourceIdax = 0x7f050056;
    public static final int resourceIday = 0x7f050057;
    public static final int resourceIdaz = 0x7f050058;
    /**
     * These fields are constant expressions, so they can serve as case labels in a switch. If two
     * labels in one switch resolve to the same int, javac rejects them as duplicates, so a changed
     * value that collides with another shows up at compile time wherever both appear in the same
     * switch.
     */
    public static final int resourceIdb = 0x7f05000e;
    public static final int resourceIdbA = 0x7f050095;
    public static final int resourceIdbB = 0x7f050161;
    public static final int resourceIdbC = 0x7f050064;
    public static final int resourceIdbD = 0x7f0500dd;
    public static final int resourceIdbE = 0x7f05005e;
    public static final int resourceIdbF = 0x7f050067;
    public static final int resourceIdbG = 0x7f0500b2;
    public static final int resourceIdbH = 0x7f05006a;
    public static final int resourceIdbI = 0x7f05010e;
    public static final int resourceIdbJ = 0x7f050068;
    public static final int resourceIdbK = 0x7f05004b;
    public static final int resourceIdbL = 0x7f05004c;
    public static final int resourceIdbM = 0x7f0500cf;
    public static final int resourceIdbN = 0x7f050164;
    public static final int resourceIdbO = 0x7f050165;
    public static final int resourceIdbP = 0x7f0500e9;
    public static final int resourceIdbQ = 0x7f0502a4;
    public static final int resourceIdbR = 0x7f050283;
    public static final int resourceIdbS = 0x7f050267;
    public static final int resourceIdbT = 0x7f0502a2;
    public static final int resourceIdbU = 0x7f050282;
    public static final int resourceIdbV = 0x7f050266;
    public static final int resourceIdbW = 0x7f050277;
    public static final int resourceIdbX = 0x7f050265;
    public static final int resourceIdbY = 0x7f05009e;
    public static final int resourceIdbZ = 0x7f050033;
    public static final int resourceIdba = 0x7f050192;
    public static final int resourceIdbb = 0x7f050193;
    public static final int resourceIdbc = 0x7f050194;
    public static final int resourceIdbd = 0x7f050195;
    public static final int resourceIdbe = 0x7f050196;
    public static final int resourceIdbf = 0x7f050197;
    public static final int resourceIdbg = 0x7f05007e;
    public static final int resourceIdbh = 0x7f05006e;
    public static final int resourceIdbi = 0x7f05008f;
    public static final int resourceIdbj = 0x7f05006d;
    public static final int resourceIdbk = 0x7f050070;
    public static final int resourceIdbl = 0x7f050087;
    public static final int resourceIdbm = 0x7f050088;
    public static final int resourceIdbn = 0x7f050076;
    public static final int resourceIdbo = 0x7f050086;
    public static final int resourceIdbp = 0x7f050071;
    public static final int resourceIdbq = 0x7f05006b;
    public static final int resourceIdbr = 0x7f05006c;
    public static final int resourceIdbs = 0x7f0500a3;
    public static final int resourceIdbt = 0x7f050092;
    public static final int resourceIdbu = 0x7f050096;
    public static final int resourceIdbv = 0x7f050245;
    public static final int resourceIdbw = 0x7f050090;
    public static final int resourceIdbx = 0x7f050097;
    public static final int resourceIdby = 0x7f050093;
    public static final int resourceIdbz = 0x7f050094;
    public static final int resourceIdc = 0x7f050003;
    public static final int resourceIdcA = 0x7f0500a7;
    public static final int resourceIdcB = 0x7f0500a6;
    public static final int resourceIdcC = 0x7f0500aa;
    public static final int resourceIdcD = 0x7f0500ab;
    public static final int resourceIdcE = 0x7f0500ac;
    public static final int resourceIdcF = 0x7f0500ad;
    public static final int resourceIdcG = 0x7f0500a9;
    public static final int resourceIdcH = 0x7f050065;
    public static final int resourceIdcI = 0x7f05010d;
    public static final int resourceIdcJ = 0x7f050190;
    public static final int resourceIdcK = 0x7f0500af;
    public static final int resourceIdcL = 0x7f0501b2;
    public static final int resourceIdcM = 0x7f0501b6;
    public static final int resourceIdcN = 0x7f0500c3;
    public static final int resourceIdcO = 0x7f0500c1;
    public static final int resourceIdcP = 0x7f0500c2;
    public static final int resourceIdcQ = 0x7f0502a5;
    public static final int resourceIdcR = 0x7f05027a;
    public static final int resourceIdcS = 0x7f0502a6;
    public static final int resourceIdcT = 0x7f0500d0;
    public static final int resourceIdcU = 0x7f0500d4;
    public static final int resourceIdcV = 0x7f0500d8;
    public static final int resourceIdcW = 0x7f0501aa;
    public static final int resourceIdcX = 0x7f050279;
    public static final int resourceIdcY = 0x7f05024a;
    public static final int resourceIdcZ = 0x7f0500c9;
    public static final int resourceIdca = 0x7f050104;
    public static final int resourceIdcb = 0x7f05001b;
    public static final int resourceIdcc = 0x7f05014b;
    public static final int resourceIdcd = 0x7f05015a;
    public static final int resourceIdce = 0x7f0500a0;
    public static final int resourceIdcf = 0x7f050047;
    public static final int resourceIdcg = 0x7f05005a;
    public static final int resourceIdch = 0x7f05005d;
    public static final int resourceIdci = 0x7f05005c;
    public static final int resourceIdcj = 0x7f05005b;
    public static final int resourceIdck = 0x7f0500a4;
    public static final int resourceIdcl = 0x7f0500a5;
    public static final int resourceIdcm = 0x7f0501f4;
    public static final int resourceIdcn = 0x7f050292;
    public static final int resourceIdco = 0x7f0501f3;
    public static final int resourceIdcp = 0x7f0501f8;
    public static final int resourceIdcq = 0x7f0501f7;
    public static final int resourceIdcr = 0x7f050293;
    public static final int resourceIdcs = 0x7f0501f5;
    public static final int resourceIdct = 0x7f0501f6;
    public static final int resourceIdcu = 0x7f05009f;
    public static final int resourceIdcv = 0x7f0500a2;
    public static final int resourceIdcw = 0x7f0501fa;
    public static final int resourceIdcx = 0x7f05007c;
    public static final int resourceIdcy = 0x7f0500a8;
    public static final int resourceIdcz = 0x7f0500ae;
    public static final int resourceIdd = 0x7f05000b;
    public static final int resourceIddA = 0x7f0500bc;
    public static final int resourceIddB = 0x7f050049;
    public static final int resourceIddC = 0x7f05008a;
    public static final int resourceIddD = 0x7f050183;
    public static final int resourceIddE = 0x7f05008b;
    public static final int resourceIddF = 0x7f0500ca;
    public static final int resourceIddG = 0x7f0500cb;
    public static final int resourceIddH = 0x7f0500cc;
    public static final int resourceIddI = 0x7f0500cd;
    public static final int resourceIddJ = 0x7f0500ce;
    public static final int resourceIddK = 0x7f05012b;
    public static final int resourceIddL = 0x7f05012c;
    public static final int resourceIddM = 0x7f0501d7;
    public static final int resourceIddN = 0x7f0500fc;
    public static final int resourceIddO = 0x7f05001e;
    public static final int resourceIddP = 0x7f050015;
    public static final int resourceIddQ = 0x7f050167;
    public static final int resourceIddR = 0x7f050182;
    public static final int resourceIddS = 0x7f05016a;
    public static final int resourceIddT = 0x7f05016d;
    public static final int resourceIddU = 0x7f050170;
    public static final int resourceIddV = 0x7f050173;
    public static final int resourceIddW = 0x7f050176;
    public static final int resourceIddX = 0x7f050179;
    public static final int resourceIddY = 0x7f05017c;
    public static final int resourceIddZ = 0x7f05017f;
    public static final int resourceIdda = 0x7f0500a1;
    public static final int resourceIddb = 0x7f0500bf;
    public static final int resourceIddc = 0x7f0500c0;
    public static final int resourceIddd = 0x7f05009a;
    public static final int resourceIdde = 0x7f0500ec;
    public static final int resourceIddf = 0x7f050109;
    public static final int resourceIddg = 0x7f050072;
    public static final int resourceIddh = 0x7f05008e;
    public static final int resourceIddi = 0x7f05009c;
    public static final int resourceIddj = 0x7f05024c;
    public static final int resourceIddk = 0x7f0502ab;
    public static final int resourceIddl = 0x7f05015b;
    public static final int resourceIddm = 0x7f05014c;
    public static final int resourceIddn = 0x7f0500e3;
    /**
     * resourceIdDo has a capital D after the prefix, unlike its neighbours resourceIddn and
     * resourceIddp. References must use this exact spelling, because resourceIddo names no field
     * in this class.
     */
    public static final int resourceIdDo = 0x7f0500e4;
    public static final int resourceIddp = 0x7f0500e6;
    public static final int resourceIddq = 0x7f0500e5;
    public static final int resourceIddr = 0x7f0500e0;
    public static final int resourceIdds = 0x7f0500df;
    public static final int resourceIddt = 0x7f05001c;
    public static final int resourceIddu = 0x7f0500e7;
    public static final int resourceIddv = 0x7f0500e2;
    public static final int resourceIddw = 0x7f0500e8;
    public static final int resourceIddx = 0x7f05010c;
    public static final int resourceIddy = 0x7f0500e1;
    public static final int resourceIddz = 0x7f0500bb;
    public static final int resourceIde = 0x7f05007a;
    public static final int resourceIdeA = 0x7f0500f8;
    public static final int resourceIdeB = 0x7f0500f2;
    public static final int resourceIdeC = 0x7f0500f3;
    public static final int resourceIdeD = 0x7f0500f5;
    public static final int resourceIdeE = 0x7f0500f7;
    public static final int resourceIdeF = 0x7f050099;
    public static final int resourceIdeG = 0x7f0500f9;
    public static final int resourceIdeH = 0x7f050227;
    public static final int resourceIdeI = 0x7f050228;
    public static final int resourceIdeJ = 0x7f050103;
    public static final int resourceIdeK = 0x7f050226;
    public static final int resourceIdeL = 0x7f050139;
    public static final int resourceIdeM = 0x7f050114;
    public static final int resourceIdeN = 0x7f050229;
    public static final int resourceIdeO = 0x7f05022e;
    public static final int resourceIdeP = 0x7f05022a;
    public static final int resourceIdeQ = 0x7f05022b;
    public static final int resourceIdeR = 0x7f05022c;
    public static final int resourceIdeS = 0x7f05022d;
    public static final int resourceIdeT = 0x7f0500d1;
    public static final int resourceIdeU = 0x7f0500d5;
    public static final int resourceIdeV = 0x7f0500d9;
    public static final int resourceIdeW = 0x7f0500d2;
    public static final int resourceIdeX = 0x7f0500d6;
    public static final int resourceIdeY = 0x7f0500da;
    public static final int resourceIdeZ = 0x7f0500d3;
    public static final int resourceIdea = 0x7f05013e;
    public static final int resourceIdeb = 0x7f050142;
    public static final int resourceIdec = 0x7f0501ab;
    public static final int resourceIded = 0x7f05000d;
    public static final int resourceIdee = 0x7f050011;
    public static final int resourceIdef = 0x7f050270;
    public static final int resourceIdeg = 0x7f050272;
    public static final int resourceIdeh = 0x7f050274;
    public static final int resourceIdei = 0x7f050275;
    public static final int resourceIdej = 0x7f050261;
    public static final int resourceIdek = 0x7f050012;
    public static final int resourceIdel = 0x7f0500c5;
    public static final int resourceIdem = 0x7f050264;
    public static final int resourceIden = 0x7f0500c4;
    public static final int resourceIdeo = 0x7f050268;
    public static final int resourceIdep = 0x7f0500c8;
    public static final int resourceIdeq = 0x7f0500c7;
    public static final int resourceIder = 0x7f05023e;
    public static final int resourceIdes = 0x7f050240;
    public static final int resourceIdet = 0x7f05026e;
    public static final int resourceIdeu = 0x7f0501d2;
    public static final int resourceIdev = 0x7f0502a8;
    public static final int resourceIdew = 0x7f050147;
    public static final int resourceIdex = 0x7f050002;
    public static final int resourceIdey = 0x7f050001;
    public static final int resourceIdez = 0x7f0500f6;
    public static final int resourceIdf = 0x7f050016;
    public static final int resourceIdfA = 0x7f0500b1;
    public static final int resourceIdfB = 0x7f05004d;
    public static final int resourceIdfC = 0x7f0500bd;
    public static final int resourceIdfD = 0x7f05012f;
    public static final int resourceIdfE = 0x7f050077;
    public static final int resourceIdfF = 0x7f050135;
    public static final int resourceIdfG = 0x7f050133;
    public static final int resourceIdfH = 0x7f050137;
    public static final int resourceIdfI = 0x7f050130;
    public static final int resourceIdfJ = 0x7f050134;
    public static final int resourceIdfK = 0x7f050138;
    public static final int resourceIdfL = 0x7f05012e;
    public static final int resourceIdfM = 0x7f050132;
    public static final int resourceIdfN = 0x7f050131;
    public static final int resourceIdfO = 0x7f050136;
    public static final int resourceIdfP = 0x7f050149;
    public static final int resourceIdfQ = 0x7f050144;
    public static final int resourceIdfR = 0x7f050143;
    public static final int resourceIdfS = 0x7f050146;
    public static final int resourceIdfT = 0x7f050145;
    public static final int resourceIdfU = 0x7f05014a;
    public static final int resourceIdfV = 0x7f050081;
    public static final int resourceIdfW = 0x7f050159;
    public static final int resourceIdfX = 0x7f05014e;
    public static final int resourceIdfY = 0x7f050246;
    public static final int resourceIdfZ = 0x7f05014f;
    public static final int resourceIdfa = 0x7f0500d7;
    public static final int resourceIdfb = 0x7f0500db;
    public static final int resourceIdfc = 0x7f050110;
    public static final int resourceIdfd = 0x7f0500be;
    public static final int resourceIdfe = 0x7f050111;
    public static final int resourceIdff = 0x7f05013a;
    public static final int resourceIdfg = 0x7f05011f;
    public static final int resourceIdfh = 0x7f05011d;
    public static final int resourceIdfi = 0x7f050121;
    public static final int resourceIdfj = 0x7f050123;
    public static final int resourceIdfk = 0x7f050122;
    public static final int resourceIdfl = 0x7f05012d;
    public static final int resourceIdfm = 0x7f050116;
    public static final int resourceIdfn = 0x7f050117;
    public static final int resourceIdfo = 0x7f050118;
    public static final int resourceIdfp = 0x7f05011b;
    public static final int resourceIdfq = 0x7f05011c;
    public static final int resourceIdfr = 0x7f050113;
    public static final int resourceIdfs = 0x7f050115;
    public static final int resourceIdft = 0x7f050112;
    public static final int resourceIdfu = 0x7f050119;
    public static final int resourceIdfv = 0x7f05011a;
    public static final int resourceIdfw = 0x7f05010f;
    public static final int resourceIdfx = 0x7f050052;
    public static final int resourceIdfy = 0x7f050045;
    public static final int resourceIdfz = 0x7f05026d;
    public static final int resourceIdg = 0x7f050008;
    public static final int resourceIdgA = 0x7f05017d;
    public static final int resourceIdgB = 0x7f050180;
    public static final int resourceIdgC = 0x7f05015f;
    public static final int resourceIdgD = 0x7f050166;
    public static final int resourceIdgE = 0x7f050163;
    public static final int resourceIdgF = 0x7f050186;
    public static final int resourceIdgG = 0x7f050160;
    public static final int resourceIdgH = 0x7f050162;
    public static final int resourceIdgI = 0x7f05007b;
    public static final int resourceIdgJ = 0x7f05018f;
    public static final int resourceIdgK = 0x7f05018c;
    public static final int resourceIdgL = 0x7f05018e;
    public static final int resourceIdgM = 0x7f05018d;
    public static final int resourceIdgN = 0x7f050189;
    public static final int resourceIdgO = 0x7f050148;
    public static final int resourceIdgP = 0x7f050169;
    public static final int resourceIdgQ = 0x7f050185;
    public static final int resourceIdgR = 0x7f05016c;
    public static final int resourceIdgS = 0x7f05016f;
    public static final int resourceIdgT = 0x7f050172;
    public static final int resourceIdgU = 0x7f050175;
    public static final int resourceIdgV = 0x7f050178;
    public static final int resourceIdgW = 0x7f05017b;
    public static final int resourceIdgX = 0x7f05017e;
    public static final int resourceIdgY = 0x7f050181;
    public static final int resourceIdgZ = 0x7f050089;
    public static final int resourceIdga = 0x7f050158;
    public static final int resourceIdgb = 0x7f050156;
    public static final int resourceIdgc = 0x7f050150;
    public static final int resourceIdgd = 0x7f050151;
    public static final int resourceIdge = 0x7f050157;
    public static final int resourceIdgf = 0x7f050152;
    public static final int resourceIdgg = 0x7f050153;
    public static final int resourceIdgh = 0x7f050155;
    public static final int resourceIdgi = 0x7f050154;
    public static final int resourceIdgj = 0x7f050069;
    public static final int resourceIdgk = 0x7f0502a7;
    public static final int resourceIdgl = 0x7f050079;
    public static final int resourceIdgm = 0x7f0500f0;
    public static final int resourceIdgn = 0x7f0500f1;
    public static final int resourceIdgo = 0x7f050106;
    public static final int resourceIdgp = 0x7f050107;
    public static final int resourceIdgq = 0x7f050108;
    public static final int resourceIdgr = 0x7f050285;
    public static final int resourceIdgs = 0x7f050168;
    public static final int resourceIdgt = 0x7f050184;
    public static final int resourceIdgu = 0x7f05016b;
    public static final int resourceIdgv = 0x7f05016e;
    public static final int resourceIdgw = 0x7f050171;
    public static final int resourceIdgx = 0x7f050174;
    public static final int resourceIdgy = 0x7f050177;
    public static final int resourceIdgz = 0x7f05017a;
    public static final int resourceIdh = 0x7f050009;
    public static final int resourceIdhA = 0x7f050291;
    public static final int resourceIdhB = 0x7f05028b;
    public static final int resourceIdhC = 0x7f0501c8;
    public static final int resourceIdhD = 0x7f0501c4;
    public static final int resourceIdhE = 0x7f0501c6;
    public static final int resourceIdhF = 0x7f0501c0;
    public static final int resourceIdhG = 0x7f0501c1;
    public static final int resourceIdhH = 0x7f0501c9;
    public static final int resourceIdhI = 0x7f0501ca;
    public static final int resourceIdhJ = 0x7f0501c2;
    public static final int resourceIdhK = 0x7f0501c3;
    public static final int resourceIdhL = 0x7f0501c5;
    public static final int resourceIdhM = 0x7f0501c7;
    public static final int resourceIdhN = 0x7f050073;
    public static final int resourceIdhO = 0x7f0500ed;
    public static final int resourceIdhP = 0x7f0500ee;
    public static final int resourceIdhQ = 0x7f0500ef;
    public static final int resourceIdhR = 0x7f0500de;
    public static final int resourceIdhS = 0x7f0501d4;
    public static final int resourceIdhT = 0x7f0501d3;
    public static final int resourceIdhU = 0x7f0501d5;
    public static final int resourceIdhV = 0x7f0501d6;
    public static final int resourceIdhW = 0x7f0501b7;
    public static final int resourceIdhX = 0x7f0501cd;
    public static final int resourceIdhY = 0x7f0500fa;
    public static final int resourceIdhZ = 0x7f0500ff;
    public static final int resourceIdha = 0x7f0500b9;
    public static final int resourceIdhb = 0x7f050063;
    public static final int resourceIdhc = 0x7f050066;
    public static final int resourceIdhd = 0x7f050043;
    public static final int resourceIdhe = 0x7f05005f;
    public static final int resourceIdhf = 0x7f050062;
    public static final int resourceIdhg = 0x7f050061;
    public static final int resourceIdhh = 0x7f050060;
    public static final int resourceIdhi = 0x7f050078;
    public static final int resourceIdhj = 0x7f050298;
    public static final int resourceIdhk = 0x7f0501b4;
    public static final int resourceIdhl = 0x7f0501ba;
    public static final int resourceIdhm = 0x7f0501b9;
    public static final int resourceIdhn = 0x7f0501bb;
    public static final int resourceIdho = 0x7f0501b8;
    public static final int resourceIdhp = 0x7f0501bd;
    public static final int resourceIdhq = 0x7f0501bc;
    public static final int resourceIdhr = 0x7f0501be;
    public static final int resourceIdhs = 0x7f0501bf;
    public static final int resourceIdht = 0x7f050046;
    public static final int resourceIdhu = 0x7f050271;
    public static final int resourceIdhv = 0x7f05028c;
    public static final int resourceIdhw = 0x7f05028d;
    public static final int resourceIdhx = 0x7f05028e;
    public static final int resourceIdhy = 0x7f05028f;
    public static final int resourceIdhz = 0x7f050290;
    /**
     * resourceIdi holds the largest value in the table, 0x7f0502b6, or 2131034806. That is 694
     * above the smallest value, so the difference between any two constants fits easily in an int,
     * even though their sum does not.
     */
    public static final int resourceIdi = 0x7f0502b6;
    public static final int resourceIdiA = 0x7f0501df;
    public static final int resourceIdiB = 0x7f0501dd;
    public static final int resourceIdiC = 0x7f0501dc;
    public static final int resourceIdiD = 0x7f0501de;
    public static final int resourceIdiE = 0x7f05006f;
    public static final int resourceIdiF = 0x7f05018b;
    public static final int resourceIdiG = 0x7f0501ec;
    public static final int resourceIdiH = 0x7f0500c6;
    public static final int resourceIdiI = 0x7f05018a;
    public static final int resourceIdiJ = 0x7f05015e;
    public static final int resourceIdiK = 0x7f0500ea;
    public static final int resourceIdiL = 0x7f0500eb;
    public static final int resourceIdiM = 0x7f05015d;
    /**
     * resourceIdiN holds the smallest value in the table, 0x7f050000, or 2131034112, and even that
     * exceeds half of Integer.MAX_VALUE. As a result, the int sum of any two constants overflows:
     * 2131034112 + 2131034112 wraps to -32899072. A midpoint computed as (lo + hi) / 2 over these
     * values therefore goes negative, while lo + (hi - lo) / 2 or (lo + hi) >>> 1 gives the right
     * result.
     */
    public static final int resourceIdiN = 0x7f050000;
    public static final int resourceIdiO = 0x7f050231;
    public static final int resourceIdiP = 0x7f05023b;
    public static final int resourceIdiQ = 0x7f050232;
    public static final int resourceIdiR = 0x7f05023c;
    public static final int resourceIdiS = 0x7f050234;
    public static final int resourceIdiT = 0x7f05023f;
    public static final int resourceIdiU = 0x7f05022f;
    public static final int resourceIdiV = 0x7f050239;
    public static final int resourceIdiW = 0x7f050236;
    public static final int resourceIdiX = 0x7f050242;
    public static final int resourceIdiY = 0x7f050233;
    public static final int resourceIdiZ = 0x7f05023d;
    public static final int resourceIdia = 0x7f0501d8;
    public static final int resourceIdib = 0x7f0501d0;
    public static final int resourceIdic = 0x7f050100;
    public static final int resourceIdid = 0x7f0501cc;
    public static final int resourceIdie = 0x7f0501cf;
    public static final int resourceIdIf = 0x7f0501ce;
    public static final int resourceIdig = 0x7f0500fb;
    public static final int resourceIdih = 0x7f0501cb;
    public static final int resourceIdii = 0x7f0501d1;
    public static final int resourceIdij = 0x7f05010a;
    public static final int resourceIdik = 0x7f0501e4;
    public static final int resourceIdil = 0x7f0501ea;
    public static final int resourceIdim = 0x7f0501e2;
    public static final int resourceIdin = 0x7f0501e8;
    public static final int resourceIdio = 0x7f0501e3;
    public static final int resourceIdip = 0x7f0501e9;
    public static final int resourceIdiq = 0x7f0501e0;
    public static final int resourceIdir = 0x7f0501e6;
    public static final int resourceIdis = 0x7f050248;
    public static final int resourceIdit = 0x7f0501e5;
    public static final int resourceIdiu = 0x7f0501eb;
    public static final int resourceIdiv = 0x7f0501e1;
    public static final int resourceIdiw = 0x7f0501e7;
    public static final int resourceIdix = 0x7f0501d9;
    public static final int resourceIdiy = 0x7f0501db;
    public static final int resourceIdiz = 0x7f0501da;
    public static final int resourceIdj = 0x7f050083;
    public static final int resourceIdjA = 0x7f05021d;
    public static final int resourceIdjB = 0x7f050220;
    public static final int resourceIdjC = 0x7f05024d;
    public static final int resourceIdjD = 0x7f050249;
    public static final int resourceIdjE = 0x7f050250;
    public static final int resourceIdjF = 0x7f05024e;
    public static final int resourceIdjG = 0x7f05024f;
    public static final int resourceIdjH = 0x7f050286;
    public static final int resourceIdjI = 0x7f0501b1;
    public static final int resourceIdjJ = 0x7f0501b5;
    public static final int resourceIdjK = 0x7f050102;
    public static final int resourceIdjL = 0x7f0500dc;
    public static final int resourceIdjM = 0x7f0502ac;
    public static final int resourceIdjN = 0x7f05015c;
    public static final int resourceIdjO = 0x7f050085;
    public static final int resourceIdjP = 0x7f05014d;
    public static final int resourceIdjQ = 0x7f050251;
    public static final int resourceIdjR = 0x7f050075;
    public static final int resourceIdjS = 0x7f05009b;
    public static final int resourceIdjT = 0x7f05009d;
    public static final int resourceIdjU = 0x7f050098;
    public static final int resourceIdjV = 0x7f050074;
    public static final int resourceIdjW = 0x7f050252;
    public static final int resourceIdjX = 0x7f05027b;
    public static final int resourceIdjY = 0x7f0500b0;
    public static final int resourceIdjZ = 0x7f050080;
    public static final int resourceIdja = 0x7f05020e;
    public static final int resourceIdjb = 0x7f050212;
    public static final int resourceIdjc = 0x7f050216;
    public static final int resourceIdjd = 0x7f05021a;
    public static final int resourceIdje = 0x7f05021e;
    public static final int resourceIdjf = 0x7f050222;
    public static final int resourceIdjg = 0x7f050235;
    public static final int resourceIdjh = 0x7f050241;
    public static final int resourceIdji = 0x7f050230;
    public static final int resourceIdjj = 0x7f05023a;
    public static final int resourceIdjk = 0x7f05020d;
    public static final int resourceIdjl = 0x7f050238;
    public static final int resourceIdjm = 0x7f050244;
    public static final int resourceIdjn = 0x7f050237;
    public static final int resourceIdjo = 0x7f050243;
    public static final int resourceIdjp = 0x7f05010b;
    public static final int resourceIdjq = 0x7f050210;
    public static final int resourceIdjr = 0x7f050221;
    public static final int resourceIdjs = 0x7f050224;
    public static final int resourceIdjt = 0x7f050225;
    public static final int resourceIdju = 0x7f050211;
    public static final int resourceIdjv = 0x7f050214;
    public static final int resourceIdjw = 0x7f050215;
    public static final int resourceIdjx = 0x7f050218;
    public static final int resourceIdjy = 0x7f050219;
    public static final int resourceIdjz = 0x7f05021c;
    public static final int resourceIdk = 0x7f050262;
    public static final int resourceIdkA = 0x7f050206;
    public static final int resourceIdkB = 0x7f050201;
    public static final int resourceIdkC = 0x7f050202;
    public static final int resourceIdkD = 0x7f050126;
    public static final int resourceIdkE = 0x7f050208;
    public static final int resourceIdkF = 0x7f05020b;
    public static final int resourceIdkG = 0x7f0501fc;
    public static final int resourceIdkH = 0x7f0501ff;
    public static final int resourceIdkI = 0x7f050013;
    public static final int resourceIdkJ = 0x7f05001d;
    public static final int resourceIdkK = 0x7f050204;
    public static final int resourceIdkL = 0x7f050207;
    public static final int resourceIdkM = 0x7f050101;
    public static final int resourceIdkN = 0x7f050200;
    public static final int resourceIdkO = 0x7f050203;
    public static final int resourceIdkP = 0x7f0500fd;
    public static final int resourceIdkQ = 0x7f0500fe;
    public static final int resourceIdkR = 0x7f050127;
    public static final int resourceIdkS = 0x7f0500ba;
    public static final int resourceIdkT = 0x7f0501fb;
    public static final int resourceIdkU = 0x7f050020;
    public static final int resourceIdkV = 0x7f05001f;
    public static final int resourceIdkW = 0x7f050026;
    public static final int resourceIdkX = 0x7f05002b;
    public static final int resourceIdkY = 0x7f050021;
    public static final int resourceIdkZ = 0x7f0501f9;
    public static final int resourceIdka = 0x7f05000f;
    public static final int resourceIdkb = 0x7f050199;
    public static final int resourceIdkc = 0x7f05019b;
    public static final int resourceIdkd = 0x7f05019d;
    public static final int resourceIdke = 0x7f05019f;
    public static final int resourceIdkf = 0x7f0501a1;
    public static final int resourceIdkg = 0x7f0501a3;
    public static final int resourceIdkh = 0x7f0501a5;
    public static final int resourceIdki = 0x7f0501a7;
    public static final int resourceIdkj = 0x7f0501a9;
    public static final int resourceIdkk = 0x7f0501ad;
    public static final int resourceIdkl = 0x7f050010;
    public static final int resourceIdkm = 0x7f0501af;
    public static final int resourceIdkn = 0x7f05008d;
    public static final int resourceIdko = 0x7f05008c;
    public static final int resourceIdkp = 0x7f050124;
    public static final int resourceIdkq = 0x7f050125;
    public static final int resourceIdkr = 0x7f05012a;
    public static final int resourceIdks = 0x7f050129;
    public static final int resourceIdkt = 0x7f050128;
    public static final int resourceIdku = 0x7f050294;
    public static final int resourceIdkv = 0x7f050209;
    public static final int resourceIdkw = 0x7f05020a;
    public static final int resourceIdkx = 0x7f0501fd;
    public static final int resourceIdky = 0x7f0501fe;
    public static final int resourceIdkz = 0x7f050205;
    public static final int resourceIdl = 0x7f050084;
    public static final int resourceIdlA = 0x7f050296;
    public static final int resourceIdlB = 0x7f05027e;
    public static final int resourceIdlC = 0x7f05025d;
    public static final int resourceIdlD = 0x7f050256;
    public static final int resourceIdlE = 0x7f05029e;
    public static final int resourceIdlF = 0x7f0502a0;
    public static final int resourceIdlG = 0x7f05029a;
    public static final int resourceIdlH = 0x7f050260;
    public static final int resourceIdlI = 0x7f05025e;
    public static final int resourceIdlJ = 0x7f05025f;
    public static final int resourceIdlK = 0x7f050254;
    public static final int resourceIdlL = 0x7f050255;
    public static final int resourceIdlM = 0x7f05025c;
    public static final int resourceIdlN = 0x7f050007;
    public static final int resourceIdlO = 0x7f050082;
    public static final int resourceIdlP = 0x7f05000a;
    public static final int resourceIdlQ = 0x7f050017;
    public static final int resourceIdlR = 0x7f050018;
    public static final int resourceIdlS = 0x7f050019;
    public static final int resourceIdlT = 0x7f050006;
    public static final int resourceIdlU = 0x7f050014;
    public static final int resourceIdlV = 0x7f050004;
    public static final int resourceIdlW = 0x7f050005;
    public static final int resourceIdlX = 0x7f05001a;
    public static final int resourceIdlY = 0x7f05020c;
    public static final int resourceIdlZ = 0x7f050247;
    public static final int resourceIdla = 0x7f05025a;
    public static final int resourceIdlb = 0x7f05027f;
    public static final int resourceIdlc = 0x7f05027d;
    public static final int resourceIdld = 0x7f05029c;
    public static final int resourceIdle = 0x7f050258;
    public static final int resourceIdlf = 0x7f050253;
    public static final int resourceIdlg = 0x7f050289;
    public static final int resourceIdlh = 0x7f050259;
    public static final int resourceIdli = 0x7f05025b;
    public static final int resourceIdlj = 0x7f05029b;
    public static final int resourceIdlk = 0x7f0502a1;
    public static final int resourceIdll = 0x7f0502aa;
    public static final int resourceIdlm = 0x7f050284;
    public static final int resourceIdln = 0x7f050288;
    public static final int resourceIdlo = 0x7f050299;
    public static final int resourceIdlp = 0x7f050280;
    public static final int resourceIdlq = 0x7f050257;
    public static final int resourceIdlr = 0x7f050287;
    public static final int resourceIdls = 0x7f050297;
    public static final int resourceIdlt = 0x7f050295;
    public static final int resourceIdlu = 0x7f05029d;
    public static final int resourceIdlv = 0x7f05027c;
    public static final int resourceIdlw = 0x7f0502a9;
    public static final int resourceIdlx = 0x7f05028a;
    public static final int resourceIdly = 0x7f050281;
    public static final int resourceIdlz = 0x7f05029f;
    public static final int resourceIdm = 0x7f050091;
    public static final int resourceIdma = 0x7f0500b3;
    public static final int resourceIdmb = 0x7f0500b4;
    public static final int resourceIdmc = 0x7f0500b5;
    public static final int resourceIdmd = 0x7f0500b6;
    public static final int resourceIdme = 0x7f0500b7;
    public static final int resourceIdmf = 0x7f0500b8;
    public static final int resourceIdmg = 0x7f050105;
    public static final int resourceIdmh = 0x7f050044;
    public static final int resourceIdmi = 0x7f05026b;
    public static final int resourceIdmj = 0x7f0502ad;
    public static final int resourceIdmk = 0x7f0502ae;
    public static final int resourceIdml = 0x7f0502af;
    public static final int resourceIdmm = 0x7f0502b4;
    public static final int resourceIdmn = 0x7f0502b0;
    public static final int resourceIdmo = 0x7f0502b2;
    public static final int resourceIdmp = 0x7f0502b5;
    public static final int resourceIdmq = 0x7f0502b1;
    public static final int resourceIdmr = 0x7f0502b3;
    public static final int resourceIdms = 0x7f0501b0;
    public static final int resourceIdn = 0x7f0502a3;
    public static final int resourceIdo = 0x7f0500f4;
    public static final int resourceIdp = 0x7f05013b;
    public static final int resourceIdq = 0x7f05013c;
    public static final int resourceIdr = 0x7f05013d;
    public static final int resourceIds = 0x7f050278;
    public static final int resourceIdt = 0x7f050030;
    public static final int resourceIdu = 0x7f050027;
    public static final int resourceIdv = 0x7f050028;
    public static final int resourceIdw = 0x7f05002a;
    public static final int resourceIdx = 0x7f050024;
    public static final int resourceIdy = 0x7f050029;
    /**
     * A field's position in the declarations says nothing about its numeric neighbours.
     * resourceIdz is declared last, yet its value 0x7f05002e (2131034158) sits exactly between
     * resourceIdB at 0x7f05002d and resourceIdC at 0x7f05002f.
     */
    public static final int resourceIdz = 0x7f05002e;
}
