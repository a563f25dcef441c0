/*
 * A second id-keyed set of sixteen navigator actions; SectionScreenContent uses ids 12 to 15. The
 * lookup cases build a route id from a serializer, check it against the graph from k() with f, and
 * then call v with false. They throw IllegalArgumentException when f returns null. The other cases
 * pass a route object to m2.v_2.s, call navigateRoute or navigateAny, or call u() or t().
 */
package app.navigation3;

import app.selmenix.ui.ExcursionUiKt;
import app.navigation.route.AddCardRoute;
import app.navigation.route.AuthFullscreenWebView;
import app.navigation.route.CardInfoRoute;
import app.navigation.route.GeneralSettingsRoute;
import app.navigation.route.MainRoute;
import app.navigation.route.MyCardRoute;
import app.navigation.route.PreLoginFullscreen;
import app.navigation.route.ReorderCardRoute;

import com.norvilio.core.tracking.TrackingScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class NavigationCommand implements Function0 {
    /**
     * Ids 15 and above, and negative ids, run the default case, which calls u() like ids 4, 5 and
     * 13.
     */
    public final int $r8$classId;
    public final m2.O_2 $navigator;

    public NavigationCommand(m2.O_2 appNavigator, int i) {
        this.$r8$classId = i;
        this.$navigator = appNavigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Id 0 repeats the MainRoute lookup and v call of id 1, then calls navigateRoute
                // with a MyCardRoute built from null. MyCardRoute is therefore opened only after v
                // has run.
                int routeId = o2.a_2.c(MainRoute.INSTANCE.serializer());
                m2.v_2 navigationController = this.$navigator;
                // For example, if the graph from k() has no MainRoute entry, f returns null.
                // invoke then throws with a message naming MainRoute and that graph, and both v
                // and navigateRoute are skipped.
                if (m2.v_2.f(routeId, navigationController.k(), null, true) == null) {
                    String message = "Destination with route "
                            + Reflection.getOrCreateKotlinClass(MainRoute.class).getSimpleName()
                            + " cannot be found in navigation graph " + navigationController.k();
                    throw new IllegalArgumentException(message.toString());
                }
                navigationController.v(routeId, false);
                ExcursionUiKt.navigateRoute(navigationController, new MyCardRoute(null));
                return Unit.INSTANCE;
            case 1:
                int routeId2 = o2.a_2.c(MainRoute.INSTANCE.serializer());
                m2.v_2 navigationController2 = this.$navigator;
                if (m2.v_2.f(routeId2, navigationController2.k(), null, true) == null) {
                    String message2 = "Destination with route "
                            + Reflection.getOrCreateKotlinClass(MainRoute.class).getSimpleName()
                            + " cannot be found in navigation graph " + navigationController2.k();
                    throw new IllegalArgumentException(message2.toString());
                }
                navigationController2.v(routeId2, false);
                return Unit.INSTANCE;
            case 2:
                m2.v_2.s(this.$navigator, AddCardRoute.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 3:
                this.$navigator.t();
                return Unit.INSTANCE;
            case 4:
                this.$navigator.u();
                return Unit.INSTANCE;
            case 5:
                this.$navigator.u();
                return Unit.INSTANCE;
            case 6:
                // Id 6 hands PreLoginFullscreen straight to s, without the PreLoginNavOptions that
                // BooleanEventHandler passes to p.
                m2.v_2.s(this.$navigator, new PreLoginFullscreen(null), null, 6);
                return Unit.INSTANCE;
            case 7:
                m2.v_2.s(this.$navigator, ReorderCardRoute.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 8:
                m2.v_2.s(this.$navigator, GeneralSettingsRoute.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 9:
                m2.v_2.s(this.$navigator, CardInfoRoute.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 10:
                // Id 10 reaches MainRoute through navigateRoute, whereas NavigationAction ids 1 to
                // 3 use navigateAny.
                ExcursionUiKt.navigateRoute(this.$navigator, MainRoute.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                // Id 11 opens an AuthFullscreenWebView for a fixed address string, tagged
                // TrackingScreen.MyPurchases.
                m2.v_2.s(this.$navigator, new AuthFullscreenWebView("https://portal.example/account/meine-kaeufe", TrackingScreen.MyPurchases), null, 6);
                return Unit.INSTANCE;
            case 12:
                // Ids 12 and 14 look up MyCardRoute through its companion serializer instead of
                // MainRoute. After v, id 12 also calls navigateAny with MainRoute, while id 14
                // stops after v.
                int routeId3 = o2.a_2.c(MyCardRoute.Companion.serializer());
                m2.v_2 navigationController3 = this.$navigator;
                if (m2.v_2.f(routeId3, navigationController3.k(), null, true) == null) {
                    String message3 = "Destination with route "
                            + Reflection.getOrCreateKotlinClass(MyCardRoute.class).getSimpleName()
                            + " cannot be found in navigation graph " + navigationController3.k();
                    throw new IllegalArgumentException(message3.toString());
                }
                navigationController3.v(routeId3, false);
                ExcursionUiKt.navigateAny(navigationController3, MainRoute.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.$navigator.u();
                return Unit.INSTANCE;
            case 14:
                int routeId4 = o2.a_2.c(MyCardRoute.Companion.serializer());
                m2.v_2 navigationController4 = this.$navigator;
                if (m2.v_2.f(routeId4, navigationController4.k(), null, true) == null) {
                    String message4 = "Destination with route "
                            + Reflection.getOrCreateKotlinClass(MyCardRoute.class).getSimpleName()
                            + " cannot be found in navigation graph " + navigationController4.k();
                    throw new IllegalArgumentException(message4.toString());
                }
                navigationController4.v(routeId4, false);
                return Unit.INSTANCE;
            default:
                this.$navigator.u();
                return Unit.INSTANCE;
        }
    }
}
