/*
 * Assembles a nested screen for a SepaMandateActivity from three stages of this same class, chosen
 * by kind. The default stage wraps a kind 1 instance in DefaultPadding.paddedContainer. Kind 1
 * passes a kind 0 instance as content to DarkColors.themedContainer, along with dropdown state and
 * a back callback. Kind 0 calls DialogRenderer.renderDialog with text and two SepaMandateCallback
 * objects. Inner stages get the same activity and text, and every stage runs only composerImpl.P()
 * when the low two bits of the changed argument are 2 and composerImpl.C() returns true.
 */
package app.resolver;

import com.stripe.android.paymentsheet.ui.SepaMandateActivity;

import app.binding.ActionBinding;
import app.bookdetail.TransitionUi;
import app.concurrency.DarkColors;
import app.dialog.DialogRenderer;
import app.financial.ReferenceAdapter;
import app.padding.DefaultPadding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class SepaMandateLambda implements Function2 {
    // Selects which composable invoke() renders.
    public final int kind;
    public final SepaMandateActivity activity;
    public final String text;

    /**
     * Takes kind explicitly; the default branch uses it to create the kind 1 stage.
     */
    public SepaMandateLambda(SepaMandateActivity activity, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    /**
     * Creates the innermost kind 0 stage, with text before activity, the reverse of the other
     * constructor.
     */
    public SepaMandateLambda(String text, SepaMandateActivity activity) {
        kind = 0;
        this.text = text;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    Y.q_2 composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
                        composerImpl.P();
                    } else {
                        Y.q_2 impl = (Y.q_2) composer;
                        impl.V(-3848641);
                        SepaMandateActivity activity = this.activity;
                        // The callback is rebuilt only when impl.f(activity) returns true or
                        // impl.L() yields Y.l.a. Otherwise the object impl.L() returned is used as
                        // is, and a new object is handed to impl.f0.
                        boolean activityChanged = impl.f(activity);
                        Object rememberedPrimary = impl.L();
                        Y.e0_2 empty = Y.l.a;
                        if (activityChanged || rememberedPrimary == empty) {
                            // The 0 here and the 1 below are the only difference between the two
                            // callbacks; renderDialog receives the 0 callback before the 1
                            // callback.
                            rememberedPrimary = new SepaMandateCallback(activity, 0);
                            impl.f0(rememberedPrimary);
                        }
                        Function0 primaryCallback = (Function0) rememberedPrimary;
                        impl.q(false);
                        impl.V(-3836662);
                        boolean activityChanged1 = impl.f(activity);
                        Object rememberedSecondary = impl.L();
                        if (activityChanged1 || rememberedSecondary == empty) {
                            rememberedSecondary = new SepaMandateCallback(activity, 1);
                            impl.f0(rememberedSecondary);
                        }
                        Function0 secondaryCallback = (Function0) rememberedSecondary;
                        impl.q(false);
                        DialogRenderer.renderDialog(0, impl, this.text, primaryCallback, secondaryCallback);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    Y.q_2 composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
                        composerImpl.P();
                    } else {
                        ActionBinding dropdownState = TransitionUi.rememberDropdownState(null, composer, 3);
                        Y.q_2 impl = (Y.q_2) composer;
                        impl.V(-934017577);
                        SepaMandateActivity activity = this.activity;
                        boolean activityChanged = impl.f(activity);
                        Object rememberedBack = impl.L();
                        if (activityChanged || rememberedBack == Y.l.a) {
                            // The back callback is a ReferenceAdapter for the activity, cached
                            // under the same rebuild rule as the kind 0 callbacks. It is then cast
                            // to KFunction and handed over as a Function0.
                            rememberedBack = new ReferenceAdapter(activity, 20);
                            impl.f0(rememberedBack);
                        }
                        KFunction onBack = (KFunction) rememberedBack;
                        impl.q(false);
                        // The content is a fresh kind 0 stage for the same text and activity,
                        // wrapped by g0.m_2.c.
                        DarkColors.themedContainer(dropdownState, null, (Function0) onBack,
                                g0.m_2.c(-380837143, new SepaMandateLambda(this.text, activity), impl), impl, 3080);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    Y.q_2 composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
                        composerImpl.P();
                    } else {
                        String text = this.text;
                        // Wraps a kind 1 stage built with the same activity and text, while the
                        // three leading arguments are null.
                        DefaultPadding.paddedContainer(null, null, null,
                                g0.m_2.c(-620021374, new SepaMandateLambda(this.activity, text, 1), composer),
                                composer, 3072, 7);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
