/*
 * A zero-argument navigation callback whose variant picks one of several actions on the shared
 * AppNavigator, which the code also uses as a NavController. Variant 0 opens the store listing
 * through a VIEW intent. Variants 1, 3, 5 and 11 pop back to MyCardRoute after checking it exists
 * in the graph. Variant 8 goes to ShopOverviewRoute, and variants 14, 15, 19, 20 and 23 go to
 * fixed routes through navigateWithDefaults. Every other value, including any outside 0–28,
 * navigates up. Each call returns Unit.INSTANCE.
 */
package app.navigation3;

import android.content.Intent;
import android.net.Uri;

import app.navigation.route.AccountSettingsRoute;
import app.navigation.route.MyCardRoute;
import app.navigation.route.PreLoginFullscreen;
import app.navigation.route.PurchasesList;
import app.navigation.route.SearchRoute;
import app.navigation.route.ShopOverviewRoute;

import checkout.ui.NavigationLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import nav.AppNavigator;
import nav.NavController;

import routes.RouteSerializer;

public final class NavigationActionRunner implements Function0 {
    /**
     * Picks the action in invoke(); it is set once in the constructor and never changes, so each
     * instance always performs the same action.
     */
    public final int variant;
    public final AppNavigator navigator;

    public NavigationActionRunner(AppNavigator appNavigator, int i) {
        this.variant = i;
        this.navigator = appNavigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The VIEW intent is started from the navigator's context; if no installed app
                // handles it, startActivity throws ActivityNotFoundException, and nothing here
                // catches it.
                this.navigator.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.brainbehind.AlnoRio")));
                return Unit.INSTANCE;
            // Variants 1, 3, 5 and 11 run the same steps. For example, variant 3 resolves
            // MyCardRoute's id, checks the graph, then pops back to it.
            case 1: {
                int routeId = RouteSerializer.routeId(MyCardRoute.Companion.serializer());
                NavController navController = this.navigator;
                // Checking before popping makes a missing destination fail at once with an
                // IllegalArgumentException that names MyCardRoute's simple name and the current
                // graph.
                if (NavController.findDestination(routeId, navController.getGraph(), null, true) == null) {
                    String message = "Destination with route " + Reflection.getOrCreateKotlinClass(MyCardRoute.class).getSimpleName() + " cannot be found in navigation graph " + navController.getGraph();
                    throw new IllegalArgumentException(message.toString());
                }
                // The flag here is false, while WelcomeNavigationAction passes true when it pops
                // to Welcome. Changing it changes which entries stay on the back stack.
                navController.popBackStack(routeId, false);
                return Unit.INSTANCE;
            }
            // Variants 2, 4, 6, 7, 9, 10, 12, 13, 16–18, 21, 22 and 24–28 only navigate up, the
            // same as the default branch.
            case 2:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 3: {
                int routeId = RouteSerializer.routeId(MyCardRoute.Companion.serializer());
                NavController navController = this.navigator;
                if (NavController.findDestination(routeId, navController.getGraph(), null, true) == null) {
                    String message = "Destination with route " + Reflection.getOrCreateKotlinClass(MyCardRoute.class).getSimpleName() + " cannot be found in navigation graph " + navController.getGraph();
                    throw new IllegalArgumentException(message.toString());
                }
                navController.popBackStack(routeId, false);
                return Unit.INSTANCE;
            }
            case 4:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 5: {
                int routeId = RouteSerializer.routeId(MyCardRoute.Companion.serializer());
                NavController navController = this.navigator;
                if (NavController.findDestination(routeId, navController.getGraph(), null, true) == null) {
                    String message = "Destination with route " + Reflection.getOrCreateKotlinClass(MyCardRoute.class).getSimpleName() + " cannot be found in navigation graph " + navController.getGraph();
                    throw new IllegalArgumentException(message.toString());
                }
                navController.popBackStack(routeId, false);
                return Unit.INSTANCE;
            }
            case 6:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 7:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 8:
                ShopOverviewRoute shopOverviewRoute = ShopOverviewRoute.INSTANCE;
                // Variant 8 is the only case that passes a NavigationLambda, here with variant 13,
                // to navigate() along with the ShopOverviewRoute singleton.
                NavigationLambda navigationLambda = new NavigationLambda(13);
                this.navigator.navigate(shopOverviewRoute, navigationLambda);
                return Unit.INSTANCE;
            case 9:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 10:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 11: {
                int routeId = RouteSerializer.routeId(MyCardRoute.Companion.serializer());
                NavController navController = this.navigator;
                if (NavController.findDestination(routeId, navController.getGraph(), null, true) == null) {
                    String message = "Destination with route " + Reflection.getOrCreateKotlinClass(MyCardRoute.class).getSimpleName() + " cannot be found in navigation graph " + navController.getGraph();
                    throw new IllegalArgumentException(message.toString());
                }
                navController.popBackStack(routeId, false);
                return Unit.INSTANCE;
            }
            case 12:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 13:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            // Variants 14, 15, 19, 20 and 23 all go through navigateWithDefaults with the same
            // null and 6 arguments and differ only in the route.
            case 14:
                NavController.navigateWithDefaults(this.navigator, AccountSettingsRoute.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 15:
                NavController.navigateWithDefaults(this.navigator, PurchasesList.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 16:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 17:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 18:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 19:
                // Variants 19 and 23 behave the same; each call builds a new PreLoginFullscreen
                // with a null argument.
                NavController.navigateWithDefaults(this.navigator, new PreLoginFullscreen(null), null, 6);
                return Unit.INSTANCE;
            case 20:
                NavController.navigateWithDefaults(this.navigator, SearchRoute.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 21:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 22:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 23:
                NavController.navigateWithDefaults(this.navigator, new PreLoginFullscreen(null), null, 6);
                return Unit.INSTANCE;
            case 24:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 25:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 26:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 27:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 28:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            // Reached for 29 and above and for any negative variant.
            default:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
        }
    }
}
