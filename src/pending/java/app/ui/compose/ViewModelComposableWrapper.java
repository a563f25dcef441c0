/*
 * Stores seven arguments, changed flags and a selector so that one of seven composables can be
 * called again with those arguments when invoked with a Composer. Constructors place their
 * arguments into the slots model, onDispose, onEvent, title, onInit, onBack and onClose in
 * differing orders, and each branch of invoke casts them back in the target's order, so slot names
 * do not describe their contents. Three constructors fix the selector, to 6, 2 and 5. Selector 6
 * is unlisted, so invoke reaches the last branch for it.
 */
package app.ui.compose;

import app.options.DisplayOptions;

import app.render.ContentRenderer;

import app.styles.BorderStyle;

import app.badges.BadgeModel;
import app.badges.BadgeStyle;

import app.hosts.PaymentHost;

import app.events.ActionEvent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.cache.CacheFileResolver;

import app.elements.UiHelpers;

import app.payment.DataState;

import app.search.SearchScreenKt;
import app.search.SearchViewModel;

import app.lambdas.SettingsViewModel;

import app.wallet.WalletComposeKt;

import shop.overview.ShopOverviewScreenState;

import ui.setpassword.SetPasswordScreen;

import app.resources.StringResources;

import androidx.compose.ui.Modifier;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Wrapper that re-invokes one of several composable functions with the captured arguments.
 */
public final class ViewModelComposableWrapper implements Function2 {
    /**
     * 0 to 5 each pick one composable; any other value, such as the 6 from the Modifier, String
     * and BorderStyle constructor, selects the last branch.
     */
    public final int selector;
    /**
     * Seven untyped slots; model holds a String for the last branch, a Function2 for selector 2
     * and a view model or state for others.
     */
    public final Object model;
    public final Object onDispose;
    public final Object onEvent;
    public final Object title;
    public final Object onInit;
    public final Object onBack;
    public final Object onClose;
    /**
     * invoke ORs bit 0 into this before updateChangedFlags, so stored 4 becomes 5 before the
     * runtime's adjustment.
     */
    public final int changedFlags;

    /**
     * Keeps arguments in parameter order. Selectors 0 and 4 read them in exactly this order, from
     * model through onClose.
     */
    public ViewModelComposableWrapper(Object model, Object onDispose, Object onEvent,
                                      Object title, Object onInit, Object onBack, Object onClose, int flags, int sel) {
        this.selector = sel;
        this.model = model;
        this.onDispose = onDispose;
        this.onEvent = onEvent;
        this.title = title;
        this.onInit = onInit;
        this.onBack = onBack;
        this.onClose = onClose;
        this.changedFlags = flags;
    }

    /**
     * Fixes selector 6, which reaches the last branch. That branch reads onDispose, onInit, model,
     * onEvent, title, onClose, onBack, matching arg0 to arg6 here.
     */
    public ViewModelComposableWrapper(Modifier arg0, Function0 arg1, String arg2, Function1 arg3, 
                                      String arg4, BorderStyle arg5, Function0 arg6, int flags) {
        this.selector = 6;
        this.onDispose = arg0;
        this.onInit = arg1;
        this.model = arg2;
        this.onEvent = arg3;
        this.title = arg4;
        this.onClose = arg5;
        this.onBack = arg6;
        this.changedFlags = flags;
    }

    /**
     * Fixes selector 2. The Function2 is kept in model and the trailing Function1 in title, as
     * AccountSettingsLayout reads them.
     */
    public ViewModelComposableWrapper(Modifier arg0, Function0 arg1, Function2 arg2, Function1 arg3, 
                                      Function0 arg4, Function0 arg5, Function1 arg6, int flags) {
        this.selector = 2;
        this.onDispose = arg0;
        this.onInit = arg1;
        this.model = arg2;
        this.onEvent = arg3;
        this.onBack = arg4;
        this.onClose = arg5;
        this.title = arg6;
        this.changedFlags = flags;
    }

