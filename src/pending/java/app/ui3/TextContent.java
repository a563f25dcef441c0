/*
 * Composable body that draws one string resource as text in a fixed colour through material
 * TextKt.b. The constructor takes the resource id first and the kind second, which is the reverse
 * of the field order. Kind 0 and every other kind call TextKt.b with identical arguments, after
 * the same skip check.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.TextKt;
import res.StringResourcesKt;
import runtime.Composer;
import runtime.ComposerImpl;

public final class TextContent implements Function2 {
    public final int kind;
    public final int textRes;
    /**
     * Passed as the third TextKt.b argument; every other styling slot gets a fixed literal.
     */
    public final long color;

    public TextContent(int textRes, int kind, long color) {
        this.kind = kind;
        this.textRes = textRes;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // With low bits equal to 2 and C true, only P runs. For example, 2 skips when C
                // agrees, while 1 or 3 always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).C()) {
                    composerImpl.P();
                } else {
                    TextKt.b(StringResourcesKt.Y(composer, this.textRes),
                            null, this.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null,
                            null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).C()) {
                    composerImpl.P();
                } else {
                    TextKt.b(StringResourcesKt.Y(composer, this.textRes), null, this.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null,
                            null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
