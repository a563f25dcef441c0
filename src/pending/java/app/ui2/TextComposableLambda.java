/*
 * Replays a call to DarkColors.InputField with eight stored arguments and the Composer passed to
 * invoke. Of the two stored ints, flags gets bit 0 ORed in and goes through
 * ComposerUtils.updateChangedFlags, while changedBits is forwarded unchanged as the last argument.
 * The Integer passed to invoke only has to be non-null.
 */
package app.ui2;

import app.content.NetworkState;
import app.content.WebViewAction;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.modifier.Modifier2;
import app.concurrency.DarkColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda implements Function2 {
    public final NetworkState state;
    public final Modifier2 modifier;
    public final String hint;
    public final Function1 onValueChange;
    /**
     * Kept as Object and passed through without a cast, so its type is whatever InputField
     * accepts.
     */
    public final Object value;
    public final String label;
    public final WebViewAction colors;
    public final Function1 trailing;
    public final int flags;
    public final int changedBits;

    public TextComposableLambda(NetworkState state, Modifier2 modifier, String hint, Function1 onValueChange, Object value, String label, WebViewAction colors, Function1 trailing, int flags, int changedBits) {
        this.state = state;
        this.modifier = modifier;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.value = value;
        this.label = label;
        this.colors = colors;
        this.trailing = trailing;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, captured flags 8 becomes 9 before updateChangedFlags; changedBits is not
        // touched.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        Function1 trailing = this.trailing;
        DarkColors.InputField(this.state, this.modifier, this.hint, this.onValueChange, this.value, this.label, this.colors, trailing, composer, updatedFlags, this.changedBits);
        return Unit.INSTANCE;
    }
}
