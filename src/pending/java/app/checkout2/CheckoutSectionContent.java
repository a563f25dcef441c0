/*
 * Renders the validation error text of one checkout field, picked by index, as a composable lambda
 * over a Composer and a changed-flags number. Each of the fourteen branches reads one TextConfig
 * error field from formState, wraps it in a one-element array, and passes it to
 * StringResources.showErrors with a modifier built from ModifierCompanion.INSTANCE. Indices 0 to
 * 12 each name one field. Every other index, such as 13 or -1, shows lastnameError. Nothing is
 * written back to formState.
 */
package app.checkout2;

import androidx.compose.foundation.layout.c_2;

import app.content.TextConfig;
import app.modifier.ModifierCompanion;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.text.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckoutSectionContent implements Function2 {
    /**
     * Branch selector. Only 0 to 12 have their own case; any other value falls to the default
     * rather than failing.
     */
    public final int index;
    /**
     * Read at every invoke, so each call shows the chosen error field's current value.
     */
    public final CheckoutFormDataState formState;

    /**
     * The state comes first and the index second, the opposite of the field order.
     */
    public CheckoutSectionContent(CheckoutFormDataState checkoutFormViewModel, int i) {
        this.index = i;
        this.formState = checkoutFormViewModel;
    }

    /**
     * p1 must be a Composer and p2 a Number. The result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both locals are fetched before the switch and shared by every branch, so each branch
        // only chooses which error field to pass.
        CheckoutFormDataState state = this.formState;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (this.index) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    // Skips only when p2 & 3 equals 2 and the composer is skipping. For example,
                    // p2 = 2 or 6 can skip, while p2 = 0, 1 or 3 always draws. composerImpl is
                    // assigned only when the first test holds, so the drawing branch passes the
                    // original composer.
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Index 0 shows addressLine1Error. The modifier expression, the
                        // one-element array and the trailing 6 are identical in every branch, so
                        // only the chosen field differs.
                        StringResources.showErrors(
                                c_2.d(modifier, 1.0F),
                                new TextConfig[] {state.addressLine1Error},
                                composer,
                                6);
                    }
                    return Unit.INSTANCE;
                }
            // Indices 1 to 5 show the contact-person errors in order: first name, last name,
            // position, email and telephone.
            case 1:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        StringResources.showErrors(c_2.d(modifier, 1.0F), new TextConfig[] {state.firstnameContactError}, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        StringResources.showErrors(c_2.d(modifier, 1.0F), new TextConfig[] {state.lastnameContactError}, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        StringResources.showErrors(c_2.d(modifier, 1.0F), new TextConfig[] {state.positionContactError}, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        StringResources.showErrors(c_2.d(modifier, 1.0F), new TextConfig[] {state.emailContactError}, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        StringResources.showErrors(c_2.d(modifier, 1.0F), new TextConfig[] {state.telephoneContactError}, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        StringResources.showErrors(c_2.d(modifier, 1.0F), new TextConfig[] {state.firstnameErrorShipping}, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        StringResources.showErrors(c_2.d(modifier, 1.0F), new TextConfig[] {state.lastnameErrorShipping}, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        StringResources.showErrors(c_2.d(modifier, 1.0F), new TextConfig[] {state.addressLine2ErrorShipping}, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
            // Indices 9 to 11 show company errors in order: company name, VAT id and company
            // division.
            case 9:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        StringResources.showErrors(c_2.d(modifier, 1.0F), new TextConfig[] {state.companyNameError}, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        StringResources.showErrors(c_2.d(modifier, 1.0F), new TextConfig[] {state.vatIdError}, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        StringResources.showErrors(c_2.d(modifier, 1.0F), new TextConfig[] {state.companyDivisionError}, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
            // Index 12 and the default show the first-name and last-name errors that carry no
            // contact or shipping suffix.
            case 12:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        StringResources.showErrors(c_2.d(modifier, 1.0F), new TextConfig[] {state.firstnameError}, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
            // Any index other than 0 to 12, for example 13, 14 or -1, renders lastnameError here,
            // so an out-of-range index still shows this field instead of failing.
            default:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        StringResources.showErrors(c_2.d(modifier, 1.0F), new TextConfig[] {state.lastnameError}, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