    /**
     * Serves selectors 1 and 3, which both read the view model from model and a Function2 from
     * onDispose. The view model must be a SettingsViewModel for 1 or a SearchViewModel for 3, or
     * the cast fails in invoke.
     */
    public ViewModelComposableWrapper(ViewModel viewModel, Function0 arg1, Function2 arg2, Function1 arg3,
                                      Function0 arg4, Function0 arg5, Function0 arg6, int flags, int sel) {
        this.selector = sel;
        this.model = viewModel;
        this.onInit = arg1;
        this.onDispose = arg2;
        this.onEvent = arg3;
        this.onBack = arg4;
        this.onClose = arg5;
        this.title = arg6;
        this.changedFlags = flags;
    }

    /**
     * Fixes selector 5. arg5 goes to onDispose and arg6 to title, the last two Function0 values
     * WalletScreen receives.
     */
    public ViewModelComposableWrapper(ShopOverviewScreenState state, Function1 arg1, Function0 arg2,
                                      Function0 arg3, Function0 arg4, Function0 arg5, Function0 arg6, int flags) {
        this.selector = 5;
        this.model = state;
        this.onEvent = arg1;
        this.onInit = arg2;
        this.onBack = arg3;
        this.onClose = arg4;
        this.onDispose = arg5;
        this.title = arg6;
        this.changedFlags = flags;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer c = (Composer) composer;
        ((Integer) changedFlags).intValue();
        // Bit 0 is Compose's force bit, set on every call before the runtime adjusts the flags.
        int actualFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        // selector picks the composable to re-invoke; any unlisted value falls through to the set-password screen
        switch (selector) {
            case 0 -> {
                CacheFileResolver.DataStateContent(
                    (DataState) model,
                    (Modifier) onDispose,
                    (Function1) onEvent,
                    (Function1) title,
                    (Function0) onInit,
                    (Function0) onBack,
                    (Function0) onClose,
                    c, actualFlags
                );
            }
            case 1 -> {
                WalletComposeKt.AccountSettingsContent(
                    (SettingsViewModel) model,
                    (Function0) onInit,
                    (Function2) onDispose,
                    (Function1) onEvent,
                    (Function0) onBack,
                    (Function0) onClose,
                    (Function0) title,
                    c, actualFlags
                );
            }
            case 2 -> {
                WalletComposeKt.AccountSettingsLayout(
                    (Modifier) onDispose,
                    (Function0) onInit,
                    (Function2) model,
                    (Function1) onEvent,
                    (Function0) onBack,
                    (Function0) onClose,
                    (Function1) title,
                    c, actualFlags
                );
            }
            case 3 -> {
                SearchScreenKt.SearchScreen(
                    (SearchViewModel) model,
                    (Function0) onInit,
                    (Function2) onDispose,
                    (Function1) onEvent,
                    (Function0) onBack,
                    (Function0) onClose,
                    (Function0) title,
                    c, actualFlags
                );
            }
            case 4 -> {
                // Every slot here holds a model or style value rather than a callback, cast in the
                // stored order.
                StringResources.PaymentBadgeContent(
                    (PaymentHost) model,
                    (ActionEvent) onDispose,
                    (BadgeStyle) onEvent,
                    (BadgeModel) title,
                    (ActionEvent) onInit,
                    (ContentRenderer) onBack,
                    (DisplayOptions) onClose,
                    c, actualFlags
                );
            }
            case 5 -> {
                UiHelpers.WalletScreen(
                    (ShopOverviewScreenState) model,
                    (Function1) onEvent,
                    (Function0) onInit,
                    (Function0) onBack,
                    (Function0) onClose,
                    (Function0) onDispose,
                    (Function0) title,
                    c, actualFlags
                );
            }
            default -> {
                // model and title carry Strings here, and onClose a BorderStyle.
                SetPasswordScreen.SetPasswordContent(
                    (Modifier) onDispose,
                    (Function0) onInit,
                    (String) model,
                    (Function1) onEvent,
                    (String) title,
                    (BorderStyle) onClose,
                    (Function0) onBack,
                    c, actualFlags
                );
            }
        }

        return Unit.INSTANCE;
    }
}
