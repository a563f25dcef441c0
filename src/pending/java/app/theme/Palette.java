/*
 * Holds a smaller set of colour constants, each the result of M_2.d on a fixed literal and set
 * once at class initialisation. Many literals match BaseColors: blue and blueVariant match
 * blue1000, navy matches blue1200, and yellow matches yellow1000. white, lightBlue, paleBlue,
 * iceBlue, orange and green match the BaseColors fields of the same names.
 */
package app.theme;

import r0.M_2;

public abstract class Palette {

    public static final long blue = M_2.d(4278213274L);
    public static final long yellow = M_2.d(4294956288L);
    public static final long navy = M_2.d(4278205543L);
    public static final long white = M_2.d(4294967295L);
    public static final long lightBlue;
    public static final long paleBlue;
    public static final long iceBlue;
    public static final long lightGray;
    public static final long orange;
    public static final long darkGreen;
    public static final long blueVariant;
    public static final long red;
    public static final long green;

    static {
        M_2.d(4283071417L);
        M_2.d(4285503692L);
        lightBlue = M_2.d(4289249763L);
        paleBlue = M_2.d(4291681777L);
        iceBlue = M_2.d(4292930552L);
        // lightGray uses the same literal as BaseColors.gray200.
        lightGray = M_2.d(4294111986L);
        M_2.d(4278202726L);
        orange = M_2.d(4294423348L);
        M_2.d(4285018726L);
        M_2.d(4278202726L);
        M_2.d(4278215727L);
        M_2.d(4278202726L);
        M_2.d(4278202726L);
        M_2.d(4288809984L);
        darkGreen = M_2.d(4281296725L);
        blueVariant = M_2.d(4278213274L);
        M_2.d(4293391084L);
        M_2.d(4279588984L);
        M_2.d(4281584895L);
        M_2.d(4279262328L);
        M_2.d(4278214959L);
        M_2.d(4293954051L);
        M_2.d(4293410572L);
        M_2.d(4287561818L);
        // red passes a different literal from BaseColors.red, so the two values are set
        // separately.
        red = M_2.d(4291574062L);
        green = M_2.d(4279271230L);
        M_2.d(4292072403L);
        M_2.d(4287137414L);
    }
}
