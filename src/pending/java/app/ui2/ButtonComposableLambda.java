/*
 * Replays a call to BottomNavigationKt.BottomNavigationItem. The constructor stores every argument
 * of that call, and invoke calls it again in the same order with the stored values and the
 * Composer it receives. The Integer second argument is only checked for null, so its value never
 * affects the call. Both stored ints go through ComposerUtils.updateChangedFlags, but only flags
 * has bit 0 ORed in first; changedBits is passed as it was captured.
 */
package app.ui2;

import app.scope.ButtonScope;
import app.events.ContentPadding;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.lambda.ComposableLambda;
import app.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposableLambda implements Function2 {
    public final ButtonScope state;
    public final boolean enabled;
    public final Function0 onClick;
    public final ComposableLambda shape;
    public final Modifier2 modifier;
    public final boolean checked;
    public final Function2 content;
    public final boolean selected;
    public final ContentPadding interactionSource;
    public final long containerColor;
    public final long contentColor;
    public final int flags;
    public final int changedBits;

    public ButtonComposableLambda(ButtonScope state, boolean enabled, Function0 onClick, ComposableLambda shape, Modifier2 modifier, boolean checked, Function2 content, boolean selected, ContentPadding interactionSource, long containerColor, long contentColor, int flags, int changedBits) {
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shape = shape;
        this.modifier = modifier;
        this.checked = checked;
        this.content = content;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException if the first argument is not a Composer. Calling
        // getClass on the Integer below throws NullPointerException if the second argument is
        // null.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set only on the first flag word. For example, captured flags 6 becomes 7 before
        // the update.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        int updatedChanged = ComposerUtils.updateChangedFlags(this.changedBits);
        BottomNavigationKt.BottomNavigationItem(this.state, this.enabled, this.onClick, this.shape, this.modifier, this.checked, this.content, this.selected, this.interactionSource, this.containerColor, this.contentColor, composer, updatedFlags, updatedChanged);
        return Unit.INSTANCE;
    }
}
