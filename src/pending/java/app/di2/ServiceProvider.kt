/*
 * Creates one object on request by mapping a fixed integer index to a single constructor call.
 * Constructor arguments come from two places: providers on the AppComponent container, each read
 * with get() and cast to the parameter type, and the savedStateHandle of the ViewModelImpl scope.
 * The index, container and scope are vals set at construction, so one ServiceProvider always takes
 * the same branch. Each get() call runs that constructor again; this class keeps no earlier
 * result. Indices 0 through 44 are handled, and any other value throws an AssertionError carrying
 * the index.
 */
package app.di2

import di.Provider2
import storage.PreferenceStore
import app.authentication.AuthUseCase
import account.ui.AccountViewModel
import telneno.TelneNoViewModel
import app.actions.ExcursionViewModel
import app.addcard.AddCardViewModel
import app.auth.LinkViewModelInitializer
import app.auth.TokenViewModel
import app.auth.TokenViewModelFactory
import app.auth.event.LoginViewModel
import app.auth.event.LoginViewModel2
import app.auth.session.AppContent
import app.auth.session.AppDependencies
import app.auth.session.BearerTokenClearer
import app.auth.session.BuyGiftEvent
import app.auth.session.CardRepository
import app.auth.session.CheckEmailLoginable
import app.auth.session.EventSink
import app.auth.session.FetchStringUseCase
import app.auth.session.FetchValueUseCase
import app.auth.session.FormUiState
import app.auth.session.GetTokenUseCase
import app.auth.session.LoginInteractor
import app.auth.session.ResetPasswordUseCase
import app.auth.session.TokenRepository
import app.auth.session.VerifyOtpUseCase
import app.auth.viewmodel.AuthViewModel
import app.bookdetail.BookDetailViewModel
import app.card.ui.ShareCardViewModel
import app.card.ui2.CardViewModel
import app.cardmodel.BusinessCheckoutViewModel
import app.cardmodel.CheckoutViewModel
import app.cart.RenewCardViewModel
import app.cart.ui.RedeemVoucherViewModel
import app.cart2.ShopSummaryViewModel
import app.cards.flow.CardApiHolder
import app.cards.flow.CardCacheRepo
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
import app.cards.flow.PageApiHolder
import app.cards.flow.PageLoader
import app.cards.flow.PurchasesPageInteractor
import app.cards.flow.ResponseLoader
import app.cards.flow.ServiceHolder
import app.cards.flow.SyncServiceHolder
import app.marketing.consent.ConsentServiceHolder
import app.content.LocationRepository
import app.content.SelectedStaysFlag
import app.content.TripFeatureFlag
import app.detail.DetailViewModel
import app.detail.OfflineDetailViewModel
import app.dispatch.CartStore
import app.dispatch.GiftRepository
import app.excursion.DeleteFavorite
import app.excursion.ExcursionInteractors
import app.excursion.ExcursionRepository
import app.excursion.ExcursionSyncRepository
import app.excursion.ServiceHolder2
import app.excursionlist.ExcursionListViewModel
import app.form.SendInviteViewModel
import app.home.HomeViewModel
import app.lambdas.SettingsViewModel
import app.layout.chain.BuyCardViewModel
import app.location.search.LocationSearchViewModel
import app.mycards.MyCardViewModel
import app.navigation3.NavigationRulesLambda
import app.navigation3.NavigationViewModel
import app.alnorio.flow.ApiServiceHolder
import app.alnorio.flow.CardPairFetcher
import app.alnorio.flow.CardSync
import app.alnorio.flow.LoadContext
import app.alnorio.flow.PageServiceHolder
import app.alnorio.flow.ProductRepositoryHolder
import app.alnorio.flow.RecordContext
import app.alnorio.flow.VerifyCardUseCase
import app.otp2.OtpViewModel
import app.payment.PaymentViewModel
import app.purchase.detail.PurchaseReceiptViewModel
import app.purchases.PurchasesViewModel
import app.registration.RegisterCardViewModel
import app.register.RegisterVerifyViewModel
import app.dragdrop.ReorderCardsViewModel
import app.evterio.EvteRioViewModel
import app.search.SearchViewModel
import app.signin.SignInViewModel
import app.ui.searchtoolbar.MapInteractors
import app.visited.BridaVikViewModel
import app.voucher.BuyGiftViewModel
import grantcard.viewmodel.GrantCardEditViewModel
import shop.overview.ShopOverviewViewModel
import ui.setpassword.SetPasswordViewModel
import viewmodel.DefaultParamsViewModel
import viewmodel.ParamsViewModel
import viewmodel.QrCodeViewModel

