/*
 * Supplies the default spacing scale, rising from 0 at none to 44 at xxxl.
 */
package app.theme;

public abstract class Spacings {

    public static final AlnoRioSpacings defaults = new AlnoRioSpacings(0, 4, 8, 12, 16, 24, 32, 44);
}
