/*
 * Provides a shared Function2 whose body draws nothing. When allowed, it asks the composer to skip
 * to the group end.
 */
package app.compose.content;

import runtime.Composer;
import runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkippableContent implements Function2 {
    public static final SkippableContent instance = new SkippableContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipping is tried only when the low two bits of the int equal 2, for example 6 & 3 = 2,
        // and only if the composer reports it is skipping.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
