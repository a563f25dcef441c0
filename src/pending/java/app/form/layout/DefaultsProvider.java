/*
 * Returns the result of one of many small no-argument functions, chosen by the int fixed at
 * construction; nothing else is stored or shared between calls. Depending on kind, invoke throws
 * for a missing theme part, returns Unit.INSTANCE or null, or looks up a SQLiteDatabase method by
 * reflection. It can also draw a fresh random UUID string, return what d_2.C gives for
 * Boolean.FALSE, or build KSerializer objects for the navigation routes together with the hg.f_2
 * object that combines them. Every call recomputes its value, so a caller that needs the same id
 * or serializer twice must keep the first result itself.
 */
package app.form.layout;

import app.wallet.ui.NavHostKt;

import app.navigation.route.AccountSettingsRoute;
import app.navigation.route.AddCardRoute;
import app.navigation.route.TelneNo;
import app.navigation.route.TelneNoSerializer;
import app.navigation.route.AuthFullscreenWebView;
import app.navigation.route.AuthFullscreenWebViewSerializer;
import app.navigation.route.BaseRoute;
import app.navigation.route.Bookmarks;
import app.navigation.route.BuyCard;
import app.navigation.route.BuyGiftcard;
import app.navigation.route.CardInfo;
import app.navigation.route.CardInfoSerializer;
import app.navigation.route.EditCardData;
import app.navigation.route.EditCardDataSerializer;
import app.navigation.route.EditData;
import app.navigation.route.EditDataSerializer;
import app.navigation.route.ExcursionDetail;
import app.navigation.route.ExcursionDetailSerializer;
import app.navigation.route.ExcursionsRoute;
import app.navigation.route.ExcursionsRouteSerializer;
import app.navigation.route.FullscreenWebViewRoute;
import app.navigation.route.FullscreenWebViewSerializer;
import app.navigation.route.GeneralSettingsRoute;
import app.navigation.route.GiftPreviewRoute;
import app.navigation.route.GiftPreviewSerializer;
import app.navigation.route.GiftcardCheckoutLogin;
import app.navigation.route.GiftcardCheckoutLoginSerializer;
import app.navigation.route.GiftcardCheckoutRoute;
import app.navigation.route.ImportantHintsRoute;
import app.navigation.route.ImportantHintsSerializer;
import app.navigation.route.InfoRoute;
import app.navigation.route.LocationSearch;
import app.navigation.route.LocationSearchRouteSerializer;
import app.navigation.route.LoginRoute;
import app.navigation.route.LoginRouteSerializer;
import app.navigation.route.MyCardRoute;
import app.navigation.route.MyCardRouteSerializer;
import app.navigation.route.OtpLogin;
import app.navigation.route.OtpLoginSerializer;
import app.navigation.route.OtpRegister;
import app.navigation.route.OtpRegisterSerializer;
import app.navigation.route.PreLogin;
import app.navigation.route.PreLoginFullscreen;
import app.navigation.route.PreLoginFullscreenSerializer;
import app.navigation.route.PreLoginSerializer;
import app.navigation.route.PurchaseDetail;
import app.navigation.route.PurchaseDetailSerializer;
import app.navigation.route.PurchasesList;
import app.navigation.route.QrCode;
import app.navigation.route.QrCodeSerializer;
import app.navigation.route.RedeemVoucher;
import app.navigation.route.RegisterCard;
import app.navigation.route.RegisterCardSerializer;
import app.navigation.route.RegistrationRoute;
import app.navigation.route.RegistrationRouteSerializer;
import app.navigation.route.RenewCardRoute;
import app.navigation.route.RenewCardRouteSerializer;
import app.navigation.route.ReorderCardRoute;
import app.navigation.route.ResetPasswordRoute;
import app.navigation.route.ResetPasswordSerializer;
import app.navigation.route.SearchRoute;
import app.navigation.route.SendInvite;
import app.navigation.route.SendInviteSerializer;
import app.navigation.route.SetPasswordRoute;
import app.navigation.route.SetPasswordSerializer;
import app.navigation.route.ShareCard;
import app.navigation.route.ShareCardRouteSerializer;
import app.navigation.route.ShopCheckoutLoginRoute;
import app.navigation.route.ShopCheckoutRoute;
import app.navigation.route.ShopCheckoutSuccess;
import app.navigation.route.ShopCheckoutSuccessRouteSerializer;
import app.navigation.route.ShopOverviewRoute;
import app.navigation.route.ShopSummaryRoute;
import app.navigation.route.StartRoute;
import app.navigation.route.VerifyEditCardRequest;
import app.navigation.route.VerifyEditCardRequestSerializer;
import navigation.WebViewRoute;
import app.navigation.route.WebViewSerializer;
import app.navigation.route.Welcome;

