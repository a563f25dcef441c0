/*
 * Turns one deep link string into a new navigation back stack on the view model's shared state.
 * process parses the link, then branches on the scheme, and then on the host for the custom scheme
 * or on the path prefix for https. Each matched case replaces backStack with a fresh list of one
 * or two navigation events and never appends to it. A scheme that isn't handled, an unknown custom
 * host, or an excursion link with no last segment leaves the state as it was.
 */
package app.navigation3

import android.net.Uri
import app.logging.LoggerHolder
import app.navigation.route.ExcursionDetail
import app.navigation.route.ExcursionsRoute
import app.navigation.route.InfoRoute
import app.navigation.route.MyCardRoute
import app.navigation.route.PreLogin
import app.navigation.route.SetPasswordRoute
import app.navigation.route.ShopOverviewRoute
import app.navigation.route.StartRoute
import com.norvilio.navigation.navobjs.MyCardTokens
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Holds the raw link and the view model whose uiState it writes. NavigationViewModel builds a new
 * instance for each non-null deep link.
 */
class DeepLinkProcessor(
    private val link: String,
    private val navigationViewModel: NavigationViewModel
) {

    suspend fun process() {
        val uri = Uri.parse(link)
        // Suspends for 100 ms after parsing, so the back stack changes only after this pause.
        delay(100)
        LoggerHolder.log(uri.toString())

        // A null scheme, or any scheme other than the two below, matches no branch, and the state
        // stays unchanged.
        when (uri.scheme) {
            "noe-card" -> {
                LoggerHolder.log(uri.host)
                // Hosts are compared exactly and case-sensitively. An unlisted host changes
                // nothing.
                when (uri.host) {
                    "start" -> navigationViewModel.uiState.update { state ->
                        state.copy(backStack = listOf(BottomBarNavigation(StartRoute)))
                    }

                    "info-favorites" -> navigationViewModel.uiState.update { state ->
                        state.copy(backStack = listOf(BottomBarNavigation(InfoRoute)))
                    }

                    "shop" -> navigationViewModel.uiState.update { state ->
                        state.copy(backStack = listOf(BottomBarNavigation(ShopOverviewRoute)))
                    }

                    "myCard" -> navigationViewModel.uiState.update { state ->
                        state.copy(backStack = listOf(BottomBarNavigation(MyCardRoute(null))))
                    }

                    "excursions" -> {
                        val excursionPath = uri.getQueryParameter("path")
                        if (excursionPath != null) {
                            // This local link shadows the constructor's link field within this
                            // branch.
                            val link = "https://card.example/$excursionPath"
                            navigationViewModel.uiState.update { state ->
                                state.copy(
                                    backStack = listOf(
                                        BottomBarNavigation(ExcursionsRoute()),
                                        RouteNavigation(ExcursionDetail(title = link))
                                    )
                                )
                            }
                        } else navigationViewModel.uiState.update { state ->
                            state.copy(backStack = listOf(BottomBarNavigation(ExcursionsRoute())))
                        }
                    }
                }
            }

            "https" -> {
                // The first true condition wins, so order matters. The reset-password path also
                // starts with /mycard, and /karte-hinzufuegen also starts with /karte. Each of
                // these must stay above its shorter prefix.
                when {
                    // Uses contains, so the reset segment matches anywhere in the path, not only
                    // at its start.
                    uri.path?.contains("/mycard/reset-password") == true -> {
                        // A logged-in user is sent to the card tab instead of the password form.
                        if (!navigationViewModel.uiState.value.isUserLoggedIn) {
                            LoggerHolder.log()
                            // A missing verifyToken becomes an empty string and does not skip the
                            // route.
                            val resetToken = uri.getQueryParameter("verifyToken") ?: ""
                            navigationViewModel.uiState.update { state ->
                                state.copy(backStack = listOf(RouteNavigation(SetPasswordRoute(resetToken))))
                            }
                        } else {
                            LoggerHolder.log()
                            navigationViewModel.uiState.update { state ->
                                state.copy(backStack = listOf(BottomBarNavigation(MyCardRoute(null))))
                            }
                        }
                    }

                    uri.path?.startsWith("/ausflugsziel/a-") == true -> {
                        uri.lastPathSegment?.let { excursionId ->
                            val link = "https://card.example/$excursionId"
                            navigationViewModel.uiState.update { state ->
                                state.copy(
                                    backStack = listOf(
                                        BottomBarNavigation(ExcursionsRoute()),
                                        RouteNavigation(ExcursionDetail(title = link))
                                    )
                                )
                            }
                        }
                    }

                    // Logged-in users get the card tab and everyone else gets PreLogin. A present
                    // token is wrapped as an invite verification token for either route, and a
                    // missing token passes null.
                    uri.path?.startsWith("/mycard") == true -> {
                        val token = uri.getQueryParameter("token")
                        navigationViewModel.uiState.update { state ->
                            val navigation = if (navigationViewModel.uiState.value.isUserLoggedIn) {
                                BottomBarNavigation(
                                    MyCardRoute(token?.let { MyCardTokens.InviteVerificationToken(it) })
                                )
                            } else BottomBarNavigation(
                                PreLogin(token?.let { MyCardTokens.InviteVerificationToken(it) })
                            )
                            state.copy(backStack = listOf(navigation))
                        }
                    }

                    // Uses the same login split as the /mycard branch, but the data parameter is
                    // wrapped as an edit-card authorization request token.
                    uri.path?.startsWith("/card-daten-freigabe-genehmigen") == true -> {
                        val data = uri.getQueryParameter("data")
                        navigationViewModel.uiState.update { state ->
                            val navigation = if (navigationViewModel.uiState.value.isUserLoggedIn) {
                                BottomBarNavigation(
                                    MyCardRoute(data?.let { MyCardTokens.EditCardAuthRequestToken(it) })
                                )
                            } else BottomBarNavigation(
                                PreLogin(data?.let { MyCardTokens.EditCardAuthRequestToken(it) })
                            )
                            state.copy(backStack = listOf(navigation))
                        }
                    }

                    uri.path?.startsWith("/alle-ausflugsziele") == true -> {
                        navigationViewModel.uiState.update { state ->
                            state.copy(backStack = listOf(BottomBarNavigation(ExcursionsRoute())))
                        }
                    }

                    uri.path?.startsWith("/karte-hinzufuegen") == true -> {
                        navigationViewModel.uiState.update { state ->
                            state.copy(backStack = listOf(Browser(uri)))
                        }
                    }

                    // Reached only by /karte paths that the /karte-hinzufuegen branch above did
                    // not take.
                    uri.path?.startsWith("/karte") == true -> {
                        navigationViewModel.uiState.update { state ->
                            state.copy(backStack = listOf(BottomBarNavigation(ExcursionsRoute())))
                        }
                    }

                    uri.path?.startsWith("/shop") == true -> {
                        navigationViewModel.uiState.update { state ->
                            state.copy(backStack = listOf(BottomBarNavigation(ShopOverviewRoute)))
                        }
                    }

                    uri.path?.startsWith("/registrierung") == true -> {
                        navigationViewModel.uiState.update { state ->
                            state.copy(backStack = listOf(Browser(uri)))
                        }
                    }

                    else -> {
                        // Any https path not matched above opens as a Browser event carrying the
                        // whole URI.
                        navigationViewModel.uiState.update { state ->
                            state.copy(backStack = listOf(Browser(uri)))
                        }
                    }
                }
            }
        }
    }
}
