/*
 * Renders the shop overview destination. invoke gets a ShopOverviewViewModel from the current
 * ViewModelStoreOwner and collects its screenStateFlow with the lifecycle. It passes a
 * ShowMessage, built for that view model, with Unit to Y.L_2.d. It then hands the current state
 * and six callbacks to UiHelpers.WalletScreen. The callbacks are the view model's onViewEvent
 * reference, NavigationAction ids 8 to 11, and an ActionInvoker that also holds the
 * payment-success state.
 */
package app.navigation3;

import app.card.ui.ActionInvoker;
import app.elements.UiHelpers;
import app.linkstate.ReferenceDispatcher;
import shop.overview.ShopOverviewScreenState;
import shop.overview.ShopOverviewViewModel;

import Y.e0_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

import lambdas.Util;

public final class ShopOverviewScreen implements Function4 {
    public final m2.O_2 $navigator;
    /**
     * The same kind of state object is given to BooleanEventHandler by ComposableScreenContent;
     * here only ActionInvoker 28 receives it.
     */
    public final Y.d0_2 $isPaymentSuccess$delegate;

    public ShopOverviewScreen(m2.O_2 appNavigator, Y.d0_2 mutableState) {
        this.$navigator = appNavigator;
        this.$isPaymentSuccess$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        x.h_2 composable = (x.h_2) p0;
        m2.o_2 it = (m2.o_2) p1;
        Y.m_2 composer = (Y.m_2) p2;
        Util.checkNotNulls((Number) p3, composable, "$this$composable", it, "it");
        Y.q_2 composerImpl = (Y.q_2) composer;
        composerImpl.W(1890788296);
        LocalViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE;
        ViewModelStoreOwner current = localViewModelStoreOwner.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
        // With no owner in the composition there is no store for the view model, so invoke throws
        // IllegalStateException before anything is rendered.
        if (current == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        Lf.g_2 createFactory = i2.a_2.a(current, composerImpl);
        composerImpl.W(1729797275);
        // Owners that implement HasDefaultViewModelProviderFactory supply their own default
        // creation extras; every other owner gets CreationExtras.Empty.
        CreationExtras defaultViewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // A null key is passed, so the view model is looked up by its class in the current owner.
        // The same owner therefore yields the same ShopOverviewViewModel on later passes.
        ViewModel viewModel = ViewModelKt.viewModel(ShopOverviewViewModel.class, current, null, createFactory, defaultViewModelCreationExtras, composerImpl, 36936, 0);
        // These two q(false) calls follow the two W calls opened above, in reverse order.
        composerImpl.q(false);
        composerImpl.q(false);
        ShopOverviewViewModel viewModel2 = (ShopOverviewViewModel) viewModel;
        Y.b1_2 collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle(viewModel2.screenStateFlow, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, (Y.m_2) composerImpl, 0, 7);
        Unit unit = Unit.INSTANCE;
        composerImpl.V(-548869027);
        boolean changedInstance = composerImpl.h(viewModel2);
        Object it2 = composerImpl.L();
        e0_2 empty = Y.l.a;
        if (changedInstance || it2 == empty) {
            // The ShowMessage is rebuilt only when h(viewModel2) is true or L() returns the Y.l.a
            // marker. It is then passed, together with Unit, to Y.L_2.d.
            it2 = new ShowMessage(viewModel2, null);
            composerImpl.f0(it2);
        }
        Function2 function2 = (Function2) it2;
        composerImpl.q(false);
        Y.L_2.d(composerImpl, unit, function2);
        // The state is read after the ShowMessage setup and before the callbacks are built. The
        // cast means a flow value of any other type fails here with ClassCastException.
        ShopOverviewScreenState shopOverviewScreenState = (ShopOverviewScreenState) collectAsStateWithLifecycle.getValue();
        composerImpl.V(-548861546);
        boolean changedInstance2 = composerImpl.h(viewModel2);
        Object it3 = composerImpl.L();
        if (changedInstance2 || it3 == empty) {
            // The reference names onViewEvent on this view model along with its signature string.
            // It is rebuilt only under the same check as ShowMessage, so a new view model instance
            // gets a new reference.
            ReferenceDispatcher referenceDispatcher = new ReferenceDispatcher(1, viewModel2, ShopOverviewViewModel.class, "onViewEvent", "onViewEvent(Lcom/norvilio/shop/ui/screens/overview/ui/ShopOverviewViewEvents;)V", 0, 19);
            composerImpl.f0(referenceDispatcher);
            it3 = referenceDispatcher;
        }
        KFunction onViewEvent = (KFunction) it3;
        composerImpl.q(false);
        Function1 function1 = (Function1) onViewEvent;
        composerImpl.V(-548858988);
        m2.O_2 appNavigator = this.$navigator;
        boolean changedInstance3 = composerImpl.h(appNavigator);
        Object it4 = composerImpl.L();
        if (changedInstance3 || it4 == empty) {
            // NavigationAction 8 passes BuyCard to s. Ids 9, 10 and 11, built below, pass
            // BuyGiftcard, RedeemVoucher and ShopSummaryRoute in the same way.
            it4 = new NavigationAction(appNavigator, 8);
            composerImpl.f0(it4);
        }
        Function0 function0 = (Function0) it4;
        composerImpl.q(false);
        composerImpl.V(-548854105);
        Y.d0_2 isPaymentSuccess = this.$isPaymentSuccess$delegate;
        // The bitwise | does not short-circuit, so both f on the state and h on the navigator run
        // on every pass. A true result from either one rebuilds the ActionInvoker.
        boolean changedInstance4 = composerImpl.f(isPaymentSuccess) | composerImpl.h(appNavigator);
        Object it5 = composerImpl.L();
        if (changedInstance4 || it5 == empty) {
            it5 = new ActionInvoker(28, appNavigator, isPaymentSuccess);
            composerImpl.f0(it5);
        }
        Function0 function02 = (Function0) it5;
        boolean changedInstance5 = Util.restartGroupChanged(composerImpl, false, -548839944, appNavigator);
        Object it6 = composerImpl.L();
        if (changedInstance5 || it6 == empty) {
            it6 = new NavigationAction(appNavigator, 9);
            composerImpl.f0(it6);
        }
        Function0 function03 = (Function0) it6;
        boolean changedInstance6 = Util.restartGroupChanged(composerImpl, false, -548835206, appNavigator);
        Object it7 = composerImpl.L();
        if (changedInstance6 || it7 == empty) {
            it7 = new NavigationAction(appNavigator, 10);
            composerImpl.f0(it7);
        }
        Function0 function04 = (Function0) it7;
        boolean changedInstance7 = Util.restartGroupChanged(composerImpl, false, -548830408, appNavigator);
        Object it8 = composerImpl.L();
        if (changedInstance7 || it8 == empty) {
            it8 = new NavigationAction(appNavigator, 11);
            composerImpl.f0(it8);
        }
        Function0 function05 = (Function0) it8;
        composerImpl.q(false);
        // The callbacks go to WalletScreen in this order: onViewEvent, action 8, the
        // ActionInvoker, then actions 9, 10 and 11. The trailing 8 is a fixed argument.
        UiHelpers.WalletScreen(shopOverviewScreenState, function1, function0, function02, function03, function04, function05, composerImpl, 8);
        return unit;
    }
}
