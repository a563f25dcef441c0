/*
 * Composable body for an icon control driven by a Boolean MutableState and a PriceHolder. The
 * constructor's parameter order sets the kind: state first gives kind 1, holder first gives kind
 * 0. Kind 1 builds an icon button. Its click callback is a BooleanStateAction on the state, and
 * its content is a new kind 0 LoginContent over the same state and holder. Kind 0 draws the icon
 * itself.
 */
package app.otp2;

import app.checkout2.BooleanStateAction;
import app.theme.ButtonsColorSystem;
import app.theme.ColorScheme;
import app.theme.ColorSystem;
import app.theme.ThemeKt;

import icons.CheckedIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdaKt;
import material3.IconButtonKt;
import material3.IconKt;
import pictograms.UncheckedIcon;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.MutableState;
import vector.ImageVector;

public final class LoginContent implements Function2 {
    public final int kind;
    /**
     * Must hold a Boolean, because kind 0 casts its value on every draw.
     */
    public final MutableState checkedState;
    /**
     * Only its error field is read here, to choose the icon tint.
     */
    public final PriceHolder callbacks;

    /**
     * State-first signature, which yields kind 1, the button wrapper.
     */
    public LoginContent(MutableState mutableState, PriceHolder priceHolder) {
        this.kind = 1;
        this.checkedState = mutableState;
        this.callbacks = priceHolder;
    }

    /**
     * Holder-first signature, which yields kind 0, the icon content.
     */
    public LoginContent(PriceHolder priceHolder, MutableState mutableState) {
        this.kind = 0;
        this.callbacks = priceHolder;
        this.checkedState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                // Icon whose image follows the checked state and whose tint follows the error state
                Composer composer = (Composer) obj;
                // Skips drawing when the low two bits of the Number equal 2 and C returns true.
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).C()) {
                    ((ComposerImpl) composer).P();
                } else {
                    ImageVector icon = ((Boolean) this.checkedState.getValue()).booleanValue() ? CheckedIcon.get() : UncheckedIcon.get();
                    long tint;
                    // A non-null error picks surface.iconTint from the ColorSystem that k returns
                    // for ThemeKt.colorSystemLocal. A null error picks buttons.secondary from the
                    // same source.
                    if (this.callbacks.error != null) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.V(-457763554);
                        composerImpl.V(1836625366);
                        ColorSystem colorSystem = (ColorSystem) composerImpl.k(ThemeKt.colorSystemLocal);
                        composerImpl.q(false);
                        ColorScheme surface = colorSystem.surface;
                        composerImpl.q(false);
                        tint = surface.iconTint;
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.V(-457760036);
                        composerImpl.V(1836625366);
                        ColorSystem colorSystem = (ColorSystem) composerImpl.k(ThemeKt.colorSystemLocal);
                        composerImpl.q(false);
                        ButtonsColorSystem buttons = colorSystem.buttons;
                        composerImpl.q(false);
                        tint = buttons.secondary;
                    }
                    IconKt.b(icon, "", null, tint, composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Icon button that toggles the checked state and shows the kind 0 content
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).C()) {
                    ((ComposerImpl) composer).P();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.V(607277758);
                    Object next = composerImpl.L();
                    EmptyMarker empty = ComposerCompanion.a;
                    MutableState state = this.checkedState;
                    // There is no input check here, unlike the checkout rows. The
                    // BooleanStateAction is built and passed to f0 only while L returns the
                    // EmptyMarker; otherwise the value from L is reused.
                    if (next == empty) {
                        next = new BooleanStateAction(state, 4);
                        composerImpl.f0(next);
                    }
                    Function0 onClick = (Function0) next;
                    composerImpl.q(false);
                    // The content lambda is a new kind 0 LoginContent, so the icon reads the same
                    // state the click callback acts on.
                    IconButtonKt.f(onClick, null, false, null, null, ComposableLambdaKt.c(106883627, new LoginContent(this.callbacks, state), composerImpl), composerImpl, 196614, 30);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
