/*
 * Routes one invoke call to one of eighteen methods, each re-run with a receiver, two extra
 * arguments, the composer and flags captured at construction. Cases 0 to 16 each have their own
 * branch, and any other value falls to RegisterCardContent.AccountSection. Every branch first
 * unboxes the changed argument, which throws on null. It then sets the lowest bit of changedFlags
 * and passes the result of Y.d_2.P as the flags. The three Object slots are cast per branch, so a
 * stored value of another type makes invoke fail with ClassCastException.
 */
package app.register;

import app.address.ui.AddressSimilarity;

import app.auth.AuthState;

import app.bookdetail.BookDetailViewModel;

import app.bookdetail.PurchaseComposables;

import app.bookdetail.TransitionUi;

import app.bookdetail.UiHelpers;

import app.card.model.CardFormState;

import app.card.model.FilterUiOption;

import app.card.model.LegacyPurchaseCheckoutItem;

import app.card.model.MemberCard;

import app.card.ui2.CardScreens;

import app.card.ui2.CardViewModel;

import app.card.ui2.EditCardDataScreenState;

import app.cart.RenewCardViewModel;

import app.cart.RenewScreensKt;

import app.cart2.CartComposables;

import app.cards.CardComposablesKt;

import app.checkout.ShopProduct;

import app.content.NetworkState;

import app.items.BuyGiftcardItem;

import app.payment.ui2.PaymentUiKt;

import app.purchase.detail.PurchaseDetailsKt;

import app.purchases.PurchasesScreenKt;

import app.registration.RegisterCardContent;

import app.registration.RegisterCardScreenState;

import app.shared.ButtonHelper;

import ui.setpassword.SetPasswordScreen;

import ui.setpassword.SetPasswordViewModel;

import Y.m_2;

import g0.l;

import k0.r_2;

import m2.O_2;

import vf.p_2;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared composable lambda: caseIndex selects which composable is re-invoked with the captured arguments.
public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Only the constructors set it; values outside 0 to 16, including negatives, select the
     * default branch.
     */
    public final int caseIndex;
    /**
     * Example: 6 becomes 7 and 7 stays 7 before Y.d_2.P in every branch.
     */
    public final int changedFlags;
    /**
     * Cast to the first typed argument of the chosen branch, for example RegisterVerifyViewModel
     * in case 0 or r_2 in case 3.
     */
    public final Object receiver;
    public final Object argumentA;
    public final Object argumentB;

    /**
     * The second parameter goes into argumentB and the third, a kotlin.Function, into argumentA,
     * the reverse of the other constructor's order.
     */
    public ComposeLambdaDispatcher(Object receiver, Object argumentB, Function argumentA, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argumentA = argumentA;
        this.argumentB = argumentB;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores the second and third parameters in argumentA and argumentB in that order.
     */
    public ComposeLambdaDispatcher(Object receiver, Object argumentA, Object argumentB, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argumentA = argumentA;
        this.argumentB = argumentB;
        this.changedFlags = changedFlags;
    }

    /**
     * Reads all fields into locals, casts the composer to m_2 and changed to Integer, then runs
     * exactly one branch and returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Object receiver = this.receiver;
        Object argumentA = this.argumentA;
        Object argumentB = this.argumentB;
        int changedFlags = this.changedFlags;
        int caseIndex = this.caseIndex;
        m_2 composer = (m_2) composerValue;
        Integer changed = (Integer) changedValue;
        switch (caseIndex) {
            case 0: {
                changed.intValue();
                int changedValue2 = Y.d_2.P(changedFlags | 1);
                RegisterScreen.showRegisterScreen((RegisterVerifyViewModel)receiver, (Function1)argumentA, (Function0)argumentB, composer, changedValue2);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                ButtonHelper.CardButton((MemberCard)receiver, (r_2)argumentA, (Function0)argumentB, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                // Both extra slots are Function0 and argumentB is passed before argumentA, so
                // building with the wrong constructor swaps the two callbacks without any cast
                // error.
                CardScreens.renderScreen((CardViewModel)receiver, (Function0)argumentB, (Function0)argumentA, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                // argumentB, the EditCardDataScreenState, is passed before the Function1 held in
                // argumentA.
                CardScreens.renderActions((r_2)receiver, (EditCardDataScreenState)argumentB, (Function1)argumentA, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                UiHelpers.renderNetworkScreen((BookDetailViewModel)receiver, (NetworkState)argumentA, (Function0)argumentB, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                CardComposablesKt.CardContent((r_2)receiver, (MemberCard)argumentA, (ShopProduct)argumentB, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                // As in case 2, argumentB then argumentA, both Function0, so slot order alone
                // decides which callback lands where.
                SetPasswordScreen.SetPasswordScreen((SetPasswordViewModel)receiver, (Function0)argumentB, (Function0)argumentA, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                // Same slot order and the same hazard as cases 2 and 6.
                RenewScreensKt.viewModelScreen((RenewCardViewModel)receiver, (Function0)argumentB, (Function0)argumentA, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                TransitionUi.BottomSheetHost((AuthState)receiver, (r_2)argumentA, (Function0)argumentB, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                // Unlike the other branches, the flags and composer come first, followed by
                // receiver and argumentA as g0.l and argumentB as r_2.
                PurchaseComposables.StartTextLayout(updatedFlags, composer, (l)receiver, (l)argumentA, (r_2)argumentB);
                return Unit.INSTANCE;
            }
            case 10: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                // argumentB as r_2 precedes the Function1 in argumentA, the same pattern of
                // argumentB before a Function1 in argumentA as cases 3, 11 and the default branch.
                PaymentUiKt.GiftCardItem((BuyGiftcardItem)receiver, (r_2)argumentB, (Function1)argumentA, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                PurchaseDetailsKt.PurchaseSummarySection((r_2)receiver, (CardFormState)argumentB, (Function1)argumentA, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                PurchaseDetailsKt.LegacyItemSection((r_2)receiver, (LegacyPurchaseCheckoutItem)argumentA, (Function0)argumentB, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                // argumentB, a Function0, precedes argumentA, a g0.l.
                CartComposables.SwipeToDismissItem((r_2)receiver, (Function0)argumentB, (l)argumentA, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                PurchasesScreenKt.LegacyPurchaseItemCard((r_2)receiver, (FilterUiOption)argumentA, (Function0)argumentB, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                changed.intValue();
                int elementCode = AddressElementActivity.x;
                // receiver must be an AddressElementActivity instance; e is called on that object,
                // with argumentA cast to p_2 and argumentB to O_2.
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                ((AddressElementActivity)receiver).e((p_2)argumentA, (O_2)argumentB, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                // argumentA is cast to k0.c_2 and argumentB to g0.l, after the r_2 receiver.
                AddressSimilarity.AlignedContent((r_2)receiver, (k0.c_2)argumentA, (l)argumentB, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Handles caseIndex 17 and every other unlisted value, casting argumentB to
            // RegisterCardScreenState and argumentA to Function1.
            default: {
                changed.intValue();
                int updatedFlags = Y.d_2.P(changedFlags | 1);
                RegisterCardContent.AccountSection((r_2)receiver, (RegisterCardScreenState)argumentB, (Function1)argumentA, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
