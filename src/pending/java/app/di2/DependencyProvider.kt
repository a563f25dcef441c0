/*
 * Resolves one dependency per integer id: get() switches on providerId and either builds an object
 * from collaborators fetched through component, or fetches an interactor bundle through a
 * component provider and returns one of its properties. A few branches assemble those bundles
 * (core, auth, shop hub, my cards, excursions, marketing consent, map), and most other ids pick a
 * single member out of one of them. This means the picking branches work only if the matching
 * component provider can build its bundle. No state is kept here beyond component and providerId.
 * Whether a result is reused across calls depends on the component provider that wraps this class,
 * not on this code.
 */
package app.di2

import account.data.DatabaseSession
import analytics.AnalyticsHolder
import app.analytics.AnalyticsTracker
import androidx.room.Room
import app.auth2.AuthApiClient
import app.places.PlacesAutocompleter
import autocomplete.PlacesClientRepository
import card.api.CardApiClient
import app.cards.flow.CardApiHolder
import app.cards.flow.CardCacheRepo
import cards.CardEditRequester
import cards.CardEditStatusLoader
import cards.CardRegistrationRepository
import app.cards.flow.CardRepository2
import app.cards.flow.CardRepository3
import app.cards.flow.CardRepository4
import app.cards.flow.CardServiceHolder
import app.cards.flow.CardSyncRepository
import app.cards.flow.ContextHolder
import app.cards.flow.DateServiceHolder
import app.cards.flow.DeleteServiceHolder
import app.cards.flow.GrantCardEditRequestInteractor
import app.cards.flow.ItemLoader
import app.cards.flow.ItemServiceHolder
import app.cards.flow.MyCardsInteractors
import app.cards.flow.PageApiHolder
import app.cards.flow.PageLoader
import app.cards.flow.PurchasesPageInteractor
import app.cards.flow.ResponseLoader
import app.cards.flow.SyncServiceHolder
import app.cardview.CardViewHelper
import app.cardview.DefaultState
import app.cardview.PriceModule
import app.auth.client.AuthClientConfigurator
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.norvilio.database.AlnoRioDatabase
import app.marketing.consent.ConsentServiceHolder
import app.marketing.consent.MarketingConsentInteractors
import app.content.CoreInteractors
import app.content.LocationRepository
import app.content.SelectedStaysFlag
import app.content.TripFeatureFlag
import content.getDataStore
import app.dispatch.AdditionalProductsLoader
import app.dispatch.CartStore
import app.dispatch.GiftRepository
import app.excursion.DeleteFavorite
import app.excursion.ExcursionInteractors
import app.excursion.ExcursionRepository
import app.excursion.ExcursionSyncRepository
import excursion.ServiceHolder
import excursion.ServiceHolder2
import app.excursions.network.ExcursionApi
import factory.Factory
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.ui.searchtoolbar.MapInteractors
import app.marketing.network.MarketingConsentApi
import network.NetworkStateHolder
import app.alnorio.flow.ApiServiceHolder
import app.alnorio.flow.CardPairFetcher
import alnorio.CardRepository
import app.alnorio.flow.CardSync
import app.alnorio.flow.CouponServiceHolder
import app.alnorio.flow.LoadContext
import app.alnorio.flow.PageServiceHolder
import app.alnorio.flow.ProductRepositoryHolder
import app.alnorio.flow.RecordContext
import app.alnorio.flow.VerifyCardUseCase
import app.alnorio.flow.VoucherRepository
import places.PlacesRepository
import provider.Provider2
import app.push.PushPermissionHelper
import app.excursion.search.ExcursionSearchClient
import app.auth.session.AppDependencies
import app.auth.session.AuthInteractors
import app.auth.session.BearerTokenClearer
import app.auth.session.BearerTokenResetter
import app.auth.session.CheckEmailLoginable
import app.auth.session.FetchStringUseCase
import app.auth.session.FetchValueUseCase
import app.auth.session.LoginInteractor
import session.LogoutUseCase
import app.auth.session.PreferencesFlowProvider
import app.auth.session.PreferencesHolder
import app.auth.session.ResetPasswordUseCase
import app.auth.session.SaveTokensUseCase
import app.auth.session.SetPasswordInteractor
import app.auth.session.TokenRepository
import app.auth.session.VerifyOtpUseCase
import shop.ShopInteractorsHub
import theme.AppTheme
import app.trip.network.TripBatchClient
import usecase.AuthUseCase
import usecases.GetExcursions

