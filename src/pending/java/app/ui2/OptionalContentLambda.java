/*
 * Renders a stored two-argument content lambda in one of two ways, chosen by variant. Variant 0
 * wraps it in TextComponent.Text with a style built from the current typography's bodyText; any
 * other variant calls the lambda directly. Both branches skip when the changed bits and composer
 * allow it, and return Unit.
 */
package app.ui2;

import runtime.Composer;
import runtime.ComposerImpl;
import app.screens.TextComponent;
import app.screens.Typography;
import app.screens.LocalTypography;
import app.text.styles.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionalContentLambda implements Function2 {
    // Selects which content variant this lambda renders.
    public final int variant;
    public final Function2 content;

    public OptionalContentLambda(Function2 function2, int i) {
        this.variant = i;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // Skips the group when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).getSkipping()) {
                    // The typography is read from LocalTypography.current through the composer,
                    // not from a stored field.
                    Object objConsume = ((ComposerImpl) composer).consume(LocalTypography.current);
                    Function2 function2 = this.content;
                    // TextStyle.create takes bodyText together with the fixed arguments given
                    // here.
                    TextComponent.Text(TextStyle.create(((Typography) objConsume).bodyText, 0L, 0L, null, null, 0L, null, 3, 0L, null, null, 16744447), function2, (Composer) composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).getSkipping()) {
                    Function2 function22 = this.content;
                    // A null content lambda renders nothing here; variant 0 has no such check and
                    // passes it on as is.
                    if (function22 != null) {
                        function22.invoke(composer, 0);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
