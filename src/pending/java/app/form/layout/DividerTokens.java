/*
 * Creates three shared f_2 values once, from g_2.a with 4, 12 and 14, at class initialization.
 */
package app.form.layout;

import K.f_2;
import K.g_2;

public final class DividerTokens {
    public static final DividerTokens INSTANCE = new DividerTokens();
    public static final f_2 spacingA;
    public static final f_2 spacingB;
    public static final f_2 spacingC;

    static {
        spacingA = g_2.a(4);
        spacingB = g_2.a(12);
        spacingC = g_2.a(14);
    }
}
