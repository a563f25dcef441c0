/*
 * Renders one of five checkout form controls, chosen by index, as a composable lambda taking a
 * Composer and a changed-flags number. Indices 0 and 1 show SwitchRow rows that are checked when
 * formState.customerType is PRIVATE or BUSINESS. Index 2, index 3 and any other index show
 * ErrorQueue controls bound to differentShippingAddress, termsConsent and marketingConsent. Every
 * case first tries to skip, then remembers a callback built around onChange, reads surface colours
 * from the theme local, and passes value, callback and colours to the control. formState is only
 * read here; changes leave through the remembered callback.
 */
package app.checkout2;

import app.actions.SelectAction;
import app.bottomsheet.AppDivider;
import app.bottomsheet.CardColors;
import app.bottomsheet.ErrorQueue;
import app.bottomsheet.SwitchRow;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerImpl;
import app.runtime.CompositionKey;
import app.theme.ColorScheme;
import app.theme.ColorSystem;
import app.theme.ThemeKt;
import app.ui.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckoutFormContent implements Function2 {
    /**
     * Selects the case in invoke. Values 0 to 3 pick a specific control; any other value, such as
     * 4 or -1, falls to the marketing-consent default.
     */
    public final int index;
    /**
     * Supplies the checked values and the terms-consent error. Its fields are read again on every
     * invoke, so recomposition shows their latest values.
     */
    public final CheckoutFormDataState formState;
    /**
     * Receives user changes, but only through a wrapper: a SelectAction or ConfigBlockAdapter
     * built around it is what the control gets.
     */
    public final Function1 onChange;

    /**
     * Arguments come in a different order from the fields: state first, then the callback, then
     * the index.
     */
    public CheckoutFormContent(CheckoutFormDataState checkoutFormViewModel, Function1 function1, int i) {
        this.index = i;
        this.formState = checkoutFormViewModel;
        this.onChange = function1;
    }

    /**
     * p1 must be a Composer and p2 a Number whose low two bits drive skipping. Every path returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.index) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl skipCheck;
                    // Skips only when p2 & 3 equals 2 and the composer reports skipping. For
                    // example, p2 = 2 or 6 may skip, while p2 = 0 or 3 always renders. The cast to
                    // ComposerImpl runs only once the first test holds.
                    if ((((Number) p2).intValue() & 3) == 2 && (skipCheck = (ComposerImpl) composer).getSkipping()) {
                        skipCheck.skipToGroupEnd();
                    } else {
                        // With customerType PRIVATE this row is checked and the case 1 row is not,
                        // and BUSINESS gives the reverse. With any other value, both rows are
                        // unchecked.
                        boolean canBill = this.formState.customerType == AccountType.PRIVATE;
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // The constant key keeps this remembered slot apart from the other cases'
                        // slots. Each startReplaceGroup here is closed by end(false) before the
                        // next opens, and these pairs must stay balanced when steps are added or
                        // removed.
                        composerImpl.startReplaceGroup(-968733744);
                        Function1 callback = onChange;
                        boolean changed = composerImpl.changed(callback);
                        Object checked = composerImpl.rememberedValue();
                        // A new callback is built on first composition, while the slot still holds
                        // EMPTY, or when onChange differs from the one seen last time. Otherwise
                        // the stored instance is reused, so the control receives the same object
                        // across recompositions.
                        if (changed || checked == ComposerCompanion.EMPTY) {
                            checked = new SelectAction(14, callback);
                            composerImpl.updateRememberedValue(checked);
                        }
                        // SwitchRow receives a no-argument Function0 here, whereas cases 2 onward
                        // cast their remembered callback to a one-argument Function1.
                        Function0 onClick = (Function0) checked;
                        composerImpl.end(false);
                        // The colour system is consumed from colorSystemLocal inside its own
                        // group, twice. Both reads take the surface scheme, whose textColor fills
                        // both arguments of selectionColors.
                        composerImpl.startReplaceGroup(1836625366);
                        CompositionKey colorSystemLocal = ThemeKt.colorSystemLocal;
                        ColorSystem colorSystem = (ColorSystem) composerImpl.consume(colorSystemLocal);
                        composerImpl.end(false);
                        ColorScheme colorScheme = colorSystem.surface;
                        composerImpl.startReplaceGroup(1836625366);
                        ColorSystem colorSystem2 = (ColorSystem) composerImpl.consume(colorSystemLocal);
                        composerImpl.end(false);
                        ColorScheme colorScheme2 = colorSystem2.surface;
                        // Only the checked value, the remembered callback and the colours depend
                        // on state; the null, false and 0 arguments are fixed in both switch-row
                        // cases.
                        SwitchRow.show(
                                canBill,
                                onClick,
                                null,
                                false,
                                AppDivider.selectionColors(colorScheme.textColor, colorScheme2.textColor, composerImpl),
                                null,
                                composerImpl,
                                0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl skipCheck;
                    if ((((Number) p2).intValue() & 3) == 2 && (skipCheck = (ComposerImpl) composer).getSkipping()) {
                        skipCheck.skipToGroupEnd();
                    } else {
                        // Mirrors case 0 with BUSINESS, a different group key and SelectAction
                        // number 15, so the two rows keep separate remembered callbacks.
                        boolean canBill = this.formState.customerType == AccountType.BUSINESS;
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(-968678895);
                        Function1 callback = onChange;
                        boolean changed = composerImpl.changed(callback);
                        Object checked = composerImpl.rememberedValue();
                        if (changed || checked == ComposerCompanion.EMPTY) {
                            checked = new SelectAction(15, callback);
                            composerImpl.updateRememberedValue(checked);
                        }
                        Function0 onClick = (Function0) checked;
                        composerImpl.end(false);
                        composerImpl.startReplaceGroup(1836625366);
                        CompositionKey colorSystemLocal = ThemeKt.colorSystemLocal;
                        ColorSystem colorSystem = (ColorSystem) composerImpl.consume(colorSystemLocal);
                        composerImpl.end(false);
                        ColorScheme colorScheme = colorSystem.surface;
                        composerImpl.startReplaceGroup(1836625366);
                        ColorSystem colorSystem2 = (ColorSystem) composerImpl.consume(colorSystemLocal);
                        composerImpl.end(false);
                        ColorScheme colorScheme2 = colorSystem2.surface;
                        SwitchRow.show(
                                canBill,
                                onClick,
                                null,
                                false,
                                AppDivider.selectionColors(colorScheme.textColor, colorScheme2.textColor, composerImpl),
                                null,
                                composerImpl,
                                0);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl skipCheck;
                    if ((((Number) p2).intValue() & 3) == 2 && (skipCheck = (ComposerImpl) composer).getSkipping()) {
                        skipCheck.skipToGroupEnd();
                    } else {
                        // The checked state comes from differentShippingAddress, and the
                        // remembered callback is a ConfigBlockAdapter built with 7, cast to
                        // Function1.
                        boolean canBill = this.formState.differentShippingAddress;
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(-967923529);
                        Function1 callback = onChange;
                        boolean changed = composerImpl.changed(callback);
                        Object checked = composerImpl.rememberedValue();
                        if (changed || checked == ComposerCompanion.EMPTY) {
                            checked = new ConfigBlockAdapter(7, callback);
                            composerImpl.updateRememberedValue(checked);
                        }
                        Function1 function12 = (Function1) checked;
                        composerImpl.end(false);
                        // Default card colours are fetched first. copyWithDefaults then receives
                        // the surface textColor three times, each read in its own group, along
                        // with the 0L values and mask shown.
                        CardColors n = AppDivider.cardColors(composerImpl);
                        composerImpl.startReplaceGroup(1836625366);
                        CompositionKey colorSystemLocal = ThemeKt.colorSystemLocal;
                        ColorSystem colorSystem = (ColorSystem) composerImpl.consume(colorSystemLocal);
                        composerImpl.end(false);
                        ColorScheme colorScheme = colorSystem.surface;
                        composerImpl.startReplaceGroup(1836625366);
                        ColorSystem colorSystem2 = (ColorSystem) composerImpl.consume(colorSystemLocal);
                        composerImpl.end(false);
                        ColorScheme colorScheme2 = colorSystem2.surface;
                        composerImpl.startReplaceGroup(1836625366);
                        ColorSystem colorSystem3 = (ColorSystem) composerImpl.consume(colorSystemLocal);
                        composerImpl.end(false);
                        ColorScheme colorScheme3 = colorSystem3.surface;
                        ErrorQueue.show(
                                canBill,
                                function12,
                                null,
                                false,
                                CardColors.copyWithDefaults(
                                        n, colorScheme.textColor, 0L, colorScheme2.textColor, colorScheme3.textColor, 0L, 0L, 3707),
                                null,
                                composerImpl,
                                0,
                                44);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl skipCheck;
                    if ((((Number) p2).intValue() & 3) == 2 && (skipCheck = (ComposerImpl) composer).getSkipping()) {
                        skipCheck.skipToGroupEnd();
                    } else {
                        CheckoutFormDataState state = this.formState;
                        // termsConsent sets the checked state. The state is kept in a local
                        // because termsConsentError is read from it further down.
                        boolean canBill = state.termsConsent;
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(-967495496);
                        Function1 callback = onChange;
                        boolean changed = composerImpl.changed(callback);
                        Object checked = composerImpl.rememberedValue();
                        if (changed || checked == ComposerCompanion.EMPTY) {
                            checked = new ConfigBlockAdapter(17, callback);
                            composerImpl.updateRememberedValue(checked);
                        }
                        Function1 function1 = (Function1) checked;
                        composerImpl.end(false);
                        CardColors f = AppDivider.cardColors(composerImpl);
                        // Colours here come through AppTheme.colorSystem rather than direct
                        // consume calls with colorSystemLocal, taking the surface scheme from each
                        // result.
                        ColorScheme colorScheme = AppTheme.colorSystem(composerImpl).surface;
                        ColorScheme colorScheme2 = AppTheme.colorSystem(composerImpl).surface;
                        // Holds the fourth colour argument: surface textColor when
                        // termsConsentError is null, and surface disabledColor for any non-null
                        // error.
                        long disabledColor;
                        // The box colour switches when the terms consent has an error
                        if (state.termsConsentError == null) {
                            // The two branches open groups with different keys, 72921361 and
                            // 73032496, so each outcome of the error check has its own group.
                            composerImpl.startReplaceGroup(72921361);
                            ColorScheme colorScheme3 = AppTheme.colorSystem(composerImpl).surface;
                            composerImpl.end(false);
                            disabledColor = colorScheme3.textColor;
                        } else {
                            composerImpl.startReplaceGroup(73032496);
                            ColorScheme colorScheme3 = AppTheme.colorSystem(composerImpl).surface;
                            composerImpl.end(false);
                            disabledColor = colorScheme3.disabledColor;
                        }
                        ErrorQueue.show(
                                canBill,
                                function1,
                                null,
                                false,
                                CardColors.copyWithDefaults(
                                        f, colorScheme.textColor, 0L, colorScheme2.textColor, disabledColor, 0L, 0L, 3707),
                                null,
                                composerImpl,
                                0,
                                44);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl skipCheck;
                    if ((((Number) p2).intValue() & 3) == 2 && (skipCheck = (ComposerImpl) composer).getSkipping()) {
                        skipCheck.skipToGroupEnd();
                    } else {
                        // Reached for index 4 and every other unmatched index. Marketing consent
                        // uses the same three-textColor setup as case 2, with no error-dependent
                        // colour.
                        boolean canBill = this.formState.marketingConsent;
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(-967403700);
                        Function1 callback = onChange;
                        boolean changed = composerImpl.changed(callback);
                        Object checked = composerImpl.rememberedValue();
                        if (changed || checked == ComposerCompanion.EMPTY) {
                            checked = new ConfigBlockAdapter(18, callback);
                            composerImpl.updateRememberedValue(checked);
                        }
                        Function1 function1 = (Function1) checked;
                        composerImpl.end(false);
                        CardColors n2 = AppDivider.cardColors(composerImpl);
                        composerImpl.startReplaceGroup(1836625366);
                        CompositionKey colorSystemLocal = ThemeKt.colorSystemLocal;
                        ColorSystem colorSystem = (ColorSystem) composerImpl.consume(colorSystemLocal);
                        composerImpl.end(false);
                        ColorScheme colorScheme = colorSystem.surface;
                        composerImpl.startReplaceGroup(1836625366);
                        ColorSystem colorSystem2 = (ColorSystem) composerImpl.consume(colorSystemLocal);
                        composerImpl.end(false);
                        ColorScheme colorScheme2 = colorSystem2.surface;
                        composerImpl.startReplaceGroup(1836625366);
                        ColorSystem colorSystem3 = (ColorSystem) composerImpl.consume(colorSystemLocal);
                        composerImpl.end(false);
                        ColorScheme colorScheme3 = colorSystem3.surface;
                        ErrorQueue.show(
                                canBill,
                                function1,
                                null,
                                false,
                                CardColors.copyWithDefaults(
                                        n2, colorScheme.textColor, 0L, colorScheme2.textColor, colorScheme3.textColor, 0L, 0L, 3707),
                                null,
                                composerImpl,
                                0,
                                44);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
