/*
 * Maps a navigation back stack entry back to a typed RouteNew value, and tells whether two
 * RouteNew values are of the same route type. Both rely on getSerializerName, which reads the
 * kotlinx.serialization serial name of a RouteNew class. getNavRoute trims the destination's route
 * string down to its leading name and compares it, branch by branch, against the serial name of
 * each known route class. On a match, toRoute decodes the entry's arguments into that class;
 * otherwise it logs a warning and yields null.
 */
package com.norvilio.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import timber.log.Timber

/**
 * Returns null when the destination has no route, or when its name matches none of the listed
 * classes, so callers must handle an unknown screen.
 */
fun NavBackStackEntry.getNavRoute(): RouteNew? {
    // Cutting at "?" and then at "/" removes query and path arguments, leaving only the serial
    // name. For example, "a.RouteNew.Search/7?q=x" becomes "a.RouteNew.Search". The call is plain
    // let rather than ?.let, so a null route still reaches the when and ends in the else branch,
    // because no serial name is null.
    return destination.route?.substringBefore("?")?.substringBefore("/").let { route ->
        when (route) {
            // Branches are tested top to bottom, and each recomputes its serial name. The first
            // equal name wins, and its toRoute call rebuilds that route's arguments from the
            // entry.
            getSerializerName(RouteNew.Welcome::class) ->
                toRoute<RouteNew.Welcome>()
            getSerializerName(RouteNew.Start::class) ->
                toRoute<RouteNew.Start>()
            getSerializerName(RouteNew.Search::class) ->
                toRoute<RouteNew.Search>()
            getSerializerName(RouteNew.LocationSearch::class) ->
                toRoute<RouteNew.LocationSearch>()
            getSerializerName(RouteNew.Excursions::class) ->
                toRoute<RouteNew.Excursions>()
            getSerializerName(RouteNew.Bookmarks::class) ->
                toRoute<RouteNew.Bookmarks>()
            getSerializerName(RouteNew.MyCard::class) ->
                toRoute<RouteNew.MyCard>()
            getSerializerName(RouteNew.EditData::class) ->
                toRoute<RouteNew.EditData>()
            getSerializerName(RouteNew.AccountSettings::class) ->
                toRoute<RouteNew.AccountSettings>()
            getSerializerName(RouteNew.ExcursionDetail::class) ->
                toRoute<RouteNew.ExcursionDetail>()
            getSerializerName(RouteNew.WebView::class) ->
                toRoute<RouteNew.WebView>()
            getSerializerName(RouteNew.FullscreenWebView::class) ->
                toRoute<RouteNew.FullscreenWebView>()
            getSerializerName(RouteNew.AuthFullscreenWebView::class) ->
                toRoute<RouteNew.AuthFullscreenWebView>()
            getSerializerName(RouteNew.Info::class) ->
                toRoute<RouteNew.Info>()
            getSerializerName(RouteNew.ShopOverview::class) ->
                toRoute<RouteNew.ShopOverview>()

            getSerializerName(RouteNew.BuyCard::class) ->
                toRoute<RouteNew.BuyCard>()
            getSerializerName(RouteNew.BuyCardHints::class) ->
                toRoute<RouteNew.BuyCardHints>()
            getSerializerName(RouteNew.RenewCard::class) ->
                toRoute<RouteNew.RenewCard>()

            getSerializerName(RouteNew.ShopSummary::class) ->
                toRoute<RouteNew.ShopSummary>()
            getSerializerName(RouteNew.ShopCheckoutLogin::class) ->
                toRoute<RouteNew.ShopCheckoutLogin>()
            getSerializerName(RouteNew.ShopCheckout::class) ->
                toRoute<RouteNew.ShopCheckout>()
            getSerializerName(RouteNew.ShopCheckoutSuccess::class) ->
                toRoute<RouteNew.ShopCheckoutSuccess>()

            getSerializerName(RouteNew.PreLogin::class) ->
                toRoute<RouteNew.PreLogin>()
            getSerializerName(RouteNew.PreLoginFullscreen::class) ->
                toRoute<RouteNew.PreLoginFullscreen>()
            getSerializerName(RouteNew.Login::class) ->
                toRoute<RouteNew.Login>()
            getSerializerName(RouteNew.OtpLogin::class) ->
                toRoute<RouteNew.OtpLogin>()
            getSerializerName(RouteNew.ResetPassword::class) ->
                toRoute<RouteNew.ResetPassword>()
            getSerializerName(RouteNew.SetPassword::class) ->
                toRoute<RouteNew.SetPassword>()
            getSerializerName(RouteNew.Registration::class) ->
                toRoute<RouteNew.Registration>()
            getSerializerName(RouteNew.OtpRegister::class) ->
                toRoute<RouteNew.OtpRegister>()

            getSerializerName(RouteNew.AddCard::class) ->
                toRoute<RouteNew.AddCard>()
            getSerializerName(RouteNew.RegisterCard::class) ->
                toRoute<RouteNew.RegisterCard>()
            getSerializerName(RouteNew.TelneNo::class) ->
                toRoute<RouteNew.TelneNo>()
            getSerializerName(RouteNew.ShareCard::class) ->
                toRoute<RouteNew.ShareCard>()
            getSerializerName(RouteNew.SendInvite::class) ->
                toRoute<RouteNew.SendInvite>()
            getSerializerName(RouteNew.ReorderCard::class) ->
                toRoute<RouteNew.ReorderCard>()
            getSerializerName(RouteNew.PurchasesList::class) ->
                toRoute<RouteNew.PurchasesList>()

            getSerializerName(RouteNew.PurchaseDetail::class) ->
                toRoute<RouteNew.PurchaseDetail>()
            getSerializerName(RouteNew.EditCardData::class) ->
                toRoute<RouteNew.EditCardData>()

            getSerializerName(RouteNew.GeneralSettings::class) ->
                toRoute<RouteNew.GeneralSettings>()
            getSerializerName(RouteNew.CardInfo::class) ->
                toRoute<RouteNew.CardInfo>()
            getSerializerName(RouteNew.QrCode::class) ->
                toRoute<RouteNew.QrCode>()
            else -> null.also {
                Timber.w("Cannot map %s", route)
            }
        }
    }
}

/**
 * Only the classes are compared, never their properties, so two Search values with different
 * arguments still count as the same route.
 */
fun RouteNew.isSameRouteAs(other: RouteNew): Boolean {
    return getSerializerName(this::class) == getSerializerName(other::class)
}

/**
 * serializer() on a KClass is an internal serialization API and throws if the class has no
 * serializer, so every RouteNew passed here must be serializable.
 */
@OptIn(InternalSerializationApi::class)
private fun getSerializerName(kClass: KClass<out RouteNew>) = kClass.serializer().descriptor.serialName