// Builds the view model selected by index from the app-wide and view-model-scoped dependencies.
class ServiceProvider(
  val container: AppComponent,
  val scope: ViewModelImpl,
  val index: Int,
) : Provider2 {
  /**
   * The when picks exactly one branch from index. The declared return type is Any, so callers must
   * cast the result to the class they expect. Each `as` cast throws ClassCastException when a
   * provider yields another type, and this shows up only when that particular index is requested.
   * The numbering is the contract with whoever creates ServiceProvider instances: renumbering or
   * moving a branch silently changes what an existing index produces.
   */
  override fun get(): Any = when (index) {
      // Index 0 reads five container providers and no scope state, so this object never receives
      // the savedStateHandle.
      0 -> AccountViewModel(formUiState = container.formUiState.get() as FormUiState, fetchStringUseCase = container.fetchStringUseCase.get() as FetchStringUseCase, fetchValueUseCase = container.fetchValueUseCase.get() as FetchValueUseCase, loginInteractor = container.loginInteractor.get() as LoginInteractor, appDependencies = container.appDependencies.get() as AppDependencies)
      1 -> AddCardViewModel(responseLoader = container.responseLoader.get() as ResponseLoader)
      2 -> TelneNoViewModel(savedStateHandle = scope.savedStateHandle, dateServiceHolder = container.dateServiceHolder.get() as DateServiceHolder)
      // The parameter names and provider names differ here: saveToken is fed from appContent and
      // clearToken from bearerTokenClearer. The LinkViewModelInitializer is not taken from the
      // container. It is built fresh from the same savedStateHandle with the literal 0.
      3 -> TokenViewModel(savedStateHandle = scope.savedStateHandle, getToken = container.getToken.get() as GetTokenUseCase, saveToken = container.appContent.get() as AppContent, clearToken = container.bearerTokenClearer.get() as BearerTokenClearer, linkViewModelInitializer = LinkViewModelInitializer(scope.savedStateHandle, 0))
      // Indices 4 and 5 take identical dependencies, giftRepository and cartStore, and differ only
      // in the class constructed.
      4 -> BuyCardViewModel(giftRepository = container.giftRepository.get() as GiftRepository, cartStore = container.cartStore.get() as CartStore)
      5 -> BuyGiftViewModel(giftRepository = container.giftRepository.get() as GiftRepository, cartStore = container.cartStore.get() as CartStore)
      // excursionServiceHolder is cast to the imported app.excursion.ServiceHolder2. Index 20
      // instead casts container.serviceHolder2 to the fully qualified
      // app.cards.flow.ServiceHolder2, a different type with the same simple name.
      6 -> BridaVikViewModel(savedStateHandle = scope.savedStateHandle, serviceHolder = container.excursionServiceHolder.get() as ServiceHolder2)
      7 -> DetailViewModel(savedStateHandle = scope.savedStateHandle, repository = container.excursionRepository.get() as ExcursionRepository, getToken = container.getToken.get() as GetTokenUseCase, saveToken = container.appContent.get() as AppContent, bearerTokenClearer = container.bearerTokenClearer.get() as BearerTokenClearer, buyGiftEvent = container.buyGiftEvent.get() as BuyGiftEvent)
      // The imported CardRepository is app.auth.session.CardRepository, so this branch spells out
      // app.cards.flow.CardRepository for container.cardRepository. Index 14 uses the auth type
      // through authCardRepository. Indices 28 and 31 use a third type,
      // app.alnorio.flow.CardRepository, through alnoRioRepository.
      8 -> CardViewModel(savedStateHandle = scope.savedStateHandle, service = container.cardCacheRepo.get() as CardCacheRepo, consentServiceHolder = container.consentServiceHolder.get() as ConsentServiceHolder, contextHolder = container.contextHolder.get() as ContextHolder, cardRepository = container.cardRepository.get() as app.cards.flow.CardRepository)
      // Built from saved state alone, as are indices 13, 27 and 44; no container provider is read.
      9 -> BookDetailViewModel(savedStateHandle = scope.savedStateHandle)
      10 -> SearchViewModel(mapInteractors = container.mapInteractors.get() as MapInteractors, giftRepository = container.giftRepository.get() as GiftRepository)
      11 -> ExcursionViewModel(savedStateHandle = scope.savedStateHandle, excursionInteractors = container.excursionInteractors.get() as ExcursionInteractors, locationRepository = container.locationRepository.get() as LocationRepository, tripFeatureFlag = container.tripFeatureFlag.get() as TripFeatureFlag, selectedStaysFlag = container.selectedStaysFlag.get() as SelectedStaysFlag, getToken = container.getToken.get() as GetTokenUseCase, authUseCase = container.authUseCase.get() as AuthUseCase)
      12 -> LoginViewModel(savedStateHandle = scope.savedStateHandle, checkEmailLoginable = container.checkEmailLoginable.get() as CheckEmailLoginable, fetchStringUseCase = container.fetchStringUseCase.get() as FetchStringUseCase)
      13 -> DefaultParamsViewModel(savedStateHandle = scope.savedStateHandle)
      14 -> SettingsViewModel(savedStateHandle = scope.savedStateHandle, authCardRepository = container.authCardRepository.get() as CardRepository, getToken = container.getToken.get() as GetTokenUseCase)
      // This branch takes its cart from container.cartStore2, while most cart-using branches read
      // container.cartStore. Both are cast to the same CartStore type, so swapping one for the
      // other still compiles. It does, however, change which provider's object the view model
      // gets.
      15 -> BusinessCheckoutViewModel(savedStateHandle = scope.savedStateHandle, recordContext = container.recordContext.get() as RecordContext, formUiState = container.formUiState.get() as FormUiState, consentServiceHolder = container.consentServiceHolder.get() as ConsentServiceHolder, cartStore = container.cartStore2.get() as CartStore)
      // Index 16 returns a TokenViewModelFactory built from the saved state. Callers asking for
      // this index get that object, while the TokenViewModel itself comes from index 3.
      16 -> TokenViewModelFactory(savedStateHandle = scope.savedStateHandle)
      17 -> LocationSearchViewModel(savedStateHandle = scope.savedStateHandle, mapInteractors = container.mapInteractors.get() as MapInteractors)
      // Index 22 passes the same set minus resetPasswordUseCase.
      18 -> AuthViewModel(savedStateHandle = scope.savedStateHandle, tokenRepository = container.tokenRepository.get() as TokenRepository, appContent = container.appContent.get() as AppContent, buyGiftEvent = container.buyGiftEvent.get() as BuyGiftEvent, fetchStringUseCase = container.fetchStringUseCase.get() as FetchStringUseCase, resetPasswordUseCase = container.resetPasswordUseCase.get() as ResetPasswordUseCase)
      // dataStore is cast to storage.PreferenceStore, and no savedStateHandle is passed.
      19 -> NavigationViewModel(dataStore = container.dataStore.get() as PreferenceStore, getToken = container.getToken.get() as GetTokenUseCase)
      // This is the widest branch, reading ten providers besides the saved state. Kotlin evaluates
      // arguments in the order written, so the first failing cast stops construction before any
      // later provider is read.
      20 -> MyCardViewModel(savedStateHandle = scope.savedStateHandle, formUiState = container.formUiState.get() as FormUiState, cardSyncRepository = container.cardSyncRepository.get() as CardSyncRepository, cardRepository2 = container.cardRepository2.get() as CardRepository2, pageLoader = container.pageLoader.get() as PageLoader, deleteServiceHolder = container.deleteServiceHolder.get() as DeleteServiceHolder, cardPairFetcher = container.cardPairFetcher.get() as CardPairFetcher, serviceHolder2 = container.serviceHolder2.get() as app.cards.flow.ServiceHolder2, serviceHolder = container.serviceHolder.get() as ServiceHolder, itemServiceHolder = container.itemServiceHolder.get() as ItemServiceHolder, giftRepository = container.giftRepository.get() as GiftRepository)
      // Takes no arguments, so neither container nor scope is consulted.
      21 -> OfflineDetailViewModel()
      22 -> SignInViewModel(savedStateHandle = scope.savedStateHandle, tokenRepository = container.tokenRepository.get() as TokenRepository, appContent = container.appContent.get() as AppContent, buyGiftEvent = container.buyGiftEvent.get() as BuyGiftEvent, fetchStringUseCase = container.fetchStringUseCase.get() as FetchStringUseCase)
      // Same shape as index 22, with verifyOtpUseCase in place of tokenRepository.
      23 -> RegisterVerifyViewModel(savedStateHandle = scope.savedStateHandle, verifyOtpUseCase = container.verifyOtpUseCase.get() as VerifyOtpUseCase, appContent = container.appContent.get() as AppContent, buyGiftEvent = container.buyGiftEvent.get() as BuyGiftEvent, fetchStringUseCase = container.fetchStringUseCase.get() as FetchStringUseCase)
      // Receives exactly the dependencies of index 12; only the class built differs.
      24 -> LoginViewModel2(savedStateHandle = scope.savedStateHandle, checkEmailLoginable = container.checkEmailLoginable.get() as CheckEmailLoginable, fetchStringUseCase = container.fetchStringUseCase.get() as FetchStringUseCase)
      25 -> PurchaseReceiptViewModel(savedStateHandle = scope.savedStateHandle, pageApiHolder = container.pageApiHolder.get() as PageApiHolder, cardApiHolder = container.cardApiHolder.get() as CardApiHolder)
      26 -> PurchasesViewModel(savedStateHandle = scope.savedStateHandle, interactor = container.purchasesPageInteractor.get() as PurchasesPageInteractor, pageApiHolder = container.pageApiHolder.get() as PageApiHolder)
      27 -> QrCodeViewModel(savedStateHandle = scope.savedStateHandle)
      // Unlike the other container dependencies, shopApiClient comes from calling
      // container.shopApiClient() directly, with no get() and no cast. Its type is therefore
      // whatever that function declares. The cart here comes from cartStore2 and the card
      // repository from alnoRioRepository.
      28 -> RedeemVoucherViewModel(savedStateHandle = scope.savedStateHandle, getToken = container.getToken.get() as GetTokenUseCase, verifyCardUseCase = container.verifyCardUseCase.get() as VerifyCardUseCase, cardRepository = container.alnoRioRepository.get() as app.alnorio.flow.CardRepository, cartStore = container.cartStore2.get() as CartStore, shopApiClient = container.shopApiClient(), productRepositoryHolder = container.productRepositoryHolder.get() as ProductRepositoryHolder, giftRepository = container.giftRepository.get() as GiftRepository)
      29 -> RegisterCardViewModel(savedStateHandle = scope.savedStateHandle, formUiState = container.formUiState.get() as FormUiState, consentServiceHolder = container.consentServiceHolder.get() as ConsentServiceHolder, cardRepository = container.cardRepository.get() as app.cards.flow.CardRepository)
      30 -> OtpViewModel(savedStateHandle = scope.savedStateHandle, fetchStringUseCase = container.fetchStringUseCase.get() as FetchStringUseCase)
      // Shares verifyCardUseCase and alnoRioRepository with index 28, but takes its cart from
      // cartStore rather than cartStore2. It also shares cardPairFetcher with index 20.
      31 -> RenewCardViewModel(savedStateHandle = scope.savedStateHandle, cardSync = container.cardSync.get() as CardSync, cardPairFetcher = container.cardPairFetcher.get() as CardPairFetcher, verifyCardUseCase = container.verifyCardUseCase.get() as VerifyCardUseCase, cardRepository = container.alnoRioRepository.get() as app.alnorio.flow.CardRepository, cartStore = container.cartStore.get() as CartStore, giftRepository = container.giftRepository.get() as GiftRepository)
      // The argument named repository receives cardRepository4, and repository4 receives
      // cardRepository3. The names do not line up with the providers, so check both sides when
      // editing.
      32 -> ReorderCardsViewModel(savedStateHandle = scope.savedStateHandle, repository = container.cardRepository4.get() as CardRepository4, repository4 = container.cardRepository3.get() as CardRepository3)
      // The evteRioRepository parameter is fed from container.excursionSyncRepository.
      33 -> EvteRioViewModel(evteRioRepository = container.excursionSyncRepository.get() as ExcursionSyncRepository, deleteFavorite = container.deleteFavorite.get() as DeleteFavorite)
      34 -> SendInviteViewModel(savedStateHandle = scope.savedStateHandle, itemLoader = container.itemLoader.get() as ItemLoader)
      35 -> SetPasswordViewModel(savedStateHandle = scope.savedStateHandle, eventSink = container.eventSink.get() as EventSink)
      // itemLoader is the same provider used by index 34, and pageLoader the same one used by
      // index 20.
      36 -> ShareCardViewModel(savedStateHandle = scope.savedStateHandle, syncServiceHolder = container.syncServiceHolder.get() as SyncServiceHolder, itemLoader = container.itemLoader.get() as ItemLoader, pageLoader = container.pageLoader.get() as PageLoader, cardServiceHolder = container.cardServiceHolder.get() as CardServiceHolder)
      // apiHolder is the app.alnorio.flow.ApiServiceHolder, read from container.apiServiceHolder.
      37 -> PaymentViewModel(savedStateHandle = scope.savedStateHandle, apiHolder = container.apiServiceHolder.get() as ApiServiceHolder, cartStore = container.cartStore.get() as CartStore)
      38 -> CheckoutViewModel(savedStateHandle = scope.savedStateHandle, loadContext = container.loadContext.get() as LoadContext, formUiState = container.formUiState.get() as FormUiState, consentServiceHolder = container.consentServiceHolder.get() as ConsentServiceHolder, cartStore = container.cartStore.get() as CartStore)
      39 -> ShopOverviewViewModel(repository = container.giftRepository.get() as GiftRepository)
      // Like index 28, this reads productRepositoryHolder, but it pairs it with cartStore rather
      // than cartStore2.
      40 -> ShopSummaryViewModel(savedStateHandle = scope.savedStateHandle, getToken = container.getToken.get() as GetTokenUseCase, pageServiceHolder = container.pageServiceHolder.get() as PageServiceHolder, cartStore = container.cartStore.get() as CartStore, productRepositoryHolder = container.productRepositoryHolder.get() as ProductRepositoryHolder)
      // The token parameters are wired as in index 3, with appContent for saveToken and
      // bearerTokenClearer for clearToken. naviguateToPlanScene is a NavigationRulesLambda created
      // here with the literal 11 instead of being read from the container.
      41 -> HomeViewModel(savedStateHandle = scope.savedStateHandle, getToken = container.getToken.get() as GetTokenUseCase, saveToken = container.appContent.get() as AppContent, clearToken = container.bearerTokenClearer.get() as BearerTokenClearer, naviguateToPlanScene = NavigationRulesLambda(11))
      42 -> GrantCardEditViewModel(savedStateHandle = scope.savedStateHandle, interactor = container.grantCardEditRequestInteractor.get() as GrantCardEditRequestInteractor)
      // Uses the same excursionServiceHolder provider and cast as index 6.
      43 -> ExcursionListViewModel(savedStateHandle = scope.savedStateHandle, serviceHolder = container.excursionServiceHolder.get() as ServiceHolder2)
      // This is the last valid index. Any value outside 0..44, negatives included, reaches the
      // else branch and throws AssertionError with the index as its detail. A new entry therefore
      // needs its own numbered branch before else.
      44 -> ParamsViewModel(savedStateHandle = scope.savedStateHandle)
      else -> throw AssertionError(index)
    }
}
