/*
 * Replays one of two composable calls from stored arguments, with variant fixed by the constructor
 * used. Variant 0 calls DialogRenderer.render with a Function1, variant 1 calls
 * ToggleComposables.render with a Function0; the shared onClick field is typed Function so it can
 * hold either. Each branch sets bit 0 of graphicsContext, passes it through
 * ComposerUtils.updateChangedFlags and returns Unit.
 */
package app.ui2;

import runtime.Composer;
import runtime.ComposerUtils;

import modifier.Modifier2;

import dialogs.DialogRenderer;

import toggles.ToggleComposables;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamForwardingLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int variant;
    public final long duration;
    public final boolean enabled;
    /**
     * Holds changed flags, not a graphics object; e.g. 2 becomes 3 on invoke.
     */
    public final int graphicsContext;
    public final Modifier2 modifier;
    public final Function onClick;
    public final String text;

    public ParamForwardingLambda(Modifier2 modifier2, boolean z, String str, long j, Function1 function1, int i) {
        this.variant = 0;
        this.modifier = modifier2;
        this.enabled = z;
        this.text = str;
        this.duration = j;
        this.onClick = function1;
        this.graphicsContext = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.graphicsContext | 1);
                long j = this.duration;
                // The cast holds because only the variant 0 constructor sets variant 0, and it
                // stores a Function1.
                Function1 function1 = (Function1) this.onClick;
                DialogRenderer.render(this.modifier, this.enabled, this.text, j, function1, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = ComposerUtils.updateChangedFlags(this.graphicsContext | 1);
                Modifier2 modifier2 = this.modifier;
                Function0 function0 = (Function0) this.onClick;
                // The same fields go out in a different order than for the dialog call, text first
                // and the modifier after duration.
                ToggleComposables.render(this.text, this.enabled, this.duration, modifier2, function0, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets variant 1 and stores a Function0, which the default branch casts back.
     */
    public ParamForwardingLambda(String str, boolean z, long j, Modifier2 modifier2, Function0 function0, int i) {
        this.variant = 1;
        this.text = str;
        this.enabled = z;
        this.duration = j;
        this.modifier = modifier2;
        this.onClick = function0;
        this.graphicsContext = i;
    }
}
