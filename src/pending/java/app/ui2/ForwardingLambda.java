/*
 * Captures every argument of a PaymentSheetComposables.TitledButton call and replays it when
 * invoked with a composer, returning Unit. The stored graphicsContext gets bit 0 set and goes
 * through ComposerUtils.updateChangedFlags before being passed, while flags is passed as the last
 * argument unchanged. The second invoke argument is only null-checked through getClass() and
 * otherwise ignored.
 */
package app.ui2;

import layout.InnerPadding;

import runtime.Composer;
import runtime.ComposerUtils;

import modifier.Modifier2;

import paymentsheet.ui.PaymentSheetComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import painter.Painter;

public final class ForwardingLambda implements Function2 {
    public final Painter colors;
    public final long duration;
    public final boolean enabled;
    public final int flags;
    /**
     * Holds changed flags, not a graphics object; e.g. 8 is passed as updateChangedFlags(9).
     */
    public final int graphicsContext;
    public final String label;
    public final Modifier2 modifier;
    public final Function0 onClick;
    public final InnerPadding shape;
    public final AuthViewModel typography;

    public ForwardingLambda(Modifier2 modifier2, String str, boolean z, Painter painter, AuthViewModel authViewModel, InnerPadding innerPadding, long j, Function0 function0, int i, int i2) {
        this.modifier = modifier2;
        this.label = str;
        this.enabled = z;
        this.colors = painter;
        this.typography = authViewModel;
        this.shape = innerPadding;
        this.duration = j;
        this.onClick = function0;
        this.graphicsContext = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.graphicsContext | 1);
        int i = this.flags;
        Modifier2 modifier2 = this.modifier;
        Function0 function0 = this.onClick;
        // Arguments go in the order the constructor received them, with the composer inserted
        // before the two ints.
        PaymentSheetComposables.TitledButton(modifier2, this.label, this.enabled, this.colors, this.typography, this.shape, this.duration, function0, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
