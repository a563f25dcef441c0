/*
 * Composable content that draws through ButtonKt2 with BaseColors.mist, or skips to the end of its
 * group when the composer allows it.
 */
package app.purchases;

import app.bottomsheet.ButtonKt2;
import app.compose.Composer;
import app.compose.ComposerImpl;
import app.theme.BaseColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda instance = new ContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // skip recomposition when nothing changed
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            // The skip happens only when the low two bits of changed equal 2 and the composer is
            // currently skipping.
            composerImpl.skipToGroupEnd();
        } else {
            // In every other case, including a first composition, the render call runs with the
            // composer passed through.
            ButtonKt2.INSTANCE.render(null, 0.0f, 0.0f, null, BaseColors.mist, composer, 196608, 15);
        }
        // Both branches return Unit.
        return Unit.INSTANCE;
    }
}
