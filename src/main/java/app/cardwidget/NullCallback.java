/*
 * A shared Function1 singleton whose invoke ignores its argument and always returns null.
 */
package app.cardwidget;

import kotlin.jvm.functions.Function1;

public final class NullCallback implements Function1 {
    public static final NullCallback INSTANCE = new NullCallback();
    @Override
    public final Object invoke(Object state) {
        return null;
    }
}
