/*
 * Creates, once at class load, the shared l instance built from CloseIconContent.INSTANCE.
 */
package app.linkstate;

import g0.l;

public abstract class CloseIconHolder {
    public static final l closeIconLambda = new l(false, -1155375669, CloseIconContent.INSTANCE);
}
