/*
 * Holds the base colour constants as static long fields, each the result of M_2.d on a fixed
 * literal and set once when the class is first initialised. The static block calls M_2.d and M_2.c
 * on a longer run of literals in a fixed order and stores only some results in named fields.
 * Palette passes several of the same literals.
 */
package app.theme;

import r0.M_2;

/**
 * Declared abstract and holding only static members, so it is used through its fields and not
 * instantiated.
 */
public abstract class BaseColors {

    /**
     * Every field below is a blank final, so the compiler requires exactly one assignment to each
     * in the static block.
     */
    public static final long blue600;
    public static final long blue800;
    public static final long blue1000;
    public static final long blue1200;
    public static final long blue1400;
    public static final long yellow200;
    public static final long yellow1000;
    public static final long steelBlue;
    public static final long cornflowerBlue;
    public static final long lightBlue;
    public static final long paleBlue;
    public static final long iceBlue;
    public static final long lightMint;
    public static final long mint;
    public static final long gray100;
    public static final long gray200;
    public static final long gray400;
    public static final long gray800;
    public static final long gray900;
    public static final long gray1200;
    public static final long white;
    public static final long black;
    public static final long lightRed;
    public static final long red;
    public static final long cream;
    public static final long orange;
    public static final long lightGreen;
    public static final long green;

    static {
        M_2.d(4293258997L);
        M_2.d(4291616491L);
        M_2.d(4289908193L);
        M_2.d(4288265687L);
        M_2.d(4286622925L);
        blue600 = M_2.d(4284914882L);
        M_2.d(4283272120L);
        blue800 = M_2.d(4281564078L);
        M_2.d(4279921572L);
        blue1000 = M_2.d(4278213274L);
        M_2.d(4278209408L);
        blue1200 = M_2.d(4278205543L);
        M_2.d(4278201677L);
        blue1400 = M_2.d(4278197811L);
        M_2.d(4278194719L);
        // Passes the same literal already stored as blue1000.
        M_2.d(4278213274L);
        M_2.d(4294966245L);
        yellow200 = M_2.d(4294965196L);
        M_2.d(4294963890L);
        M_2.d(4294962841L);
        M_2.d(4294961792L);
        M_2.d(4294960742L);
        M_2.d(4294959693L);
        M_2.d(4294958387L);
        M_2.d(4294957338L);
        yellow1000 = M_2.d(4294956288L);
        steelBlue = M_2.d(4283071417L);
        cornflowerBlue = M_2.d(4285503692L);
        lightBlue = M_2.d(4289249763L);
        paleBlue = M_2.d(4291681777L);
        iceBlue = M_2.d(4292930552L);
        lightMint = M_2.d(4292081890L);
        mint = M_2.d(4289720266L);
        M_2.d(4281584895L);
        // M_2.c takes an int literal rather than a long, and its calls alternate with M_2.d calls
        // through this run.
        M_2.c(1345572095);
        M_2.d(4279262328L);
        M_2.c(1343249528);
        M_2.d(4278214959L);
        M_2.c(1342202159);
        M_2.d(4293954051L);
        M_2.c(1357941251);
        M_2.d(4293410572L);
        M_2.c(1357397772);
        M_2.d(4287561818L);
        M_2.c(1351549018);
        M_2.d(4279588984L);
        M_2.d(4293816441L);
        M_2.d(4286214516L);
        M_2.d(4278230755L);
        M_2.d(4294018816L);
        M_2.d(4291233850L);
        M_2.d(4288650445L);
        M_2.d(4291151558L);
        M_2.d(4278202726L);
        M_2.d(4294423348L);
        M_2.d(4285018726L);
        M_2.d(4278215727L);
        M_2.d(4281512160L);
        M_2.d(4288809984L);
        M_2.d(4281296725L);
        // The gray run starts here: gray100, gray200, gray400, gray800, gray900 and gray1200 take
        // steps from it, and the steps between them are left unnamed.
        gray100 = M_2.d(4294638330L);
        gray200 = M_2.d(4294111986L);
        M_2.d(4293256677L);
        gray400 = M_2.d(4291611852L);
        M_2.d(4289901234L);
        M_2.d(4288256409L);
        M_2.d(4286611584L);
        gray800 = M_2.d(4284703587L);
        gray900 = M_2.d(4283519313L);
        M_2.d(4281808695L);
        M_2.d(4280756007L);
        gray1200 = M_2.d(4279374354L);
        // white uses the same literal as Palette.white.
        white = M_2.d(4294967295L);
        black = M_2.d(4278190080L);
        lightRed = M_2.d(4294634474L);
        M_2.d(4293701804L);
        red = M_2.d(4291836463L);
        // cream uses the same literal as the call just before yellow200, and orange below repeats
        // a literal passed earlier in this block.
        cream = M_2.d(4294966245L);
        M_2.d(4294627716L);
        orange = M_2.d(4294423348L);
        lightGreen = M_2.d(4293391084L);
        M_2.d(4278242389L);
        green = M_2.d(4279271230L);
    }
}
