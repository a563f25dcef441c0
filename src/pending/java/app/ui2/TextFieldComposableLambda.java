/*
 * Replays a call to CacheFileResolver.SchemedButton with a ColorScheme, a modifier, two width
 * longs, a text style, the text, an enabled flag and a click handler, using the Composer given to
 * invoke. flags is ORed with 1 and passed through ComposerUtils.updateChangedFlags, while
 * changedBits is forwarded unchanged, so only the first flag word is altered.
 */
package app.ui2;

import app.constraint.ConstraintTargetList;
import app.modifier.Modifier2;
import app.colors.ColorScheme;
import app.common.CacheFileResolver;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposableLambda implements Function2 {
    public final ColorScheme colors;
    public final Modifier2 modifier;
    public final long minWidth;
    public final long maxWidth;
    public final ConstraintTargetList textStyle;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;
    public final int changedBits;

    public TextFieldComposableLambda(ColorScheme colors, Modifier2 modifier, long minWidth, long maxWidth, ConstraintTargetList textStyle, String text, boolean enabled, Function0 onClick, int flags, int changedBits) {
        this.colors = colors;
        this.modifier = modifier;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.textStyle = textStyle;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException for a non-Composer first argument and NullPointerException for
        // a null Integer; the Integer's value is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, captured flags 0 becomes 1 before the update.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        CacheFileResolver.SchemedButton(this.colors, this.modifier, this.minWidth, this.maxWidth, this.textStyle, this.text, this.enabled, this.onClick, composer, updatedFlags, this.changedBits);
        return Unit.INSTANCE;
    }
}