import Y.A_2;
import Y.d_2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.stripe.android.view.BecsDebitBsbEditText;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.PaymentAuthWebView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import kotlinx.serialization.KSerializer;

// Shared no-argument lambdas: defaults, reflective lookups and route serializers, selected by kind.
public final class DefaultsProvider implements Function0 {
    /**
     * Fixed branch selector. Values 0 to 28 have their own cases, and every other value, negative
     * ones included, runs the default branch that returns the GeneralSettings route serializer.
     */
    public final int kind;

    /**
     * Only the selector is taken. Every other input comes from static fields or is created inside
     * invoke on each call.
     */
    public DefaultsProvider(int kind) {
        this.kind = kind;
    }

    /**
     * The return type is only Object, so a caller must cast the result to what its kind produces:
     * Unit, null, a Method, a String, the d_2.C result, a KSerializer or the hg.f_2 object. Kinds
     * 0 to 2 never return normally.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0, 1 and 2 always throw IllegalStateException, with a message naming the
            // missing Typography, Colors or Shapes value, instead of producing a default.
            case 0:
                throw new IllegalStateException("No Typography provided");
            case 1:
                throw new IllegalStateException("No Colors provided");
            case 2:
                throw new IllegalStateException("No Shapes provided");
            // Kinds 3 to 7, like 14 to 16, do nothing and return Unit.INSTANCE.
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            // Kind 8 returns null on every call, unlike kind 10, which returns null only when its
            // lookup fails.
            case 8:
                {
                    A_2 navStateRef = NavHostKt.LocalNavStateRef;
                    return null;
                }
            case 9:
                {
                    // Holds the reflective lookup result; it stays null if any step below throws.
                    Method declaredMethod;
                    try {
                        // getDeclaredMethod also finds non-public methods, and a null
                        // parameter-type array is read as no parameters, so this asks for the
                        // no-argument getThreadSession.
                        declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                        // Lifts the access check so that a later reflective invoke of a non-public
                        // method does not fail with IllegalAccessException.
                        declaredMethod.setAccessible(true);
                    } catch (Throwable error) {
                        // Any Throwable, such as NoSuchMethodException when the platform class
                        // lacks the method, or a refusal of setAccessible, turns the result into
                        // null. Callers must therefore treat null as meaning unavailable.
                        declaredMethod = null;
                    }
                    return declaredMethod;
                }
            case 10:
                try {
                    // Starts from the value of F2.c_2.w. Because the cast sits inside the try, a
                    // value that is not a Method ends in the catch and yields null, just like a
                    // failed lookup.
                    Method method = (Method) F2.c_2.w.getValue();
                    if (method != null) {
                        // The class this method returns is where beginTransaction is searched. If
                        // the Method is null, the branch skips straight to returning null.
                        Class returnType = method.getReturnType();
                        if (returnType != null) {
                            // Parameter types in order are int, SQLiteTransactionListener, int and
                            // CancellationSignal. The chained assignment stores int.class in slot
                            // 0 and reuses it for slot 2.
                            Class[] cs = new Class[4];
                            Class intClass = cs[0] = int.class;
                            cs[1] = SQLiteTransactionListener.class;
                            cs[2] = intClass;
                            cs[3] = CancellationSignal.class;
                            // Succeeds only if that exact four-parameter signature is declared on
                            // the return type itself. Inherited-only or differently typed
                            // overloads raise NoSuchMethodException, which is caught below.
                            return returnType.getDeclaredMethod("beginTransaction", cs);
                        }
                    }
                } catch (Throwable error) {}
                // Every failure path ends here with null: a null Method, a missing
                // beginTransaction or any Throwable.
                return null;
            case 11:
                // Each call draws a new random UUID and returns its 36-character hyphenated text,
                // for example 8, 4, 4, 4 and 12 hex digits. Two calls practically never repeat an
                // id, so a caller must store one to reuse it. Kind 22 behaves the same.
                return UUID.randomUUID().toString();
            case 12:
                // Kinds 12 and 13 each make a new call to d_2.C with Boolean.FALSE and return
                // whatever it gives; nothing is cached in this class.
                return d_2.C(Boolean.FALSE);
            case 13:
                return d_2.C(Boolean.FALSE);
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            // Kinds 17 to 21 each involve one Stripe view class and return Unit.INSTANCE.
            case 17:
                {
                    int value = BecsDebitBsbEditText.S;
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    int value = CardNumberEditText.j0;
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    int value = CvcEditText.R;
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    KProperty[] properties = ExpiryDateEditText.U;
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    int value = PaymentAuthWebView.e;
                    return Unit.INSTANCE;
                }
            case 22:
                return UUID.randomUUID().toString();
            case 23:
                {
                    // Kind 23 builds the combined serializer for the BaseRoute hierarchy under the
                    // RouteNew serial name, starting from the KClass of the base type.
                    KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(BaseRoute.class);
                    // Lists 48 route classes. Position i here must name the class whose serializer
                    // sits at position i of the serializers array below, so a route must be added
                    // or removed at the same index in both arrays.
                    KClass[] kcs = {
                            Reflection.getOrCreateKotlinClass(AccountSettingsRoute.class),
                            Reflection.getOrCreateKotlinClass(AddCardRoute.class),
                            Reflection.getOrCreateKotlinClass(TelneNo.class),
                            Reflection.getOrCreateKotlinClass(AuthFullscreenWebView.class),
                            Reflection.getOrCreateKotlinClass(Bookmarks.class),
                            Reflection.getOrCreateKotlinClass(BuyCard.class),
                            Reflection.getOrCreateKotlinClass(BuyGiftcard.class),
                            Reflection.getOrCreateKotlinClass(CardInfo.class),
                            Reflection.getOrCreateKotlinClass(EditCardData.class),
                            Reflection.getOrCreateKotlinClass(EditData.class),
                            Reflection.getOrCreateKotlinClass(ExcursionDetail.class),
                            Reflection.getOrCreateKotlinClass(ExcursionsRoute.class),
                            Reflection.getOrCreateKotlinClass(FullscreenWebViewRoute.class),
                            Reflection.getOrCreateKotlinClass(GeneralSettingsRoute.class),
                            Reflection.getOrCreateKotlinClass(GiftPreviewRoute.class),
                            Reflection.getOrCreateKotlinClass(GiftcardCheckoutRoute.class),
                            Reflection.getOrCreateKotlinClass(GiftcardCheckoutLogin.class),
                            Reflection.getOrCreateKotlinClass(ImportantHintsRoute.class),
                            Reflection.getOrCreateKotlinClass(InfoRoute.class),
                            Reflection.getOrCreateKotlinClass(LocationSearch.class),
                            Reflection.getOrCreateKotlinClass(LoginRoute.class),
                            Reflection.getOrCreateKotlinClass(MyCardRoute.class),
                            Reflection.getOrCreateKotlinClass(OtpLogin.class),
                            Reflection.getOrCreateKotlinClass(OtpRegister.class),
                            Reflection.getOrCreateKotlinClass(PreLogin.class),
                            Reflection.getOrCreateKotlinClass(PreLoginFullscreen.class),
                            Reflection.getOrCreateKotlinClass(PurchaseDetail.class),
                            Reflection.getOrCreateKotlinClass(PurchasesList.class),
                            Reflection.getOrCreateKotlinClass(QrCode.class),
                            Reflection.getOrCreateKotlinClass(RedeemVoucher.class),
                            Reflection.getOrCreateKotlinClass(RegisterCard.class),
                            Reflection.getOrCreateKotlinClass(RegistrationRoute.class),
                            Reflection.getOrCreateKotlinClass(RenewCardRoute.class),
                            Reflection.getOrCreateKotlinClass(ReorderCardRoute.class),
                            Reflection.getOrCreateKotlinClass(ResetPasswordRoute.class),
                            Reflection.getOrCreateKotlinClass(SearchRoute.class),
                            Reflection.getOrCreateKotlinClass(SendInvite.class),
                            Reflection.getOrCreateKotlinClass(SetPasswordRoute.class),
                            Reflection.getOrCreateKotlinClass(ShareCard.class),
                            Reflection.getOrCreateKotlinClass(ShopCheckoutRoute.class),
                            Reflection.getOrCreateKotlinClass(ShopCheckoutLoginRoute.class),
                            Reflection.getOrCreateKotlinClass(ShopCheckoutSuccess.class),
                            Reflection.getOrCreateKotlinClass(ShopOverviewRoute.class),
                            Reflection.getOrCreateKotlinClass(ShopSummaryRoute.class),
                            Reflection.getOrCreateKotlinClass(StartRoute.class),
                            Reflection.getOrCreateKotlinClass(VerifyEditCardRequest.class),
                            Reflection.getOrCreateKotlinClass(WebViewRoute.class),
                            Reflection.getOrCreateKotlinClass(Welcome.class)
                    };
                    // Each of the 18 object routes without its own serializer class gets a fresh
                    // lg.A_2 made from a serial name, the route's INSTANCE and an empty annotation
                    // array. Kinds 24 to 28 and the default repeat this construction for six of
                    // these routes.
                    AccountSettingsRoute accountSettingsRoute = AccountSettingsRoute.INSTANCE;
                    Annotation[] annotations = new Annotation[0];
                    // A serial name is the shared RouteNew prefix plus a dot and a short name
                    // without the class's Route suffix; for example, AccountSettingsRoute is named
                    // RouteNew.AccountSettings. The names must stay identical to those in kinds 24
                    // to 28 and the default.
                    lg.A_2 accountSettingsDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.AccountSettings", accountSettingsRoute, annotations);
                    AddCardRoute addCardRoute = AddCardRoute.INSTANCE;
                    Annotation[] annotations1 = new Annotation[0];
                    lg.A_2 addCardDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.AddCard", addCardRoute, annotations1);
                    Bookmarks bookmarks = Bookmarks.INSTANCE;
                    Annotation[] annotations2 = new Annotation[0];
                    lg.A_2 bookmarksDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.Bookmarks", bookmarks, annotations2);
                    BuyCard buyCard = BuyCard.INSTANCE;
                    Annotation[] annotations3 = new Annotation[0];
                    lg.A_2 buyCardDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.BuyCard", buyCard, annotations3);
                    BuyGiftcard buyGiftcard = BuyGiftcard.INSTANCE;
                    Annotation[] annotations4 = new Annotation[0];
                    lg.A_2 buyGiftcardDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.BuyGiftcard", buyGiftcard, annotations4);
                    GeneralSettingsRoute generalSettingsRoute = GeneralSettingsRoute.INSTANCE;
                    Annotation[] annotations5 = new Annotation[0];
                    lg.A_2 generalSettingsDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.GeneralSettings", generalSettingsRoute, annotations5);
                    GiftcardCheckoutRoute giftcardCheckoutRoute = GiftcardCheckoutRoute.INSTANCE;
                    Annotation[] annotations6 = new Annotation[0];
                    lg.A_2 giftcardCheckoutDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.GiftcardCheckout", giftcardCheckoutRoute, annotations6);
                    InfoRoute infoRoute = InfoRoute.INSTANCE;
                    Annotation[] annotations7 = new Annotation[0];
                    lg.A_2 infoDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.Info", infoRoute, annotations7);
                    PurchasesList purchasesList = PurchasesList.INSTANCE;
                    Annotation[] annotations8 = new Annotation[0];
                    lg.A_2 purchasesListDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.PurchasesList", purchasesList, annotations8);
                    RedeemVoucher redeemVoucher = RedeemVoucher.INSTANCE;
                    Annotation[] annotations9 = new Annotation[0];
                    lg.A_2 redeemVoucherDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.RedeemVoucher", redeemVoucher, annotations9);
                    ReorderCardRoute reorderCardRoute = ReorderCardRoute.INSTANCE;
                    Annotation[] annotations10 = new Annotation[0];
                    lg.A_2 reorderCardDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.ReorderCard", reorderCardRoute, annotations10);
                    SearchRoute searchRoute = SearchRoute.INSTANCE;
                    Annotation[] annotations11 = new Annotation[0];
                    lg.A_2 searchDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.Search", searchRoute, annotations11);
                    ShopCheckoutRoute shopCheckoutRoute = ShopCheckoutRoute.INSTANCE;
                    Annotation[] annotations12 = new Annotation[0];
                    lg.A_2 shopCheckoutDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.ShopCheckout", shopCheckoutRoute, annotations12);
                    ShopCheckoutLoginRoute shopCheckoutLoginRoute = ShopCheckoutLoginRoute.INSTANCE;
                    Annotation[] annotations13 = new Annotation[0];
                    lg.A_2 shopCheckoutLoginDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.ShopCheckoutLogin", shopCheckoutLoginRoute, annotations13);
                    ShopOverviewRoute shopOverviewRoute = ShopOverviewRoute.INSTANCE;
                    Annotation[] annotations14 = new Annotation[0];
                    lg.A_2 shopOverviewDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.ShopOverview", shopOverviewRoute, annotations14);
                    ShopSummaryRoute shopSummaryRoute = ShopSummaryRoute.INSTANCE;
                    Annotation[] annotations15 = new Annotation[0];
                    lg.A_2 shopSummaryDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.ShopSummary", shopSummaryRoute, annotations15);
                    StartRoute startRoute = StartRoute.INSTANCE;
                    Annotation[] annotations16 = new Annotation[0];
                    lg.A_2 startDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.Start", startRoute, annotations16);
                    Welcome welcome = Welcome.INSTANCE;
                    Annotation[] annotations17 = new Annotation[0];
                    lg.A_2 welcomeDescriptor = new lg.A_2("com.norvilio.navigation.RouteNew.Welcome", welcome, annotations17);
                    // Combines the object-route serializers built above with the singletons of the
                    // dedicated serializer classes, in exactly the order of the class array. Some
                    // of those classes expose their singleton as instance rather than INSTANCE, so
                    // check the field name when adding one.
                    KSerializer[] serializers = {
                            accountSettingsDescriptor,
                            addCardDescriptor,
                            TelneNoSerializer.INSTANCE,
                            AuthFullscreenWebViewSerializer.INSTANCE,
                            bookmarksDescriptor,
                            buyCardDescriptor,
                            buyGiftcardDescriptor,
                            CardInfoSerializer.INSTANCE,
                            EditCardDataSerializer.INSTANCE,
                            EditDataSerializer.INSTANCE,
                            ExcursionDetailSerializer.INSTANCE,
                            ExcursionsRouteSerializer.INSTANCE,
                            FullscreenWebViewSerializer.instance,
                            generalSettingsDescriptor,
                            GiftPreviewSerializer.INSTANCE,
                            giftcardCheckoutDescriptor,
                            GiftcardCheckoutLoginSerializer.instance,
                            ImportantHintsSerializer.instance,
                            infoDescriptor,
                            LocationSearchRouteSerializer.INSTANCE,
                            LoginRouteSerializer.INSTANCE,
                            MyCardRouteSerializer.INSTANCE,
                            OtpLoginSerializer.INSTANCE,
                            OtpRegisterSerializer.INSTANCE,
                            PreLoginSerializer.INSTANCE,
                            PreLoginFullscreenSerializer.INSTANCE,
                            PurchaseDetailSerializer.INSTANCE,
                            purchasesListDescriptor,
                            QrCodeSerializer.INSTANCE,
                            redeemVoucherDescriptor,
                            RegisterCardSerializer.INSTANCE,
                            RegistrationRouteSerializer.INSTANCE,
                            RenewCardRouteSerializer.INSTANCE,
                            reorderCardDescriptor,
                            ResetPasswordSerializer.instance,
                            searchDescriptor,
                            SendInviteSerializer.INSTANCE,
                            SetPasswordSerializer.instance,
                            ShareCardRouteSerializer.INSTANCE,
                            shopCheckoutDescriptor,
                            shopCheckoutLoginDescriptor,
                            ShopCheckoutSuccessRouteSerializer.INSTANCE,
                            shopOverviewDescriptor,
                            shopSummaryDescriptor,
                            startDescriptor,
                            VerifyEditCardRequestSerializer.INSTANCE,
                            WebViewSerializer.INSTANCE,
                            welcomeDescriptor
                    };
                    Annotation[] annotations18 = new Annotation[0];
                    // Passes the serial name, the base class, the two parallel 48-entry arrays and
                    // no annotations to hg.f_2. Each call creates all 18 object serializers and
                    // the outer object anew.
                    return new hg.f_2("com.norvilio.navigation.RouteNew", orCreateKotlinClass, kcs, serializers, annotations18);
                }
            case 24:
                {
                    // Kinds 24 to 28 each return a new single-route serializer, built the same way
                    // as the matching entry in kind 23: AccountSettings, AddCard, Bookmarks,
                    // BuyCard and BuyGiftcard.
                    AccountSettingsRoute accountSettingsRoute = AccountSettingsRoute.INSTANCE;
                    Annotation[] annotations = new Annotation[0];
                    return new lg.A_2("com.norvilio.navigation.RouteNew.AccountSettings", accountSettingsRoute, annotations);
                }
            case 25:
                {
                    AddCardRoute addCardRoute = AddCardRoute.INSTANCE;
                    Annotation[] annotations = new Annotation[0];
                    return new lg.A_2("com.norvilio.navigation.RouteNew.AddCard", addCardRoute, annotations);
                }
            case 26:
                {
                    Bookmarks bookmarks = Bookmarks.INSTANCE;
                    Annotation[] annotations = new Annotation[0];
                    return new lg.A_2("com.norvilio.navigation.RouteNew.Bookmarks", bookmarks, annotations);
                }
            case 27:
                {
                    BuyCard buyCard = BuyCard.INSTANCE;
                    Annotation[] annotations = new Annotation[0];
                    return new lg.A_2("com.norvilio.navigation.RouteNew.BuyCard", buyCard, annotations);
                }
            case 28:
                {
                    BuyGiftcard buyGiftcard = BuyGiftcard.INSTANCE;
                    Annotation[] annotations = new Annotation[0];
                    return new lg.A_2("com.norvilio.navigation.RouteNew.BuyGiftcard", buyGiftcard, annotations);
                }
            default:
                {
                    // Catches kind 29 and every value outside 0 to 28, so a stray kind such as -1
                    // or 40 yields the GeneralSettings serializer rather than an exception.
                    GeneralSettingsRoute generalSettingsRoute = GeneralSettingsRoute.INSTANCE;
                    Annotation[] annotations = new Annotation[0];
                    return new lg.A_2("com.norvilio.navigation.RouteNew.GeneralSettings", generalSettingsRoute, annotations);
                }
        }
    }
}
