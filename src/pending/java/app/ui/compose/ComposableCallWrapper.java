/*
 * Stores five arguments, a changed-flags value and a selector so that one of twenty-seven
 * composables can be called again later with the same arguments when this object is invoked with a
 * Composer. Each constructor writes its arguments into the shared slots receiver, owner, onAction,
 * onChange and content in its own order. invoke casts them back in the order the chosen target
 * takes them, so which slot holds which value depends on the constructor, not on the slot's name.
 * Five constructors fix the selector themselves; the rest take it as a parameter. invoke derives
 * the flags from the stored value, dispatches on the selector and returns Unit.
 */
package app.ui.compose;

import app.link.LinkAccount;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.cache.CacheFileResolver;

import android.content.Intent;

import api.model.AppConfig;

import app.actions.ExcursionScreenKt;
import app.actions.ExcursionViewModel;

import app.addcard.AddCardScreenKt;
import app.addcard.AddCardViewModel;

import app.auth.AuthWebScreen;
import app.auth.TokenViewModel;

import app.auth.viewmodel.AuthViewModel;
import app.auth.viewmodel.LoginScreenKt;

import app.bookdetail.BottomSheetHelpers;
import app.bookdetail.PromoCodeComposables;

import app.bottomsheet.CardRepository;

import app.card.model.LinkedAccount;

import app.card.ui.ShareCardScreens;

import app.cart2.CartComposables;
import app.cart2.ShopSummaryViewModel;

import app.checkout.PromoSelectionState;
import app.checkout.VoucherSelectionState;

import app.content.ExcursionFilter;
import app.content.NetworkState;
import app.content.ProgressBarState;

import app.core.DispatchHolder;
import app.core.StateCollector;

import app.country.Country;

import app.selmenix.ui.FilterItemKt;
import app.selmenix.ui.ScreenHelpers;
import app.selmenix.ui.SheetComposables;

import app.elements.AppUtils;
import app.elements.UiUtils;

import app.flow.transition.FieldFlow;

import app.home.HomeScreenKt;
import app.home.HomeViewModel;

import app.invites.InviteStatusCollector;

import app.navigation.NavigationEffects;

import app.navigation3.NavigationViewModel;

import app.payment.CardNumberInput;
import app.payment.CardVerifyInput;

import app.shared.ButtonHelper;

import app.text.styles.FieldTextStyle;

import app.ui.compose2.ComposeScreensKt;

import app.verification.ui.VerificationState;

import app.voucher.BuyGiftViewModel;
import app.voucher.VoucherPersonalizeScreens;

import app.wallet.WalletComposeKt;

import app.wallet.model.WalletState;

import app.wallet.ui.LinkAccountScreens;

import paymentsheet.ui.PaymentSheetComposables;

import app.forms.FormField;
import app.forms.FormFieldState;

import app.binding.ActionBinding;
import app.binding.ActionEntry;

import app.sheet.SheetContent;

import androidx.compose.ui.Modifier;

import app.theme.Palette;

import app.icons.IconPainterKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A wrapper that implements Function2 and calls a composable function
 * with composer and changed flag, replicating compose compiler behavior.
 */
public final class ComposableCallWrapper implements Function2 {
    /**
     * Five untyped argument slots whose content varies by selector: receiver is a Modifier for
     * selector 0, a SharedFlow for 2 and a ShopSummaryViewModel for the cart screen.
     */
    public final Object receiver;
    public final Object owner;
    public final Object onAction;
    public final Object onChange;
    public final Object content;
    /**
     * Changed-parameter bits kept from construction; the flags invoke passes to the target are
     * computed from this value.
     */
    public final int changedFlags;
    /**
     * Chooses the target in invoke: 0 to 25 each name one composable, and any other value,
     * including the 26 set by the ShopSummaryViewModel constructor, reaches the last branch.
     */
    public final int selector;

    /**
     * Stores arg2 in onAction and arg3 in onChange, the reverse of the parameter order. A
     * constructor whose slot layout does not match the selector's reads only shows up as a
     * ClassCastException when invoke runs.
     */
    public ComposableCallWrapper(Object arg0, Object arg1, Object arg2, Function1 arg3, Object arg4, int flags, int sel) {
        this.receiver = arg0;
        this.owner = arg1;
        this.onChange = arg3;
        this.onAction = arg2;
        this.content = arg4;
        this.changedFlags = flags;
        this.selector = sel;
    }

