/*
 * One class stands for eight different composables. Five generic slots (modifier, subject,
 * callback, content and onAction) carry whatever arguments the chosen target needs, and invoke
 * casts them back to that target's parameter types. Three constructors fix the kind themselves (1,
 * 7 and 3). Two take the kind as a parameter and differ only in whether callback or onAction comes
 * before content. Every branch of invoke follows the same steps: null-check the Integer, OR bit 0
 * into flags, pass the result through ComposerUtils.updateChangedFlags, and forward changedBits
 * untouched as the last int.
 */
package app.ui2;

import app.cart.RenewCardScreenDataState;
import app.cart.RenewScreensKt;
import app.cart2.CartComposables;
import app.cart2.ShopSummaryState;
import app.checkout.PromoDataState;
import app.checkout.PromoSelectionState;
import app.checkout2.CheckoutScreenState;
import app.checkout2.PaymentSheetScreensKt;
import app.bookdetail.PromoCodeComposables;
import app.layout.chain.BuyCardScreenState;
import app.layout.chain.SettingsScreen;
import app.otp2.PriceHolder;
import app.otp2.RegistrationScreenKt;
import app.purchases.PurchasesListState;
import app.purchases.PurchasesScreenKt;
import app.ui.compose2.ComposeScreensKt;
import app.ui.lazy.BoundsOwner;
import app.border.BorderStyle;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.codes.CodeSet;
import app.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that calls the composable selected by kind again with the captured arguments.
public final class DispatchComposableLambda implements Function2 {
    /**
     * Values 0 to 6 pick a specific composable. Every other value, including the 7 set by the
     * PurchasesListState constructor, falls to PurchasesContent.
     */
    public final int kind;
    public final Modifier2 modifier;
    /**
     * The type depends on kind: a String for 0, BuyCardScreenState for 1, CheckoutScreenState for
     * 2, PriceHolder for 3, RenewCardScreenDataState for 4, CodeSet for 5, ShopSummaryState for 6
     * and PurchasesListState otherwise.
     */
    public final Object subject;
    /**
     * A Function0 for kinds 0, 1, 4, 6 and the default, a Function2 for kinds 2 and 3, and a
     * PromoSelectionState for kind 5.
     */
    public final Object content;
    public final Function1 onAction;
    /**
     * A BorderStyle for kind 0, a Function1 for kind 1 and the default, a PromoDataState for kind
     * 5, and a BoundsOwner for kinds 2, 3, 4 and 6.
     */
    public final Object callback;
    public final int flags;
    public final int changedBits;

    /**
     * Fixes kind 1, so BuyCardContent receives loading as its Function0 and onReplace as its
     * Function1 callback.
     */
    public DispatchComposableLambda(Modifier2 modifier, BuyCardScreenState state, Function0 loading, Function1 onAction, Function1 onReplace, int flags, int changedBits) {
        this.kind = 1;
        this.modifier = modifier;
        this.subject = state;
        this.content = loading;
        this.onAction = onAction;
        this.callback = onReplace;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    /**
     * The caller must pass the kind whose branch expects these object types; otherwise the casts
     * in invoke throw ClassCastException. Because content is untyped here, this overload fits
     * kinds 2 and 5, whose content is a Function2 or a PromoSelectionState.
     */
    public DispatchComposableLambda(Modifier2 modifier, Object subject, Object callback, Object content, Function1 onAction, int flags, int changedBits, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.subject = subject;
        this.callback = callback;
        this.content = content;
        this.onAction = onAction;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    /**
     * Puts onAction ahead of content and types content as Function0, matching the kinds whose
     * content slot is a Function0.
     */
    public DispatchComposableLambda(Modifier2 modifier, Object subject, Object callback, Function1 onAction, Function0 content, int flags, int changedBits, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.subject = subject;
        this.callback = callback;
        this.onAction = onAction;
        this.content = content;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 7, which has no case of its own and therefore reaches the default
     * PurchasesContent branch.
     */
    public DispatchComposableLambda(Modifier2 modifier, PurchasesListState state, Function1 onAction, Function1 callback, Function0 content, int flags, int changedBits) {
        this.kind = 7;
        this.modifier = modifier;
        this.subject = state;
        this.onAction = onAction;
        this.callback = callback;
        this.content = content;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 3. priceInfo goes to subject and bounds to callback, matching
     * RegistrationScaffold, the one target that takes its subject before the modifier.
     */
    public DispatchComposableLambda(PriceHolder priceInfo, Modifier2 modifier, BoundsOwner bounds, Function1 onAction, Function2 content, int flags, int changedBits) {
        this.kind = 3;
        this.subject = priceInfo;
        this.modifier = modifier;
        this.callback = bounds;
        this.onAction = onAction;
        this.content = content;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the casts and the target differ between branches. For example, captured flags 6
        // becomes 7 before updateChangedFlags, while changedBits reaches the callee exactly as
        // stored.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ComposeScreensKt.SearchInput(this.modifier, (String) this.subject, (BorderStyle) this.callback, this.onAction, (Function0) this.content, composer, updatedFlags, this.changedBits);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                SettingsScreen.BuyCardContent(this.modifier, (BuyCardScreenState) this.subject, (Function0) this.content, this.onAction, (Function1) this.callback, composer, updatedFlags, this.changedBits);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                PaymentSheetScreensKt.FocusableField(this.modifier, (CheckoutScreenState) this.subject, (BoundsOwner) this.callback, (Function2) this.content, this.onAction, composer, updatedFlags, this.changedBits);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                RegistrationScreenKt.RegistrationScaffold((PriceHolder) this.subject, this.modifier, (BoundsOwner) this.callback, this.onAction, (Function2) this.content, composer, updatedFlags, this.changedBits);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                RenewScreensKt.contentContainer(this.modifier, (RenewCardScreenDataState) this.subject, (BoundsOwner) this.callback, (Function0) this.content, this.onAction, composer, updatedFlags, this.changedBits);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                PromoCodeComposables.PromoCodeScreen(this.modifier, (CodeSet) this.subject, (PromoDataState) this.callback, (PromoSelectionState) this.content, this.onAction, composer, updatedFlags, this.changedBits);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                CartComposables.CartItemsList(this.modifier, (ShopSummaryState) this.subject, (BoundsOwner) this.callback, this.onAction, (Function0) this.content, composer, updatedFlags, this.changedBits);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                PurchasesScreenKt.PurchasesContent(this.modifier, (PurchasesListState) this.subject, this.onAction, (Function1) this.callback, (Function0) this.content, composer, updatedFlags, this.changedBits);
                return Unit.INSTANCE;
            }
        }
    }
}