/** Hands out the dependency registered under [providerId], building it from [component] where needed. */
class DependencyProvider(val component: AppComponent, val providerId: Int) : Provider2 {

    /**
     * Each call runs the branch for providerId again. Branches that construct objects return a
     * fresh instance every time, so reuse must come from whoever caches this provider. An id
     * outside 0..80 reaches the else branch.
     */
    override fun get(): Any? {
        return when (providerId) {
            0 -> PushPermissionHelper(component.app.context)
            // Returns the trackScreen member of the CoreInteractors bundle built under id 2, if
            // coreInteractorsProvider resolves to that branch.
            1 -> component.coreInteractorsProvider.get().trackScreen
            2 -> {
                // The same appConfigRepository instance feeds both feature flags below, and the
                // single firebaseAnalytics instance is shared by AnalyticsHolder and
                // AnalyticsTracker.
                val application = AppTheme.applicationOf(component.app.context)
                val locationClient = component.locationClientProvider.get()
                val firebaseAnalytics = component.firebaseAnalyticsProvider.get()
                val appConfigRepository = component.appConfigProviderProvider.get()
                CoreInteractors(
                    LocationRepository(application, locationClient),
                    TripFeatureFlag(appConfigRepository),
                    SelectedStaysFlag(appConfigRepository),
                    AnalyticsHolder(firebaseAnalytics),
                    AnalyticsTracker(firebaseAnalytics),
                )
            }

            // Gets the fused location client for the context from contextProvider, which is the
            // client LocationRepository in the core bundle receives through
            // locationClientProvider.
            3 -> LocationServices.getFusedLocationProviderClient(component.contextProvider.get())
            4 -> AppTheme.applicationOf(component.app.context)
            // Firebase.analytics is the Firebase KTX accessor for the default FirebaseAnalytics
            // instance.
            5 -> Firebase.analytics

            6 -> DatabaseSession()
            7 -> component.coreInteractorsProvider.get().trackEvent
            // Wires the cart from the shop API client and the coupon and voucher lookups.
            // shopApiClient() is a plain call on component, not a provider.
            8 -> {
                val shopService = component.shopApiClient()
                val retrieveCoupon = component.couponServiceHolderProvider.get()
                val retrieveVoucher = component.voucherRepositoryProvider.get()
                // Each call gives the new CartStore its own CoroutineScope on Dispatchers.IO. That
                // scope is not tied to any lifecycle here, and nothing in this class cancels it.
                CartStore(CoroutineScope(Dispatchers.IO), shopService, retrieveCoupon, retrieveVoucher)
            }

            // Builds the authenticated HTTP client on the OkHttp engine. AuthClientConfigurator
            // receives the token reader, the token repository, the clearer and the saver, with
            // clearToken passed before saveToken, unlike the order they are fetched in.
            9 -> {
                val getToken = component.preferencesFlowProviderProvider.get()
                val login = component.tokenRepositoryProvider.get()
                val saveToken = component.saveTokensProvider.get()
                val clearToken = component.bearerTokenClearerProvider.get()
                HttpClient(OkHttp.create(), AuthClientConfigurator(getToken, login, clearToken, saveToken))
            }

            10 -> component.authInteractorsProvider.get().getToken
            // Assembles AuthInteractors around an AuthApiClient that has its own CIO client with
            // HttpTimeout installed. The client is separate from the authenticated OkHttp client
            // of id 9.
            11 -> {
                val context = component.contextProvider.get()
                val database = component.databaseProvider.get()
                // The provider is kept unresolved and passed on, so building AuthInteractors never
                // calls httpClientProvider.get(). The authenticated client is only resolved when
                // one of these objects asks for it.
                val provideClient = component.httpClientProvider
                HttpClient(CIO) {
                    install(HttpTimeout)
                }.let { AuthApiClient(httpClient = it, httpClientEngine = provideClient) }.run {
                    // This one SaveTokensUseCase is placed in the bundle and also given to
                    // LoginInteractor, so both share the instance. invalidateTokens is shared the
                    // same way.
                    val saveToken = SaveTokensUseCase(getDataStore(context))
                    val invalidateTokens = BearerTokenResetter(provideClient)
                    // Inside run, this and this@run both refer to the AuthApiClient built above,
                    // so every use case in the bundle talks through that one client.
                    AuthInteractors(
                        invalidateTokens,
                        TokenRepository(this),
                        LogoutUseCase(context = context, authApiClient = this, dataStore = getDataStore(context), database = database, httpClientProvider = provideClient),
                        PreferencesFlowProvider(dataStore = getDataStore(context)),
                        saveToken,
                        BearerTokenClearer(getDataStore(context), provideClient),
                        ResetPasswordUseCase(authApiClient = this),
                        SetPasswordInteractor(authApiClient = this),
                        Factory(26),
                        FetchValueUseCase(authApiClient = this),
                        AppDependencies(
                            context = context,
                            authApiClient = this,
                            dataStore = getDataStore(context),
                            database = database
                        ),
                        PreferencesHolder(app = getDataStore(context)),
                        CheckEmailLoginable(authApiClient = this),
                        FetchStringUseCase(this@run),
                        VerifyOtpUseCase(authApiClient = this),
                        LoginInteractor(authApiClient = this, saveTokenUseCase = saveToken, tokenClearer = invalidateTokens)
                    )
                }
            }

            // Opens the Room database under the file name shown. When the schema version changes
            // and no migration path exists, Room drops every table and recreates them, so local
            // data is lost instead of the app crashing.
            12 -> Room.databaseBuilder(component.app.context, AlnoRioDatabase::class.java, "noe_card_db")
                .fallbackToDestructiveMigration(dropAllTables = true)
                .build()

            13 -> component.authInteractorsProvider.get().login
            14 -> component.authInteractorsProvider.get().saveToken
            15 -> component.authInteractorsProvider.get().clearToken
            16 -> component.shopInteractorsHubProvider.get().voucherRepository
            // Builds the shop hub from the shop API client, the additional products loader, the
            // DAO and a CardApiClient. That CardApiClient wraps the shared HTTP client and is used
            // by both VerifyCardUseCase and CardRepository.
            17 -> {
                val shopApiClient = component.shopApiClient()
                // Taken from additionalProductsLoaderProvider, which pairs with the
                // AdditionalProductsLoader built under id 18.
                val productRepository = component.additionalProductsLoaderProvider.get()
                val httpClient = component.httpClientProvider.get()
                val alnoRioDao = component.alnoRioDaoProvider.get()
                val cardApiClient = CardApiClient(httpClient)
                ShopInteractorsHub(
                    LoadContext(shopApiClient),
                    RecordContext(shopApiClient),
                    ProductRepositoryHolder(productRepository),
                    CardSync(alnoRioDao, shopApiClient),
                    ApiServiceHolder(shopApiClient),
                    VerifyCardUseCase(cardApiClient),
                    CardRepository(authApiClient = alnoRioDao, cardApiClient = cardApiClient),
                    CardPairFetcher(shopApiClient),
                    CouponServiceHolder(shopApiClient),
                    PageServiceHolder(shopApiClient),
                    VoucherRepository(alnoRioDao, shopApiClient)
                )
            }

            18 -> AdditionalProductsLoader(component.shopApiClient())
            // Gets the DAO from whatever database databaseProvider supplies, presumably the Room
            // instance of id 12, so it shares that database's lifetime.
            19 -> component.databaseProvider.get().alnoRioDao()
            20 -> component.shopInteractorsHubProvider.get().loadContext
            // AppTheme.applicationOf is applied to the app context here, as in ids 2 and 4, so the
            // holder is given that result and not a short-lived context.
            21 -> NetworkStateHolder(AppTheme.applicationOf(component.app.context))
            22 -> component.authInteractorsProvider.get().getLoggedInUserEmail
            23 -> component.authInteractorsProvider.get().requestOTP
            24 -> component.authInteractorsProvider.get().prepareDeleteAccount
            25 -> component.authInteractorsProvider.get().changePassword
            26 -> component.authInteractorsProvider.get().deleteAccount
            27 -> component.myCardsInteractorsProvider.get().verifyCard
            // Builds the my-cards bundle. Every card repository, loader and holder in it shares
            // one new CardApiClient per call, plus the same DAO and context. DefaultState,
            // PriceModule and CardViewHelper take no arguments.
            28 -> {
                val httpClient = component.httpClientProvider.get()
                val alnoRioDao = component.alnoRioDaoProvider.get()
                val context = component.contextProvider.get()
                val cardApiClient = CardApiClient(httpClient)
                MyCardsInteractors(
                    DefaultState(),
                    CardRepository4(alnoRioDao, context, cardApiClient),
                    CardRepository3(alnoRioDao, cardApiClient),
                    CardCacheRepo(context, alnoRioDao),
                    DateServiceHolder(cardApiClient),
                    CardRepository2(alnoRioDao, context, cardApiClient),
                    PriceModule(),
                    CardViewHelper(),
                    CardRegistrationRepository(cardApiClient),
                    ResponseLoader(cardApiClient),
                    ContextHolder(context),
                    SyncServiceHolder(cardApiClient),
                    ItemLoader(cardApiClient),
                    PageLoader(cardApiClient),
                    DeleteServiceHolder(cardApiClient),
                    CardServiceHolder(cardApiClient),
                    PurchasesPageInteractor(cardApiClient),
                    PageApiHolder(cardApiClient),
                    CardApiHolder(cardApiClient),
                    CardSyncRepository(alnoRioDao, context, cardApiClient),
                    CardEditStatusLoader(cardApiClient),
                    CardEditRequester(cardApiClient),
                    ItemServiceHolder(cardApiClient),
                    GrantCardEditRequestInteractor(cardApiClient)
                )
            }

            29 -> component.myCardsInteractorsProvider.get().telneNo
            // Creates a new GiftRepository on each call from a fresh shopApiClient() result.
            30 -> GiftRepository(component.shopApiClient())
            31 -> component.excursionInteractorsProvider.get().getBridaVik
            // One ExcursionApi over the shared HTTP client is shared by every network-backed
            // member. ExcursionRepository gets only the DAO, and ExcursionSyncRepository gets both
            // the DAO and the API.
            32 -> {
                val alnoRioDao = component.alnoRioDaoProvider.get()
                val excursionApi = ExcursionApi(component.httpClientProvider.get())
                ExcursionInteractors(
                    GetExcursions(9),
                    ServiceHolder2(excursionApi),
                    Factory(9),
                    ExcursionSyncRepository(alnoRioDao, excursionApi),
                    ExcursionRepository(alnoRioDao),
                    ServiceHolder(excursionApi, 0),
                    DeleteFavorite(excursionApi),
                    ServiceHolder(excursionApi, 2),
                    ServiceHolder(excursionApi, 1),
                )
            }

            33 -> component.excursionInteractorsProvider.get().getFavorite
            34 -> component.authInteractorsProvider.get().invalidateTokensInClient
            35 -> component.myCardsInteractorsProvider.get().getCachedCard
            36 -> component.marketingConsentProvider.get().marketingVisibility
            // Chains MarketingConsentApi over the shared HTTP client into ConsentServiceHolder and
            // then the bundle. Id 36 reads marketingVisibility from whatever
            // marketingConsentProvider returns.
            37 -> MarketingConsentInteractors(ConsentServiceHolder(MarketingConsentApi(component.httpClientProvider.get())))
            38 -> component.myCardsInteractorsProvider.get().getCardImage
            39 -> component.myCardsInteractorsProvider.get().registerCard
            // The one Places client from placesClientProvider is shared by the autocompleter and
            // PlacesClientRepository, while PlacesRepository searches through the shared HTTP
            // client.
            40 -> {
                val httpClient = component.httpClientProvider.get()
                val placesClient = component.placesClientProvider.get()
                MapInteractors(
                    PlacesRepository(ExcursionSearchClient(httpClient)),
                    PlacesAutocompleter(placesClient),
                    PlacesClientRepository(placesClient)
                )
            }

            // Places.createClient needs the Places SDK to have been initialised before this branch
            // runs. Otherwise the SDK throws.
            41 -> Places.createClient(component.app.context)
            42 -> component.coreInteractorsProvider.get().getLastKnownLocation
            43 -> component.coreInteractorsProvider.get().getTripFeatureFlag
            44 -> component.coreInteractorsProvider.get().getSelectedStaysFlag
            // Wraps whatever authServiceProvider supplies.
            45 -> AuthUseCase(component.authServiceProvider.get())
            46 -> TripBatchClient(component.httpClientProvider.get())
            47 -> component.authInteractorsProvider.get().checkEmailLoginable
            48 -> component.authInteractorsProvider.get().logout
            49 -> component.shopInteractorsHubProvider.get().pageServiceHolder
            // Builds a CartStore exactly as id 8 does, each with its own new scope. Two ids
            // therefore yield two separate carts unless a caching provider reuses one of them.
            50 -> {
                val shopService = component.shopApiClient()
                val retrieveCoupon = component.couponServiceHolderProvider.get()
                val retrieveVoucher = component.voucherRepositoryProvider.get()
                CartStore(CoroutineScope(Dispatchers.IO), shopService, retrieveCoupon, retrieveVoucher)
            }
            51 -> component.authInteractorsProvider.get().resetPassword
            // Returns the DataStore for the app context through getDataStore, the same helper the
            // auth branch calls for each of its stores.
            52 -> getDataStore(component.app.context)
            53 -> component.myCardsInteractorsProvider.get().getCardsWithImages
            54 -> component.myCardsInteractorsProvider.get().removeCard
            55 -> component.myCardsInteractorsProvider.get().revokeCardInvite
            56 -> component.myCardsInteractorsProvider.get().verifyCardInvite
            57 -> component.shopInteractorsHubProvider.get().cardPairFetcher
            58 -> component.myCardsInteractorsProvider.get().getCardEditAuthorizationStatus
            59 -> component.myCardsInteractorsProvider.get().requestCardEditAuthorization
            60 -> component.myCardsInteractorsProvider.get().verifyCardEditRequest
            61 -> component.authInteractorsProvider.get().registerVerifyOtp
            62 -> component.myCardsInteractorsProvider.get().downloadPurchaseReceipt
            63 -> component.myCardsInteractorsProvider.get().downloadVoucher
            64 -> component.myCardsInteractorsProvider.get().getPurchasesPage
            65 -> component.shopInteractorsHubProvider.get().apiServiceHolder
            66 -> component.shopInteractorsHubProvider.get().verifyCardUseCase
            67 -> component.shopInteractorsHubProvider.get().recordContext
            68 -> component.shopInteractorsHubProvider.get().productRepositoryHolder
            69 -> component.myCardsInteractorsProvider.get().getCardsFromApi
            70 -> component.myCardsInteractorsProvider.get().reorderCard
            71 -> component.excursionInteractorsProvider.get().getFavorites
            72 -> component.excursionInteractorsProvider.get().deleteFavorite
            73 -> component.myCardsInteractorsProvider.get().sendCardInvite
            74 -> component.authInteractorsProvider.get().setPassword
            75 -> component.myCardsInteractorsProvider.get().getCardInviteStatus
            76 -> component.myCardsInteractorsProvider.get().removeLinkedAccountFromCard
            77 -> component.shopInteractorsHubProvider.get().cardSync
            78 -> component.shopInteractorsHubProvider.get().couponServiceHolder
            79 -> component.shopInteractorsHubProvider.get().cardRepository
            80 -> component.myCardsInteractorsProvider.get().grantCardEditRequest

            else -> throw AssertionError(providerId)
        }
    }
}
