/*
 * Packs thirty navigator actions into one Function0. The id given at construction picks a case in
 * invoke, and each case calls one or more navigation methods on the shared navigator before
 * returning Unit. Many ids share an action: 0, 4, 5, 6 and 20 each just call u(), and 11, 12, 15
 * and 17 each pass ShopSummaryRoute to m2.v_2.s. ShopOverviewScreen uses ids 8 to 11, and
 * ComposableScreenContent uses id 4.
 */
package app.navigation3;

import checkout.ui.NavigationLambda;
import app.selmenix.ui.ExcursionUiKt;
import app.navigation.route.BuyCard;
import app.navigation.route.BuyGiftcard;
import app.navigation.route.LoginRoute;
import app.navigation.route.MainRoute;
import app.navigation.route.PreLoginFullscreen;
import app.navigation.route.RedeemVoucher;
import app.navigation.route.RenewCardRoute;
import app.navigation.route.ShopCheckoutLoginRoute;
import app.navigation.route.ShopCheckoutRoute;
import app.navigation.route.ShopSummaryRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class NavigationAction implements Function0 {
    /**
     * Fixed for the instance's life. Any value above 28, or any negative value, reaches the
     * default case, which calls t().
     */
    public final int $r8$classId;
    public final m2.O_2 $navigator;

    public NavigationAction(m2.O_2 appNavigator, int i) {
        this.$r8$classId = i;
        this.$navigator = appNavigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$navigator.u();
                return Unit.INSTANCE;
            case 1:
                // The field is declared as m2.O_2 yet is assigned to an m2.v_2 variable, so O_2
                // must be assignable to v_2.
                m2.v_2 navigationController = this.$navigator;
                navigationController.u();
                // Ids 1 to 3 all call u() first and then navigateAny with MainRoute. Ids 2 and 3
                // then also pass BuyCard, or a RenewCardRoute built from null, to s.
                ExcursionUiKt.navigateAny(navigationController, MainRoute.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                m2.v_2 navigationController2 = this.$navigator;
                navigationController2.u();
                ExcursionUiKt.navigateAny(navigationController2, MainRoute.INSTANCE);
                // The trailing null and 6 are the same fixed arguments used by every s call in
                // these classes.
                m2.v_2.s(navigationController2, BuyCard.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 3:
                m2.v_2 navigationController3 = this.$navigator;
                navigationController3.u();
                ExcursionUiKt.navigateAny(navigationController3, MainRoute.INSTANCE);
                m2.v_2.s(navigationController3, new RenewCardRoute(null), null, 6);
                return Unit.INSTANCE;
            case 4:
                this.$navigator.u();
                return Unit.INSTANCE;
            case 5:
                this.$navigator.u();
                return Unit.INSTANCE;
            case 6:
                this.$navigator.u();
                return Unit.INSTANCE;
            case 7:
                // Id 7 builds a LoginRoute from an empty string and null, and passes it with
                // NavigationLambda 27 to p instead of to s.
                LoginRoute loginRoute = new LoginRoute("", null);
                NavigationLambda navigationLambda = new NavigationLambda(27);
                this.$navigator.p(loginRoute, navigationLambda);
                return Unit.INSTANCE;
            case 8:
                m2.v_2.s(this.$navigator, BuyCard.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 9:
                m2.v_2.s(this.$navigator, BuyGiftcard.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 10:
                m2.v_2.s(this.$navigator, RedeemVoucher.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 11:
                m2.v_2.s(this.$navigator, ShopSummaryRoute.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 12:
                m2.v_2.s(this.$navigator, ShopSummaryRoute.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 13:
                // Ids 13, 14, 16, 18, 19, 24 and 26 to 28 all make this same single t() call, as
                // does the default case.
                this.$navigator.t();
                return Unit.INSTANCE;
            case 14:
                this.$navigator.t();
                return Unit.INSTANCE;
            case 15:
                m2.v_2.s(this.$navigator, ShopSummaryRoute.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 16:
                this.$navigator.t();
                return Unit.INSTANCE;
            case 17:
                m2.v_2.s(this.$navigator, ShopSummaryRoute.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 18:
                this.$navigator.t();
                return Unit.INSTANCE;
            case 19:
                this.$navigator.t();
                return Unit.INSTANCE;
            case 20:
                this.$navigator.u();
                return Unit.INSTANCE;
            case 21:
                m2.v_2.s(this.$navigator, ShopCheckoutRoute.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 22:
                m2.v_2.s(this.$navigator, ShopCheckoutLoginRoute.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 23:
                // Pops back to MainRoute, which has to be part of the graph
                int routeId = o2.a_2.c(MainRoute.INSTANCE.serializer());
                m2.v_2 navigationController4 = this.$navigator;
                // A null result from f, for the MainRoute id and k(), counts as not found. The
                // exception message names MainRoute and the graph that k() returns, and v is never
                // reached.
                if (m2.v_2.f(routeId, navigationController4.k(), null, true) == null) {
                    String message = "Destination with route "
                            + Reflection.getOrCreateKotlinClass(MainRoute.class).getSimpleName()
                            + " cannot be found in navigation graph " + navigationController4.k();
                    throw new IllegalArgumentException(message.toString());
                }
                // v runs with false only after the lookup succeeds. Nothing follows it here,
                // unlike NavigationCommand id 0, which then opens MyCardRoute.
                navigationController4.v(routeId, false);
                return Unit.INSTANCE;
            case 24:
                this.$navigator.t();
                return Unit.INSTANCE;
            case 25:
                // Id 25 builds PreLoginFullscreen around ShopCheckoutRoute, where the other
                // callers pass null, and uses NavigationLambda 29 as the options.
                PreLoginFullscreen preLoginFullscreen = new PreLoginFullscreen(ShopCheckoutRoute.INSTANCE);
                NavigationLambda navigationLambda2 = new NavigationLambda(29);
                this.$navigator.p(preLoginFullscreen, navigationLambda2);
                return Unit.INSTANCE;
            case 26:
                this.$navigator.t();
                return Unit.INSTANCE;
            case 27:
                this.$navigator.t();
                return Unit.INSTANCE;
            case 28:
                this.$navigator.t();
                return Unit.INSTANCE;
            default:
                this.$navigator.t();
                return Unit.INSTANCE;
        }
    }
}