    /**
     * Same slot order as the first constructor except that arg2 goes to onChange and arg3 to
     * onAction, so here the third argument becomes the change callback.
     */
    public ComposableCallWrapper(Object arg0, Object arg1, Function arg2, Function0 arg3, Function0 arg4, int flags, int sel) {
        this.receiver = arg0;
        this.owner = arg1;
        this.onChange = arg2;
        this.onAction = arg3;
        this.content = arg4;
        this.changedFlags = flags;
        this.selector = sel;
    }

    /**
     * Swaps the first two slots: arg0 goes to owner and the Modifier to receiver, with the
     * callbacks in onChange, onAction and content. This is the layout selectors 22 and 24 read.
     */
    public ComposableCallWrapper(Object arg0, Modifier arg1, Function1 arg2, Function0 arg3, Function0 arg4, int flags, int sel) {
        this.owner = arg0;
        this.receiver = arg1;
        this.onChange = arg2;
        this.onAction = arg3;
        this.content = arg4;
        this.changedFlags = flags;
        this.selector = sel;
    }

    /**
     * The trailing Function is kept in onChange and arg3 in content, so callers pass the change
     * callback last.
     */
    public ComposableCallWrapper(Object arg0, Object arg1, Object arg2, Object arg3, Function arg4, int flags, int sel) {
        this.receiver = arg0;
        this.owner = arg1;
        this.onAction = arg2;
        this.content = arg3;
        this.onChange = arg4;
        this.changedFlags = flags;
        this.selector = sel;
    }

    /**
     * The second argument goes to onChange and the third to owner. This fits the reads of
     * selectors such as 4 and 9, which take receiver, onChange, owner and then the remaining
     * callbacks.
     */
    public ComposableCallWrapper(Object arg0, Function1 arg1, Object arg2, Function arg3, Object arg4, int flags, int sel) {
        this.receiver = arg0;
        this.onChange = arg1;
        this.owner = arg2;
        this.onAction = arg3;
        this.content = arg4;
        this.changedFlags = flags;
        this.selector = sel;
    }

    /**
     * Differs from the previous constructor only in sending arg3 to content and arg4 to onAction.
     * That is the order selector 18 reads them, with content holding a Function3.
     */
    public ComposableCallWrapper(Object arg0, Function1 arg1, Function1 arg2, Function arg3, Function0 arg4, int flags, int sel) {
        this.receiver = arg0;
        this.onChange = arg1;
        this.owner = arg2;
        this.content = arg3;
        this.onAction = arg4;
        this.changedFlags = flags;
        this.selector = sel;
    }

    /**
     * Fixes selector 12. The Function2 is kept in content and the Function1 in onChange because
     * ExcursionScreen takes its callbacks in the order content, onAction, onChange.
     */
    public ComposableCallWrapper(ExcursionViewModel arg0, NetworkState arg1, Function2 arg2, Function0 arg3, Function1 arg4, int flags) {
        this.receiver = arg0;
        this.owner = arg1;
        this.content = arg2;
        this.onAction = arg3;
        this.onChange = arg4;
        this.changedFlags = flags;
        this.selector = 12;
    }

    /**
     * The Modifier comes last and is stored in receiver, while arg0 to arg3 fill owner, onChange,
     * onAction and content. Selectors 10 and 17 read this layout, for example four Strings
     * followed by the Modifier for selector 10.
     */
    public ComposableCallWrapper(Object arg0, Object arg1, Object arg2, Object arg3, Modifier arg4, int flags, int sel) {
        this.owner = arg0;
        this.onChange = arg1;
        this.onAction = arg2;
        this.content = arg3;
        this.receiver = arg4;
        this.changedFlags = flags;
        this.selector = sel;
    }

    /**
     * The trailing Function0 goes to onAction and arg3 to content. Selector 20 reads it that way,
     * with a String in content and the click callback in onAction.
     */
    public ComposableCallWrapper(Object arg0, Object arg1, Object arg2, Object arg3, Function0 arg4, int flags, int sel) {
        this.receiver = arg0;
        this.owner = arg1;
        this.onChange = arg2;
        this.content = arg3;
        this.onAction = arg4;
        this.changedFlags = flags;
        this.selector = sel;
    }

    /**
     * Fixes selector 15. The Function1 in arg3 is kept in owner because PersonalizeScreen receives
     * owner as its fourth argument, after onAction and onChange.
     */
    public ComposableCallWrapper(BuyGiftViewModel arg0, Function0 arg1, Function1 arg2, Function1 arg3, Function0 arg4, int flags) {
        this.receiver = arg0;
        this.onAction = arg1;
        this.onChange = arg2;
        this.owner = arg3;
        this.content = arg4;
        this.changedFlags = flags;
        this.selector = 15;
    }

