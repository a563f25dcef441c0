/*
 * Replays a call to ItemBadge.Content with twelve stored arguments, three stored ints and the
 * Composer given to invoke. The three ints are handled differently. flags gets bit 0 ORed in and
 * then goes through ComposerUtils.updateChangedFlags. changedBits goes through updateChangedFlags
 * alone, and changedBits2 is forwarded exactly as captured.
 */
package app.ui2;

import app.scope.InnerPadding;
import painter.Painter;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.common.ItemBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelComposableLambda implements Function2 {
    public final String label;
    public final InnerPadding style;
    public final String text;
    public final String hint;
    public final Painter leadingIcon;
    public final Painter trailingIcon;
    public final long duration;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean enabled;
    public final Function0 content;
    public final Function2 extra;
    public final int flags;
    public final int changedBits;
    public final int changedBits2;

    public LabelComposableLambda(String label, InnerPadding style, String text, String hint, Painter leadingIcon, Painter trailingIcon, long duration, Function0 onClick, Function0 onLongClick, boolean enabled, Function0 content, Function2 extra, int flags, int changedBits, int changedBits2) {
        this.label = label;
        this.style = style;
        this.text = text;
        this.hint = hint;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.duration = duration;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.content = content;
        this.extra = extra;
        this.flags = flags;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException if the first argument is not a Composer. The getClass
        // call on the Integer below only guards against null.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        // No bit 0 is added here, so captured changedBits 4 reaches updateChangedFlags as 4,
        // whereas flags 4 would become 5.
        int updatedChanged = ComposerUtils.updateChangedFlags(this.changedBits);
        // The arguments keep the constructor's order, with the Composer inserted after extra and
        // before the three ints.
        ItemBadge.Content(this.label, this.style, this.text, this.hint, this.leadingIcon, this.trailingIcon, this.duration, this.onClick, this.onLongClick, this.enabled, this.content, this.extra, composer, updatedFlags, updatedChanged, this.changedBits2);
        return Unit.INSTANCE;
    }
}
