/*
 * Holds one shared u2_2 built from g_2.a of 4, 4 and 0.
 */
package app.theme;

import K.g_2;
import Q.u2_2;

public abstract class DefaultPaddings {

    public static final u2_2 values = new u2_2(g_2.a(4), g_2.a(4), g_2.a(0));
}
