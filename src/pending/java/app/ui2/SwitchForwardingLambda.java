/*
 * Captures one set of payment-sheet button arguments and, when invoked with a composer, draws the
 * secondary, primary or tertiary button chosen by switchingId. All three targets receive the same
 * fields in the same order, so only the id decides which style is drawn. The stored
 * graphicsContext gets bit 0 set and goes through ComposerUtils.updateChangedFlags, flags is
 * passed last unchanged, and the second invoke argument is only null-checked.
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

public final class SwitchForwardingLambda implements Function2 {
    public final Painter colors;
    public final boolean enabled;
    public final int flags;
    /**
     * Changed flags despite the name; e.g. 4 is passed on as updateChangedFlags(5).
     */
    public final int graphicsContext;
    public final String label;
    public final Modifier2 modifier;
    public final Function0 onClick;
    public final InnerPadding shape;
    /**
     * Taken from the last constructor argument: 0 selects SecondaryButton, 1 PrimaryButton, any
     * other value TertiaryButton.
     */
    public final int switchingId;
    public final AuthViewModel typography;

    public SwitchForwardingLambda(Modifier2 modifier2, String str, boolean z, Painter painter, AuthViewModel authViewModel, InnerPadding innerPadding, Function0 function0, int i, int i2, int i3) {
        this.switchingId = i3;
        this.modifier = modifier2;
        this.label = str;
        this.enabled = z;
        this.colors = painter;
        this.typography = authViewModel;
        this.shape = innerPadding;
        this.onClick = function0;
        this.graphicsContext = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.switchingId) {
            case 0:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.graphicsContext | 1);
                int i = this.flags;
                Modifier2 modifier2 = this.modifier;
                Function0 function0 = this.onClick;
                PaymentSheetComposables.SecondaryButton(modifier2, this.label, this.enabled, this.colors, this.typography, this.shape, function0, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = ComposerUtils.updateChangedFlags(this.graphicsContext | 1);
                int i2 = this.flags;
                Modifier2 modifier22 = this.modifier;
                Function0 function02 = this.onClick;
                PaymentSheetComposables.PrimaryButton(modifier22, this.label, this.enabled, this.colors, this.typography, this.shape, function02, composer, iUpdateChangedFlags2, i2);
                return Unit.INSTANCE;
            // Reached for 2 and every id other than 0 and 1, negatives included.
            default:
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = ComposerUtils.updateChangedFlags(this.graphicsContext | 1);
                int i3 = this.flags;
                Modifier2 modifier23 = this.modifier;
                Function0 function03 = this.onClick;
                PaymentSheetComposables.TertiaryButton(modifier23, this.label, this.enabled, this.colors, this.typography, this.shape, function03, composer, iUpdateChangedFlags3, i3);
                return Unit.INSTANCE;
        }
    }
}