    /**
     * Fixes selector 25. onChange holds an ActionEntry and content a SheetContent here, so these
     * slot names say nothing about the values in this layout.
     */
    public ComposableCallWrapper(ActionBinding arg0, ActionEntry arg1, Modifier arg2, Function0 arg3, SheetContent arg4, int flags) {
        this.owner = arg0;
        this.onChange = arg1;
        this.receiver = arg2;
        this.onAction = arg3;
        this.content = arg4;
        this.changedFlags = flags;
        this.selector = 25;
    }

    /**
     * Sets selector 26, which no case lists, so invoke reaches the last branch. Its reads
     * (receiver, onAction, content, owner, onChange) line up with arg0 to arg4 here.
     */
    public ComposableCallWrapper(ShopSummaryViewModel arg0, Function0 arg1, Function0 arg2, Function0 arg3, Function0 arg4, int flags) {
        this.receiver = arg0;
        this.onAction = arg1;
        this.content = arg2;
        this.owner = arg3;
        this.onChange = arg4;
        this.changedFlags = flags;
        this.selector = 26;
    }

    /**
     * Fixes selector 3. The LinkedAccount lands in owner and the Modifier in receiver, matching
     * DeleteInvitationSheet's order of owner, onAction, content, receiver, onChange.
     */
    public ComposableCallWrapper(LinkedAccount arg0, ProgressBarState arg1, String arg2, Modifier arg3, Function1 arg4, int flags) {
        this.owner = arg0;
        this.onAction = arg1;
        this.content = arg2;
        this.receiver = arg3;
        this.onChange = arg4;
        this.changedFlags = flags;
        this.selector = 3;
    }

