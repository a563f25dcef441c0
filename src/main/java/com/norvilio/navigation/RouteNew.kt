/*
 * Defines every navigation destination as a serializable sealed hierarchy, so each screen's
 * arguments travel as typed fields that kotlinx.serialization encodes and decodes. Each subtype
 * fixes in its constructor call whether the bottom bar is visible. The default is false, so only
 * the subtypes that pass true show it. Argument-free screens are objects, and screens with
 * arguments are data classes. Several routes nest another RouteNew as a follow-up destination,
 * which works because the whole hierarchy is @Serializable.
 */
package com.norvilio.navigation

import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.navigation.navobjs.AgeGroupNavArg
import com.norvilio.navigation.navobjs.CardSavingNavArg
import com.norvilio.navigation.navobjs.PurchaseNavArg
import com.norvilio.navigation.navobjs.RenewalProductCardMappingNavArg
import kotlinx.serialization.Serializable

/**
 * The flag is set only through each subtype's super call, so it is fixed per route type and never
 * varies between instances. Because the class is sealed, a when over RouteNew can be exhaustive.
 */
@Serializable
sealed class RouteNew(
    // Whether the bottom bar is shown on this route
    val showBottomBar: Boolean = false
) {

    // -------- BOTTOM BAR ROUTES --------

    @Serializable data object Home : RouteNew(showBottomBar = true)

    @Serializable
    data object Start : RouteNew(showBottomBar = true)

    /**
     * Both ids default to null, so Excursions() opens with no preselection, and either id or both
     * can be given.
     */
    @Serializable
    data class Excursions(
        val categoryId: Int? = null,
        val excursionId: Int? = null
    ) : RouteNew(showBottomBar = true)

    /**
     * Passing true positionally is the same as showBottomBar = true.
     */
    @Serializable
    public data object Bookmarks : RouteNew(true)

    @Serializable
    data object Info : RouteNew(showBottomBar = true)

    @Serializable
    data object ShopOverview : RouteNew(showBottomBar = true)

    @Serializable
    data class MyCard(
        val inviteVerificationToken: String? = null
    ): RouteNew(
        showBottomBar = true
    )

    /**
     * Like MyCard, this takes an optional token defaulting to null and keeps the bottom bar
     * visible.
     */
    @Serializable
    data class PreLogin(val inviteVerificationToken: String? = null) : RouteNew(true)

    @Serializable
    data object Category : RouteNew(showBottomBar = true)

    /**
     * Declared as a plain object rather than a data object, so its toString is the default one. As
     * a singleton it still compares by identity.
     */
    @Serializable
    object TicketChoose : RouteNew(showBottomBar = true)

    // -------- NON BOTTOM BAR ROUTES --------

    @Serializable
    data object Welcome : RouteNew()

    // Account
    @Serializable
    data object AccountSettings : RouteNew()

    // Cards
    @Serializable
    data object AddCard : RouteNew()

    /**
     * All three fields are required with no defaults, and the card number is carried as a Long.
     */
    @Serializable
    data class TelneNo(
        val cardNumber: Long,
        val firstname: String,
        val lastname: String
    ) : RouteNew()

    /**
     * A null preselection opens the screen without a preset mapping.
     * RenewalProductCardMappingNavArg must itself be serializable for this route to encode.
     */
    @Serializable
    data class RenewCard(
        val preselection: RenewalProductCardMappingNavArg? = null
    ) : RouteNew()

    @Serializable
    data class ResetPassword(val email: String) : RouteNew()

    @Serializable
    data object Search : RouteNew()

    @Serializable
    data class SendInvite(
        val cardNumber: Long,
        val cardId: Int
    ) : RouteNew()

    @Serializable
    data object ReorderCard : RouteNew()

    @Serializable data class SetPassword(val token: String) : RouteNew()
    @Serializable data class ShareCard(val cardNumber: Long, val cardId: Int) : RouteNew()

    // Rota de Checkout
    @Serializable data object ShopCheckout : RouteNew()

    // Rota de Login do Checkout
    @Serializable data object ShopCheckoutLogin : RouteNew()

    @Serializable
    data object ShopSummary : RouteNew()

    /**
     * ShopCheckoutSuccess() yields both flags false. Each flag can be set independently.
     */
    @Serializable
    data class ShopCheckoutSuccess(
        val companyOrder: Boolean = false,
        val onlyRenewOrder: Boolean = false
    ) : RouteNew()

    /**
     * The explicit false equals the constructor default, so it behaves like the other
     * non-bottom-bar routes.
     */
    @Serializable
    public data object BuyCard : RouteNew(false)

    @Serializable
    public data class BuyCardHints(val content: String) : RouteNew(false)

    /**
     * Has the same fields as FullscreenWebView, but it is a distinct type, so a navigation graph
     * can register separate destinations for the two.
     */
    @Serializable
    public data class AuthFullscreenWebView(
        val url: String,
        val title: String? = null,
        val trackingScreen: TrackingScreen? = null,
    ) : RouteNew(false)

    @Serializable
    data object Auth : RouteNew()

    @Serializable
    data class Card(val id: Int) : RouteNew()

    @Serializable
    data class Folder(val id: Int) : RouteNew()

    @Serializable
    data class ShowEditWindow(val id:Int) : RouteNew()

    @Serializable
    data class EditStatCard(val id:Int) : RouteNew()

    @Serializable
    data class CardInfo(val cardId: Int, val cardSaving: CardSavingNavArg) : RouteNew()

    @Serializable
    data class EditCardData(val cardId: Int) : RouteNew()

    @Serializable
    data class EditData(val id: Int) : RouteNew()

    /**
     * Every field has a default, so ExcursionDetail() is valid: id and url are null, title is
     * empty and isFavorite is false.
     */
    @Serializable
    data class ExcursionDetail(
        val id: Int? = null,
        val url: String? = null,
        val title: String = "",
        val isFavorite: Boolean = false
    ) : RouteNew()

    @Serializable
    data class LocationSearch(
        val type: Int,
    ) : RouteNew()

    @Serializable
    data object GeneralSettings : RouteNew()

    @Serializable
    data class FullscreenWebView(
        val url: String,
        val title: String? = null,
        val trackingScreen: TrackingScreen? = null,
    ) : RouteNew()

    /**
     * Unlike the two fullscreen variants, this one requires a non-null title.
     */
    @Serializable
    data class WebView(
        val url: String,
        val title: String,
        val trackingScreen: TrackingScreen? = null,
    ) : RouteNew()

    /**
     * The nested successDestination can itself carry another successDestination, so chains of
     * routes serialize recursively. Null means no follow-up route is attached.
     */
    @Serializable
    data class Login(
        val email: String,
        val successDestination: RouteNew? = null
    ) : RouteNew()

    @Serializable
    data class OtpLogin(
        val email: String,
        val clientId: String,
        val successDestination: RouteNew? = null
    ): RouteNew()

    /**
     * OTP register route; holds only serializable data.
     */
    @Serializable
    data class OtpRegister(
        val email: String,
        val clientId: String,
        val password: String? = null,
        val successDestination: RouteNew? = null // <- optional destination after success
    ) : RouteNew()

    /**
     * Carries only an optional follow-up route, defaulting to null.
     */
    @Serializable
    data class PreLoginFullscreen(
        val successDestination: RouteNew? = null
    ) : RouteNew()

    @Serializable
    data object PurchasesList : RouteNew()

    @Serializable
    data class PurchaseDetail(
        val purchase: PurchaseNavArg
    ) : RouteNew()

    @Serializable
    data class QrCode(
        val qrCode: String,
        val toolbarTitle: String
    ) : RouteNew()

    /**
     * A plain object with no arguments, also without data object semantics.
     */
    @Serializable
    object Loading : RouteNew()

    @Serializable
    data class Registration(
        val email: String,
        val successDestination: RouteNew? = null,
    ) : RouteNew()

    /**
     * All fields are required, and AgeGroupNavArg has to be serializable for this route to encode.
     */
    @Serializable
    data class RegisterCard(
        val cardNumber: Long,
        val ageGroup: AgeGroupNavArg,
        val ticketName: String
    ) : RouteNew()

    @Serializable
    data class Success(
        val ticketNameToShow: String,
    ) : RouteNew()
}
