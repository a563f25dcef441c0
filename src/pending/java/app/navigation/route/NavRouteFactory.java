/*
 * Packs many zero-argument initializers into one Function0 class: the constructor stores an int,
 * and invoke() switches on it to pick what to build. Route classes hand an instance to
 * LazyKt.lazy, so the chosen value is produced on first access. Variants 0 to 11 wrap a route
 * singleton in an ObjectSerializer, while higher numbers yield state holders, other serializers,
 * Unit, typography, spacing defaults or a color set.
 */
package app.navigation.route;

import app.theme.Spacings;
import app.theme.TypographyDefaults;
import app.wallet.WalletComposeKt;

import com.norvilio.navigation.navobjs.MyCardTokens;
import com.norvilio.navigation.navobjs.PurchaseNavArg;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import serialization.ObjectSerializer;

import compose.ComposerUtils;

public final class NavRouteFactory
    implements Function0 {
    // selects which of the bundled lambda bodies invoke() runs
    public final int variant;

    /**
     * Any int is accepted; numbers outside 0 to 28 are not rejected and simply reach the default
     * branch.
     */
    public NavRouteFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Each call runs its case afresh, so cases that use new build a new object every time;
        // callers that need one shared value must cache it, as the routes' Lazy fields do.
        switch (this.variant) {
            case 0: {
                // Used by GiftcardCheckoutRoute; like the cases InfoRoute (1), ReorderCardRoute
                // (4) and StartRoute (10) use, it pairs a serial name with the route's own
                // INSTANCE and no annotations.
                return new ObjectSerializer("com.norvilio.navigation.RouteNew.GiftcardCheckout", GiftcardCheckoutRoute.INSTANCE, new Annotation[0]);
            }
            case 1: {
                return new ObjectSerializer("com.norvilio.navigation.RouteNew.Info", InfoRoute.INSTANCE, new Annotation[0]);
            }
            case 2: {
                return new ObjectSerializer("com.norvilio.navigation.RouteNew.PurchasesList", PurchasesList.INSTANCE, new Annotation[0]);
            }
            case 3: {
                return new ObjectSerializer("com.norvilio.navigation.RouteNew.RedeemVoucher", RedeemVoucher.INSTANCE, new Annotation[0]);
            }
            case 4: {
                return new ObjectSerializer("com.norvilio.navigation.RouteNew.ReorderCard", ReorderCardRoute.INSTANCE, new Annotation[0]);
            }
            case 5: {
                return new ObjectSerializer("com.norvilio.navigation.RouteNew.Search", SearchRoute.INSTANCE, new Annotation[0]);
            }
            case 6: {
                return new ObjectSerializer("com.norvilio.navigation.RouteNew.ShopCheckout", ShopCheckoutRoute.INSTANCE, new Annotation[0]);
            }
            case 7: {
                return new ObjectSerializer("com.norvilio.navigation.RouteNew.ShopCheckoutLogin", ShopCheckoutLoginRoute.INSTANCE, new Annotation[0]);
            }
            case 8: {
                return new ObjectSerializer("com.norvilio.navigation.RouteNew.ShopOverview", ShopOverviewRoute.INSTANCE, new Annotation[0]);
            }
            case 9: {
                return new ObjectSerializer("com.norvilio.navigation.RouteNew.ShopSummary", ShopSummaryRoute.INSTANCE, new Annotation[0]);
            }
            case 10: {
                return new ObjectSerializer("com.norvilio.navigation.RouteNew.Start", StartRoute.INSTANCE, new Annotation[0]);
            }
            case 11: {
                return new ObjectSerializer("com.norvilio.navigation.RouteNew.Welcome", Welcome.INSTANCE, new Annotation[0]);
            }
            // Cases 12 to 16 share one body, each returning mutableStateOf(Boolean.FALSE), so they
            // differ only in the number the caller passes.
            case 12: {
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            }
            case 13: {
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            }
            case 14: {
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            }
            case 15: {
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            }
            case 16: {
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            }
            case 17: {
                return MyCardTokens.buildSerializer();
            }
            case 18: {
                return PurchaseNavArg.createSerializer();
            }
            // Cases 19 to 25 do nothing but return Unit.INSTANCE, the same object each time.
            case 19: {
                return Unit.INSTANCE;
            }
            case 20: {
                return Unit.INSTANCE;
            }
            case 21: {
                return Unit.INSTANCE;
            }
            case 22: {
                return Unit.INSTANCE;
            }
            case 23: {
                return Unit.INSTANCE;
            }
            case 24: {
                return Unit.INSTANCE;
            }
            case 25: {
                return Unit.INSTANCE;
            }
            case 26: {
                // Same shape as cases 12 to 16, but the state starts from a String rather than a
                // Boolean.
                return ComposerUtils.mutableStateOf("");
            }
            case 27: {
                return TypographyDefaults.buildTypography();
            }
            case 28: {
                // Returns whatever Spacings.defaults holds, without building anything.
                return Spacings.defaults;
            }
            // Reached by 29 and by every value not listed, negatives included; e.g.
            // NavRouteFactory(42) also returns WalletComposeKt.createStripeColors().
            default: {
                return WalletComposeKt.createStripeColors();
            }
        }
    }
}
