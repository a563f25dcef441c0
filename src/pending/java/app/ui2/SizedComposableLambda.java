/*
 * Restart block that PaddingDefaults.Label installs on its scope. It holds the argument values
 * Label resolved, including any substituted defaults, and invoke calls Label again with them.
 * flags gets bit 0 ORed in before ComposerUtils.updateChangedFlags; Label checks that bit to
 * decide whether to keep the given values instead of substituting defaults. changedBits, which
 * holds Label's defaults mask, is passed back unchanged.
 */
package app.ui2;

import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SizedComposableLambda implements Function2 {
    public final Modifier2 modifier;
    public final long duration;
    public final String label;
    public final int maxLines;
    public final float alpha;
    public final Function0 onClick;
    public final Function3 content;
    public final int flags;
    /**
     * This is Label's defaults mask, not a change word, and it never goes through
     * updateChangedFlags.
     */
    public final int changedBits;

    public SizedComposableLambda(Modifier2 modifier, long duration, String label, int maxLines, float alpha, Function0 onClick, Function3 content, int flags, int changedBits) {
        this.modifier = modifier;
        this.duration = duration;
        this.label = label;
        this.maxLines = maxLines;
        this.alpha = alpha;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        Function3 content = this.content;
        PaddingDefaults.Label(this.modifier, this.duration, this.label, this.maxLines, this.alpha, this.onClick, content, composer, updatedFlags, this.changedBits);
        return Unit.INSTANCE;
    }
}
