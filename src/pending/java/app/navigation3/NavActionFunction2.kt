/*
 * Turns a pair of arguments into one navigation step on navigator, and action picks how the pair
 * is read. Most actions build a route object and pass it to v_2.s together with null and 6.
 * Actions 8 and 10 instead call navigator.p with a ShopCheckoutSuccess and a
 * NavOptionsBuilderAction, and action 7 navigates nowhere but stores a location in a
 * SavedStateHandle. Actions 0, 2, 4, 5, 9, 11 and the else branch run the same URL-encoding web
 * view step, and actions 1 and 3 run the same login step.
 */
package app.navigation3

import androidx.lifecycle.SavedStateHandle
import app.logger.LoggerHolder
import app.navigation.route.AuthFullscreenWebView
import app.navigation.route.BaseRoute
import app.navigation.route.ExcursionDetail
import app.navigation.route.LoginRoute
import app.navigation.route.QrCode
import app.navigation.route.ShopCheckoutSuccess
import app.content.SearchType
import com.norvilio.core.tracking.TrackingScreen
import java.net.URLEncoder
import location.domain.Location2
import m2.O_2
import m2.v_2

/** Navigation callback taking two arguments; [action] selects the destination. */
class NavActionFunction2(
    val navigator: O_2,
    val action: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Arguments are cast to the types the chosen action expects. A value of the wrong type, or
     * null where the cast is non-nullable, throws before any navigation happens.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.action) {
            0 -> {
                val url = p1 as String
                val trackingScreen = p2 as TrackingScreen
                // URLEncoder.encode with UTF-8 percent-escapes reserved characters and turns
                // spaces into '+', so a value such as a b/c?x=1 reaches AuthFullscreenWebView as
                // a+b%2Fc%3Fx%3D1 and the raw url is never passed on.
                val encodedUrl = URLEncoder.encode(url, "UTF-8")
                v_2.s(
                    this.navigator,
                    AuthFullscreenWebView(
                        url = encodedUrl,
                        trackingScreen = trackingScreen,
                    ),
                    null,
                    6,
                )
            }
            1 -> {
                val email = p1 as String
                // The nullable cast lets a null successDestination through, and it goes into
                // LoginRoute unchanged.
                val successDestination = p2 as BaseRoute?
                v_2.s(
                    this.navigator,
                    LoginRoute(
                        email = email,
                        successDestination = successDestination,
                    ),
                    null,
                    6,
                )
            }
            2 -> {
                val url = p1 as String
                val trackingScreen = p2 as TrackingScreen
                val encodedUrl = URLEncoder.encode(url, "UTF-8")
                v_2.s(
                    this.navigator,
                    AuthFullscreenWebView(
                        url = encodedUrl,
                        trackingScreen = trackingScreen,
                    ),
                    null,
                    6,
                )
            }
            3 -> {
                val email = p1 as String
                val successDestination = p2 as BaseRoute?
                v_2.s(
                    this.navigator,
                    LoginRoute(
                        email = email,
                        successDestination = successDestination,
                    ),
                    null,
                    6,
                )
            }
            4 -> {
                val url = p1 as String
                val trackingScreen = p2 as TrackingScreen
                val encodedUrl = URLEncoder.encode(url, "UTF-8")
                v_2.s(
                    this.navigator,
                    AuthFullscreenWebView(
                        url = encodedUrl,
                        trackingScreen = trackingScreen,
                    ),
                    null,
                    6,
                )
            }
            5 -> {
                val url = p1 as String
                val trackingScreen = p2 as TrackingScreen
                val encodedUrl = URLEncoder.encode(url, "UTF-8")
                v_2.s(
                    this.navigator,
                    AuthFullscreenWebView(
                        url = encodedUrl,
                        trackingScreen = trackingScreen,
                    ),
                    null,
                    6,
                )
            }
            6 -> {
                val url = p1 as String
                // Unlike action 12, the url is used exactly as given, neither prefixed nor
                // encoded, and ExcursionDetail gets 9 as its first argument.
                val title = p2 as String
                v_2.s(
                    this.navigator,
                    ExcursionDetail(9, url, title),
                    null,
                    6,
                )
            }
            7 -> {
                val searchType = p1 as SearchType
                // Nothing is stored when navigator.m(), its E or the value of E is null, but a
                // non-null value of another type fails the SavedStateHandle? cast.
                val location = p2 as Location2
                // Stores the chosen place in the back-stack entry's saved state, keyed by search type.
                (this.navigator.m()?.E?.value as SavedStateHandle?)?.let { savedStateHandle ->
                    val key = when (searchType) {
                        SearchType.START_LOCATION -> "placeSuggestionStart"
                        SearchType.END_LOCATION -> "placeSuggestionEnd"
                        SearchType.STOPOVER_LOCATION -> "placeSuggestion"
                        else -> {
                            // Any other search type is logged and yields a null key, so no
                            // location is stored for it.
                            LoggerHolder.logger.log()
                            null
                        }
                    }
                    if (key != null) {
                        // A later write under the same key replaces the earlier location, so
                        // start, end and stopover each keep only the most recent choice.
                        savedStateHandle[key] = location
                    }
                }
            }
            8 -> {
                val companyOrder = p1 as Boolean
                val showCardLimitHint = p2 as Boolean
                // Actions 8 and 10 build the same ShopCheckoutSuccess and differ only in the
                // number given to NavOptionsBuilderAction: 3 here and 4 in action 10.
                this.navigator.p(
                    ShopCheckoutSuccess(
                        companyOrder = companyOrder,
                        showCardLimitHint = showCardLimitHint,
                    ),
                    NavOptionsBuilderAction(3),
                )
            }
            9 -> {
                val url = p1 as String
                val trackingScreen = p2 as TrackingScreen
                val encodedUrl = URLEncoder.encode(url, "UTF-8")
                v_2.s(
                    this.navigator,
                    AuthFullscreenWebView(
                        url = encodedUrl,
                        trackingScreen = trackingScreen,
                    ),
                    null,
                    6,
                )
            }
            10 -> {
                val companyOrder = p1 as Boolean
                val showCardLimitHint = p2 as Boolean
                this.navigator.p(
                    ShopCheckoutSuccess(
                        companyOrder = companyOrder,
                        showCardLimitHint = showCardLimitHint,
                    ),
                    NavOptionsBuilderAction(4),
                )
            }
            11 -> {
                val url = p1 as String
                val trackingScreen = p2 as TrackingScreen
                val encodedUrl = URLEncoder.encode(url, "UTF-8")
                v_2.s(
                    this.navigator,
                    AuthFullscreenWebView(
                        url = encodedUrl,
                        trackingScreen = trackingScreen,
                    ),
                    null,
                    6,
                )
            }
            12 -> {
                val fileURI = p1 as String
                val title = p2 as String
                // The file path is appended to a fixed base address without encoding, so a fileURI
                // of docs/a.pdf gives that base followed by docs/a.pdf. The result goes to
                // ExcursionDetail with 9 as its first argument.
                val urlFull = "https://regional-pass.example/$fileURI"
                v_2.s(
                    this.navigator,
                    ExcursionDetail(9, urlFull, title),
                    null,
                    6,
                )
            }
            13 -> {
                val title = p1 as String
                val qrCode = p2 as String
                // Only the QR value is encoded, so characters such as + and / in it become %2B and
                // %2F before it lands in the cardNumber field. title goes into ticketName
                // unchanged.
                val encodedValue = URLEncoder.encode(qrCode, "UTF-8")
                v_2.s(
                    this.navigator,
                    QrCode(
                        cardNumber = encodedValue,
                        ticketName = title,
                    ),
                    null,
                    6,
                )
            }
            else -> {
                val url = p1 as String
                val trackingScreen = p2 as TrackingScreen
                val encodedUrl = URLEncoder.encode(url, "UTF-8")
                v_2.s(
                    this.navigator,
                    AuthFullscreenWebView(
                        url = encodedUrl,
                        trackingScreen = trackingScreen,
                    ),
                    null,
                    6,
                )
            }
        }
        return Unit
    }
}