    /**
     * Re-runs the selected composable with the stored slots and the given Composer, then returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The first argument must be a Composer; any other type fails this cast before a
        // composable runs.
        Composer c = (Composer) composer;
        ((java.lang.Integer) changedFlags).intValue();
        // ORs in bit 0, which is the force bit in Compose's changed-flag encoding, then lets the
        // runtime's updateChangedFlags adjust the result. For stored flags 6 the value handed on
        // is 7 before that adjustment.
        int actualFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        // selector picks the composable to re-invoke; any unlisted value falls through to the cart screen
        switch (selector) {
            case 0:
                CacheFileResolver.CardNumberField((Modifier) receiver, (CardNumberInput) owner,
                        (Function1) onChange, (Function0) onAction, (Function0) content, c, actualFlags);
                break;
            case 1:
                CacheFileResolver.CardVerifyField((Modifier) receiver, (CardVerifyInput) owner,
                        (Function1) onChange, (Function0) onAction, (Function0) content, c, actualFlags);
                break;
            case 2:
                // Here receiver carries a SharedFlow and onAction a DispatchHolder, not callbacks.
                NavigationEffects.NavigationEffect((SharedFlow) receiver, (InviteStatusCollector) owner,
                        (DispatchHolder) onAction, (Function1) onChange, (Function1) content, c, actualFlags);
                break;
            case 3:
                ShareCardScreens.DeleteInvitationSheet((LinkedAccount) owner, (ProgressBarState) onAction,
                        (String) content, (Modifier) receiver, (Function1) onChange, c, actualFlags);
                break;
            case 4:
                LinkAccountScreens.LinkAccountContent((LinkAccount) receiver,
                        (Function1) onChange, (Function1) owner, (Function1) content,
                        (Function0) onAction, c, actualFlags);
                break;
            case 5:
                StateCollector.CountrySelector((Modifier) receiver, (String) owner,
                        (Country) onAction, (String) content, (Function1) onChange, c, actualFlags);
                break;
            case 6:
                // onChange holds a second FormField and content a VerificationState in this
                // layout.
                PaymentSheetComposables.SignUpForm((FormField) receiver, (FormFieldState) owner,
                        (FormField) onChange, (VerificationState) content, (Function0) onAction, c, actualFlags);
                break;
            case 7:
                // owner holds a FieldTextStyle and onAction a Function2 for this search field.
                PaymentSheetComposables.SearchField((String) receiver, (Function1) onChange,
                        (FieldTextStyle) owner, (Function2) onAction, (String) content, c, actualFlags);
                break;
            case 8:
                ComposeScreensKt.SearchTopBar((Modifier) receiver, (String) owner,
                        (Function0) onAction, (Function1) onChange, (Function0) content, c, actualFlags);
                break;
            case 9:
                WalletComposeKt.ExpandedWalletContent((WalletState) receiver, (Function1) onChange,
                        (Function1) owner, (Function0) onAction, (Function0) content, c, actualFlags);
                break;
            case 10:
                // Every slot except receiver holds a String here, read in the order owner,
                // onChange, onAction, content.
                IconPainterKt.IconPainter((String) owner,
                        (String) onChange, (String) onAction, (String) content, 
                        (Modifier) receiver, c, actualFlags);
                break;
            case 11:
                ScreenHelpers.SortingFilterBar((Modifier) receiver, (ExcursionFilter) owner,
                        (NetworkState) onAction, (List) content, (Function1) onChange, c, actualFlags);
                break;
            case 12:
                ExcursionScreenKt.ExcursionScreen((ExcursionViewModel) receiver, (NetworkState) owner,
                        (Function2) content, (Function0) onAction, (Function1) onChange, c, actualFlags);
                break;
            case 13:
                // content holds an Intent and onAction an AppConfig, so only onChange is a
                // callback.
                FilterItemKt.FilterItem((NavigationViewModel) receiver, (NetworkState) owner,
                        (AppConfig) onAction, (Function1) onChange, (Intent) content, c, actualFlags);
                break;
            case 14:
                HomeScreenKt.HomeScreen((NetworkState) receiver, (HomeViewModel) owner, (Function0) onAction,
                        (Function0) content, (Function1) onChange, c, actualFlags);
                break;
            case 15:
                VoucherPersonalizeScreens.PersonalizeScreen((BuyGiftViewModel) receiver,
                        (Function0) onAction, (Function1) onChange, (Function1) owner,
                        (Function0) content, c, actualFlags);
                break;
            case 16:
                AuthWebScreen.AuthWebContent((TokenViewModel) receiver, (NetworkState) owner,
                        (Function0) onAction, (Function1) onChange, (Function1) content, c, actualFlags);
                break;
            case 17:
                // Two flows travel in onChange and onAction, the mutable one in onChange.
                ButtonHelper.FieldFlowButton((FieldFlow) owner, (MutableStateFlow) onChange, (StateFlow) onAction, (FieldFlow) content,
                        (Modifier) receiver, c, actualFlags);
                break;
            case 18:
                LoginScreenKt.LoginScreen((AuthViewModel) receiver, (Function1) onChange, (Function1) owner,
                        (Function3) content, (Function0) onAction, c, actualFlags);
                break;
            case 19:
                AddCardScreenKt.AddCardFlow((AddCardViewModel) receiver, (Function3) owner, (Function3) onChange,
                        (Function0) onAction, (Function0) content, c, actualFlags);
                break;
            case 20:
                AppUtils.ImageTitleCard((Modifier) receiver, (String) owner, (String) onChange,
                        (String) content, (Function0) onAction, c, actualFlags);
                break;
            case 21:
                SheetComposables.NoCardsContent((Modifier) receiver, (Palette) owner,
                        (Function0) onAction, (Function0) content, (Function0) onChange, c, actualFlags);
                break;
            case 22:
                UiUtils.CardSelectionSheet((VoucherSelectionState) owner, (Modifier) receiver,
                        (Function1) onChange, (Function0) onAction, (Function0) content, c, actualFlags);
                break;
            case 23:
                PromoCodeComposables.PromoCodeBottomSheet((PromoSelectionState) receiver,
                        (CardRepository) owner, (Function1) onChange, (Function0) onAction, (Function0) content, c, actualFlags);
                break;
            case 24:
                PromoCodeComposables.PromoCodeSheetContent((PromoSelectionState) owner, (Modifier) receiver,
                        (Function1) onChange, (Function0) onAction, (Function0) content, c, actualFlags);
                break;
            case 25:
                // onChange supplies the ActionEntry and content the SheetContent, as stored by the
                // selector 25 constructor.
                BottomSheetHelpers.renderBottomSheet((ActionBinding) owner, (ActionEntry) onChange,
                        (Modifier) receiver, (Function0) onAction,
                        (SheetContent) content, c, actualFlags);
                break;
            // Reached by selector 26 from the ShopSummaryViewModel constructor. Slots of other
            // types fail their casts here.
            default:
                CartComposables.CartScreen((ShopSummaryViewModel) receiver, (Function0) onAction,
                        (Function0) content, (Function0) owner, (Function0) onChange, c, actualFlags);
                break;
        }

        // The result carries no value; the work is the composable call.
        return Unit.INSTANCE;
    }
}
