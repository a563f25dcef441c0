/*
 * Shares one static je.v_2, built with argument 1, with every subclass.
 */
package app.manage;

public abstract class ManageDefaults {
    public static final je.v_2 defaultValue;

    static {
        defaultValue = new je.v_2(1);
    }
}
