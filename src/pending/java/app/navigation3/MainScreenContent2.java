/*
 * Composable body for the main screen that skips when the composer allows it, and otherwise lays
 * out a Scaffold with two slot lambdas. The first slot gets a ComposeContentLambda built from the
 * navigator and stateHolder. The main content slot gets an AppContent holding every captured
 * value: network state, both mutable states, context, view model, event callback and navigator.
 */
package app.navigation3;

import android.content.Context;

import account.ui.ComposeContentLambda;

import androidx.compose.foundation.layout.c_2;

import app.bottomsheet.ScaffoldLayout;
import app.content.NetworkState;

import spacing.CheckoutSpacer;

import runtime.ComposerImpl;
import runtime.Composer;
import runtime.MutableState;

import composable.ComposableLambdaKt;

import modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nav.AppNavigator;

public final class MainScreenContent2 implements Function2 {
    public final AppNavigator navHost;
    public final MutableState stateHolder;
    public final AppViewModel viewModel;
    public final NetworkState screenState;
    public final Function1 onEvent;
    public final Context context;
    public final MutableState sessionState;

    /**
     * Parameter order differs from field order: networkState goes to screenState, the first
     * MutableState to stateHolder and the second to sessionState.
     */
    public MainScreenContent2(NetworkState networkState, MutableState mutableState, MutableState mutableState2, Context context, AppViewModel appViewModel, Function1 function1, AppNavigator appNavigator) {
        this.navHost = appNavigator;
        this.stateHolder = mutableState;
        this.viewModel = appViewModel;
        this.screenState = networkState;
        this.onEvent = function1;
        this.context = context;
        this.sessionState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two changed bits are 2 and the composer is skipping, the whole Scaffold is
        // skipped and the previous output stays.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composer2 = (ComposerImpl) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The modifier passed as the Scaffold's first argument comes from
        // CheckoutSpacer.toModifier.
        Modifier2 modifier = CheckoutSpacer.toModifier(c_2.c);
        // Each slot lambda is created through ComposableLambdaKt with its own fixed key, so the
        // two slots keep separate identities. AppContent takes the state values in a different
        // order than this class's constructor, so keep the two orders matched when adding
        // arguments.
        ScaffoldLayout.Scaffold(modifier, null, ComposableLambdaKt.composableLambda(1225325133, new ComposeContentLambda(16, this.navHost, this.stateHolder), composer), null, null, 0, 0L, 0L, null, ComposableLambdaKt.composableLambda(-1586868329, new AppContent(this.screenState, this.stateHolder, this.sessionState, this.context, this.viewModel, this.onEvent, this.navHost), composer), composer, 805306752, 506);
        return Unit.INSTANCE;
    }
}
