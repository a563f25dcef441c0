/*
 * Zero-argument callback that reports an event to AppViewModel and then changes the back stack,
 * with the branch chosen by variant. Variant 0 sends DismissWelcomeScreen, pops back to Welcome
 * with the flag true and then opens a new MyCardRoute. Any other value sends OnAccountDeleted and
 * pops back to MyCardRoute with the flag false. In both branches the event is sent before the
 * graph check, so if the route is missing the view model has already received the event when
 * IllegalArgumentException is thrown.
 */
package app.navigation3;

import app.selmenix.ui.ExcursionUiKt;

import app.navigation.route.MyCardRoute;
import app.navigation.route.Welcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import nav.AppNavigator;
import nav.NavController;

import routes.RouteSerializer;

public final class WelcomeNavigationAction implements Function0 {
    public final int variant;
    public final AppNavigator navigator;
    public final AppViewModel viewModel;

    /**
     * Arguments arrive as (view model, navigator, variant).
     */
    public WelcomeNavigationAction(AppViewModel appViewModel, AppNavigator appNavigator, int i) {
        this.variant = i;
        this.viewModel = appViewModel;
        this.navigator = appNavigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                DismissWelcomeScreen dismissWelcomeScreen = DismissWelcomeScreen.INSTANCE;
                this.viewModel.onEvent(dismissWelcomeScreen);
                int routeId = RouteSerializer.routeId(Welcome.INSTANCE.serializer());
                NavController navController = this.navigator;
                if (NavController.findDestination(routeId, navController.getGraph(), null, true) == null) {
                    String message = "Destination with route " + Reflection.getOrCreateKotlinClass(Welcome.class).getSimpleName() + " cannot be found in navigation graph " + navController.getGraph();
                    throw new IllegalArgumentException(message.toString());
                }
                // Passing true here, unlike the false in the other branch, and then navigating to
                // MyCardRoute leaves MyCardRoute in place of the Welcome flow.
                navController.popBackStack(routeId, true);
                // Each call builds a new MyCardRoute with a null argument.
                ExcursionUiKt.navigateAny(navController, new MyCardRoute(null));
                return Unit.INSTANCE;
            }
            default: {
                OnAccountDeleted onAccountDeleted = OnAccountDeleted.INSTANCE;
                this.viewModel.onEvent(onAccountDeleted);
                int routeId = RouteSerializer.routeId(MyCardRoute.Companion.serializer());
                NavController navController = this.navigator;
                // This graph check matches the one in NavigationActionRunner, so a missing
                // MyCardRoute fails with the same message format.
                if (NavController.findDestination(routeId, navController.getGraph(), null, true) == null) {
                    String message = "Destination with route " + Reflection.getOrCreateKotlinClass(MyCardRoute.class).getSimpleName() + " cannot be found in navigation graph " + navController.getGraph();
                    throw new IllegalArgumentException(message.toString());
                }
                navController.popBackStack(routeId, false);
                return Unit.INSTANCE;
            }
        }
    }
}
