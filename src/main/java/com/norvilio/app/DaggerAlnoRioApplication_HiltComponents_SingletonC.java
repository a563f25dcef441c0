/*
 * Builds and wires the app's whole dependency graph for Hilt: one app-wide component that owns the
 * shared objects, plus builders and child components for retained activity state, activities,
 * fragments, views, view models and services. Each child component keeps references to its parents
 * and reaches app-wide objects through SingletonCImpl's provider fields. Nothing is created
 * eagerly: every provider is a SwitchingProvider whose integer id selects one constructor or
 * module call in a switch, and app-wide providers wrap it in DoubleCheck so the first get() result
 * is reused. The app-wide component must be built with an ApplicationContextModule before any
 * other component or object can be obtained.
 */
package com.norvilio.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvilio.app.di.AuthInteractorsModule_ProvideAuthInteractorsFactory;
import com.norvilio.app.di.AuthInteractorsModule_ProvideContextFactory;
import com.norvilio.app.di.DatabaseModule_ProvideAlnoRioDaoFactory;
import com.norvilio.app.di.DatabaseModule_ProvideAlnoRioDatabaseFactory;
import com.norvilio.app.di.NetworkModule_ProvideHttpClientFactory;
import com.norvilio.app.di.PlacesModule_ProvidePlacesClientFactory;
import com.norvilio.app.di.PushesModule_ProvidePushModelFactory;
import com.norvilio.app.push.PushModel;
import com.norvilio.app.ui.MainActivity;
import com.norvilio.app.ui.MainActivity_MembersInjector;
import com.norvilio.app.ui.MainContentViewModel;
import com.norvilio.app.ui.MainContentViewModel_HiltModules;
import com.norvilio.app.ui.MainContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.app.ui.MainContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.app.ui.cardInfo.CardInfoViewModel;
import com.norvilio.app.ui.cardInfo.CardInfoViewModel_HiltModules;
import com.norvilio.app.ui.cardInfo.CardInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.app.ui.cardInfo.CardInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.app.ui.start.StartViewModel;
import com.norvilio.app.ui.start.StartViewModel_HiltModules;
import com.norvilio.app.ui.start.StartViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.app.ui.start.StartViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.app.ui.web.AuthWebViewModel;
import com.norvilio.app.ui.web.AuthWebViewModel_HiltModules;
import com.norvilio.app.ui.web.AuthWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.app.ui.web.AuthWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.app.ui.web.InfoWebViewModel;
import com.norvilio.app.ui.web.InfoWebViewModel_HiltModules;
import com.norvilio.app.ui.web.InfoWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.app.ui.web.InfoWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.auth.di.AuthModule_ProvideChangePasswordFactory;
import com.norvilio.auth.di.AuthModule_ProvideCheckEmailLoginableFactory;
import com.norvilio.auth.di.AuthModule_ProvideClearTokenFactory;
import com.norvilio.auth.di.AuthModule_ProvideDeleteAccountFactory;
import com.norvilio.auth.di.AuthModule_ProvideGetLoggedInUserEmailFactory;
import com.norvilio.auth.di.AuthModule_ProvideGetTokenFactory;
import com.norvilio.auth.di.AuthModule_ProvideInvalidateTokensInClientFactory;
import com.norvilio.auth.di.AuthModule_ProvideLoginFactory;
import com.norvilio.auth.di.AuthModule_ProvideLogoutFactory;
import com.norvilio.auth.di.AuthModule_ProvidePrepareDeleteAccountFactory;
import com.norvilio.auth.di.AuthModule_ProvideRegisterVerifyOtpFactory;
import com.norvilio.auth.di.AuthModule_ProvideRequestLoginOTPFactory;
import com.norvilio.auth.di.AuthModule_ProvideResetPasswordFactory;
import com.norvilio.auth.di.AuthModule_ProvideSaveTokenFactory;
import com.norvilio.auth.di.AuthModule_ProvideSetPasswordFactory;
import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.ChangePassword;
import com.norvilio.auth.interactors.CheckEmailLoginable;
import com.norvilio.auth.interactors.ClearToken;
import com.norvilio.auth.interactors.DeleteAccount;
import com.norvilio.auth.interactors.GetLoggedInUserEmail;
import com.norvilio.auth.interactors.GetToken;
import com.norvilio.auth.interactors.InvalidateTokensInClient;
import com.norvilio.auth.interactors.Login;
import com.norvilio.auth.interactors.Logout;
import com.norvilio.auth.interactors.PrepareDeleteAccount;
import com.norvilio.auth.interactors.RegisterVerifyOtp;
import com.norvilio.auth.interactors.RequestOTP;
import com.norvilio.auth.interactors.ResetPassword;
import com.norvilio.auth.interactors.SaveToken;
import com.norvilio.auth.interactors.SetPassword;
import com.norvilio.auth.ui.login.LoginViewModel;
import com.norvilio.auth.ui.login.LoginViewModel_HiltModules;
import com.norvilio.auth.ui.login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.auth.ui.login.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.auth.ui.otp.login.OtpLoginViewModel;
import com.norvilio.auth.ui.otp.login.OtpLoginViewModel_HiltModules;
import com.norvilio.auth.ui.otp.login.OtpLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.auth.ui.otp.login.OtpLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.auth.ui.otp.register.OtpRegisterViewModel;
import com.norvilio.auth.ui.otp.register.OtpRegisterViewModel_HiltModules;
import com.norvilio.auth.ui.otp.register.OtpRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.auth.ui.otp.register.OtpRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.auth.ui.prelogin.FullScreenPreLoginViewModel;
import com.norvilio.auth.ui.prelogin.FullScreenPreLoginViewModel_HiltModules;
import com.norvilio.auth.ui.prelogin.FullScreenPreLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.auth.ui.prelogin.FullScreenPreLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.auth.ui.prelogin.PreLoginViewModel;
import com.norvilio.auth.ui.prelogin.PreLoginViewModel_HiltModules;
import com.norvilio.auth.ui.prelogin.PreLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.auth.ui.prelogin.PreLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.auth.ui.registration.RegistrationViewModel;
import com.norvilio.auth.ui.registration.RegistrationViewModel_HiltModules;
import com.norvilio.auth.ui.registration.RegistrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.auth.ui.registration.RegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.auth.ui.set_new_password.SetPasswordViewModel;
import com.norvilio.auth.ui.set_new_password.SetPasswordViewModel_HiltModules;
import com.norvilio.auth.ui.set_new_password.SetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.auth.ui.set_new_password.SetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.core.CoreInteractors;
import com.norvilio.core.GetLastKnownLocation;
import com.norvilio.core.connectivity.ConnectionManager;
import com.norvilio.core.di.CoreModule_ProvideCoreInteractorsFactory;
import com.norvilio.core.di.CoreModule_ProvideDataStoreFactory;
import com.norvilio.core.di.CoreModule_ProvideFirebaseTrackerFactory;
import com.norvilio.core.di.CoreModule_ProvideGetLastKnownLocationFactory;
import com.norvilio.core.di.CoreModule_ProvideGetLocationClientFactory;
import com.norvilio.core.di.CoreModule_ProvideTrackEventFactory;
import com.norvilio.core.di.CoreModule_ProvideTrackScreenFactory;
import com.norvilio.core.tracking.TrackEventUseCase;
import com.norvilio.core.tracking.TrackScreenUseCase;
import com.norvilio.database.AlnoRioDatabase;
import com.norvilio.database.dao.AlnoRioDao;
import com.norvilio.excursions.di.ExcursionModule_ExcursionDetailModule_ProvideGetFavoriteFactory;
import com.norvilio.excursions.di.ExcursionModule_ProvideDeleteFavoriteFactory;
import com.norvilio.excursions.di.ExcursionModule_ProvideExcursionInteractorsFactory;
import com.norvilio.excursions.di.ExcursionModule_ProvideGetFavoritesFactory;
import com.norvilio.excursions.di.ExcursionModule_ProvideGetBridaVikFactory;
import com.norvilio.excursions.interactors.DeleteFavorite;
import com.norvilio.excursions.interactors.ExcursionInteractors;
import com.norvilio.excursions.interactors.GetFavorite;
import com.norvilio.excursions.interactors.GetFavorites;
import com.norvilio.excursions.interactors.GetBridaVik;
import com.norvilio.excursions.ui.excursion_destinations.ui.ExcursionViewModel;
import com.norvilio.excursions.ui.excursion_destinations.ui.ExcursionViewModel_HiltModules;
import com.norvilio.excursions.ui.excursion_destinations.ui.ExcursionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.excursions.ui.excursion_destinations.ui.ExcursionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.excursions.ui.excursion_detail.ui.DetailScreenViewModel;
import com.norvilio.excursions.ui.excursion_detail.ui.DetailScreenViewModel_HiltModules;
import com.norvilio.excursions.ui.excursion_detail.ui.DetailScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.excursions.ui.excursion_detail.ui.DetailScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.excursions.ui.excursion_detail.ui.OfflineDetailScreenViewModel;
import com.norvilio.excursions.ui.excursion_detail.ui.OfflineDetailScreenViewModel_HiltModules;
import com.norvilio.excursions.ui.excursion_detail.ui.OfflineDetailScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.excursions.ui.excursion_detail.ui.OfflineDetailScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.excursions.ui.saved_excursions.ui.EvteRioViewModel;
import com.norvilio.excursions.ui.saved_excursions.ui.EvteRioViewModel_HiltModules;
import com.norvilio.excursions.ui.saved_excursions.ui.EvteRioViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.excursions.ui.saved_excursions.ui.EvteRioViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.excursions.ui.visited_excursions.ui.BridaVikViewModel;
import com.norvilio.excursions.ui.visited_excursions.ui.BridaVikViewModel_HiltModules;
import com.norvilio.excursions.ui.visited_excursions.ui.BridaVikViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.excursions.ui.visited_excursions.ui.BridaVikViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.marketing.consent.di.MarketingConsentModule_ProvideGetMarketingVisibilityFactory;
import com.norvilio.marketing.consent.di.MarketingConsentModule_ProvideMarketingConsentInteractorsFactory;
import com.norvilio.marketing.consent.interactors.GetMarketingVisibility;
import com.norvilio.marketing.consent.interactors.MarketingConsentInteractors;
import com.norvilio.mycard.addcard.ui.AddCardViewModel;
import com.norvilio.mycard.addcard.ui.AddCardViewModel_HiltModules;
import com.norvilio.mycard.addcard.ui.AddCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.mycard.addcard.ui.AddCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.mycard.telneno.TelneNoViewModel;
import com.norvilio.mycard.telneno.TelneNoViewModel_HiltModules;
import com.norvilio.mycard.telneno.TelneNoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.mycard.telneno.TelneNoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.mycard.di.MyCardsModule_ProvideTelneNoFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideDownloadInvoiceReceiptFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideDownloadVoucherFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideGetCachedCardFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideGetCardImageFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideGetCardsFromApiFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideGetCardsWithImagesFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideGetInviteStatusForCardFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideGetPaymentSessionPageFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideMyCardsInteractorsFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideRegisterCardFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideRemoveCardFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideRemoveLinkedAccountFromCardFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideReorderCardFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideRevokeCardInviteFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideSendInviteForCardFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideVerifyCardFactory;
import com.norvilio.mycard.di.MyCardsModule_ProvideVerifyCardInviteFactory;
import com.norvilio.mycard.editcarddata.EditCardDataViewModel;
import com.norvilio.mycard.editcarddata.EditCardDataViewModel_HiltModules;
import com.norvilio.mycard.editcarddata.EditCardDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.mycard.editcarddata.EditCardDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.mycard.editdata.ui.EditMyCardViewModel;
import com.norvilio.mycard.editdata.ui.EditMyCardViewModel_HiltModules;
import com.norvilio.mycard.editdata.ui.EditMyCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.mycard.editdata.ui.EditMyCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.mycard.interactors.TelneNo;
import com.norvilio.mycard.interactors.DownloadPurchaseReceipt;
import com.norvilio.mycard.interactors.DownloadVoucher;
import com.norvilio.mycard.interactors.GetCachedCard;
import com.norvilio.mycard.interactors.GetCardImage;
import com.norvilio.mycard.interactors.GetCardsFromApi;
import com.norvilio.mycard.interactors.GetCardsWithImages;
import com.norvilio.mycard.interactors.GetInviteStatusForCard;
import com.norvilio.mycard.interactors.GetPurchasesPage;
import com.norvilio.mycard.interactors.MyCardsInteractors;
import com.norvilio.mycard.interactors.RegisterCard;
import com.norvilio.mycard.interactors.RemoveCard;
import com.norvilio.mycard.interactors.RemoveLinkedAccountFromCard;
import com.norvilio.mycard.interactors.ReorderCard;
import com.norvilio.mycard.interactors.RevokeCardInvite;
import com.norvilio.mycard.interactors.SendInviteForCard;
import com.norvilio.mycard.interactors.VerifyCard;
import com.norvilio.mycard.interactors.VerifyCardInvite;
import com.norvilio.mycard.purchases.detail.PurchaseDetailViewModel;
import com.norvilio.mycard.purchases.detail.PurchaseDetailViewModel_HiltModules;
import com.norvilio.mycard.purchases.detail.PurchaseDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.mycard.purchases.detail.PurchaseDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.mycard.purchases.list.PurchasesListViewModel;
import com.norvilio.mycard.purchases.list.PurchasesListViewModel_HiltModules;
import com.norvilio.mycard.purchases.list.PurchasesListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.mycard.purchases.list.PurchasesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.mycard.registercard.RegisterCardViewModel;
import com.norvilio.mycard.registercard.RegisterCardViewModel_HiltModules;
import com.norvilio.mycard.registercard.RegisterCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.mycard.registercard.RegisterCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.mycard.reorder.ReorderCardsViewModel;
import com.norvilio.mycard.reorder.ReorderCardsViewModel_HiltModules;
import com.norvilio.mycard.reorder.ReorderCardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.mycard.reorder.ReorderCardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.mycard.settings.account.AccountSettingsViewModel;
import com.norvilio.mycard.settings.account.AccountSettingsViewModel_HiltModules;
import com.norvilio.mycard.settings.account.AccountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.mycard.settings.account.AccountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.mycard.settings.general.GeneralSettingsViewModel;
import com.norvilio.mycard.settings.general.GeneralSettingsViewModel_HiltModules;
import com.norvilio.mycard.settings.general.GeneralSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.mycard.settings.general.GeneralSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.mycard.sharecard.registered.ShareCardViewModel;
import com.norvilio.mycard.sharecard.registered.ShareCardViewModel_HiltModules;
import com.norvilio.mycard.sharecard.registered.ShareCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.mycard.sharecard.registered.ShareCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.mycard.sharecard.unregistered.SendInviteViewModel;
import com.norvilio.mycard.sharecard.unregistered.SendInviteViewModel_HiltModules;
import com.norvilio.mycard.sharecard.unregistered.SendInviteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.mycard.sharecard.unregistered.SendInviteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.mycard.ui.MyCardsViewModel;
import com.norvilio.mycard.ui.MyCardsViewModel_HiltModules;
import com.norvilio.mycard.ui.MyCardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.mycard.ui.MyCardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.search.SearchInteractors;
import com.norvilio.search.di.SearchModule_ProvideSearchInteractorsFactory;
import com.norvilio.search.excursion.ExcursionSearchScreenViewModel;
import com.norvilio.search.excursion.ExcursionSearchScreenViewModel_HiltModules;
import com.norvilio.search.excursion.ExcursionSearchScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.search.excursion.ExcursionSearchScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.search.location.LocationSearchViewModel;
import com.norvilio.search.location.LocationSearchViewModel_HiltModules;
import com.norvilio.search.location.LocationSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.search.location.LocationSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.shop.ShopInteractors;
import com.norvilio.shop.di.ShopModule_ProvideCartRepositoryFactory;
import com.norvilio.shop.di.ShopModule_ProvideCheckProductFactory;
import com.norvilio.shop.di.ShopModule_ProvideGetAdditionalProductsFactory;
import com.norvilio.shop.di.ShopModule_ProvideGetRenewCardsDataFactory;
import com.norvilio.shop.di.ShopModule_ProvideGetRenewProductForCardFactory;
import com.norvilio.shop.di.ShopModule_ProvideInitTransactionFactory;
import com.norvilio.shop.di.ShopModule_ProvidePostTemporaryCartFactory;
import com.norvilio.shop.di.ShopModule_ProvideProductRepositoryFactory;
import com.norvilio.shop.di.ShopModule_ProvideRetrieveCardFactory;
import com.norvilio.shop.di.ShopModule_ProvideRetrieveCouponFactory;
import com.norvilio.shop.di.ShopModule_ProvideShopInteractorsFactory;
import com.norvilio.shop.di.ShopModule_ProvideShopRepositoryFactory;
import com.norvilio.shop.di.ShopModule_ProvideShopServiceFactory;
import com.norvilio.shop.di.ShopModule_ProvideVerifyCardFactory;
import com.norvilio.shop.network.ShopService;
import com.norvilio.shop.repo.CartRepository;
import com.norvilio.shop.repo.ProductRepository;
import com.norvilio.shop.repo.ShopRepository;
import com.norvilio.shop.ui.buycard.ui.BuyCardViewModel;
import com.norvilio.shop.ui.buycard.ui.BuyCardViewModel_HiltModules;
import com.norvilio.shop.ui.buycard.ui.BuyCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.shop.ui.buycard.ui.BuyCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.shop.ui.checkout.ui.ShopCheckoutViewModel;
import com.norvilio.shop.ui.checkout.ui.ShopCheckoutViewModel_HiltModules;
import com.norvilio.shop.ui.checkout.ui.ShopCheckoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.shop.ui.checkout.ui.ShopCheckoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.shop.ui.checkoutlogin.ShopCheckoutLoginViewModel;
import com.norvilio.shop.ui.checkoutlogin.ShopCheckoutLoginViewModel_HiltModules;
import com.norvilio.shop.ui.checkoutlogin.ShopCheckoutLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.shop.ui.checkoutlogin.ShopCheckoutLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.shop.ui.overview.ui.ShopOverviewViewModel;
import com.norvilio.shop.ui.overview.ui.ShopOverviewViewModel_HiltModules;
import com.norvilio.shop.ui.overview.ui.ShopOverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.shop.ui.overview.ui.ShopOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.shop.ui.renewcard.ui.RenewCardViewModel;
import com.norvilio.shop.ui.renewcard.ui.RenewCardViewModel_HiltModules;
import com.norvilio.shop.ui.renewcard.ui.RenewCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.shop.ui.renewcard.ui.RenewCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.shop.ui.summary.ui.ShopSummaryViewModel;
import com.norvilio.shop.ui.summary.ui.ShopSummaryViewModel_HiltModules;
import com.norvilio.shop.ui.summary.ui.ShopSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.shop.ui.summary.ui.ShopSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.shop.usecases.CheckProduct;
import com.norvilio.shop.usecases.GetAdditionalProducts;
import com.norvilio.shop.usecases.GetRenewCardsData;
import com.norvilio.shop.usecases.GetRenewProductForCard;
import com.norvilio.shop.usecases.InitTransaction;
import com.norvilio.shop.usecases.PostTemporaryCart;
import com.norvilio.shop.usecases.RetrieveCard;
import com.norvilio.shop.usecases.RetrieveCoupon;
import com.norvilio.ui_core.viewModels.FullscreenWebViewModel;
import com.norvilio.ui_core.viewModels.FullscreenWebViewModel_HiltModules;
import com.norvilio.ui_core.viewModels.FullscreenWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.ui_core.viewModels.FullscreenWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.ui_core.viewModels.QrCodeViewModel;
import com.norvilio.ui_core.viewModels.QrCodeViewModel_HiltModules;
import com.norvilio.ui_core.viewModels.QrCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.ui_core.viewModels.QrCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvilio.ui_core.viewModels.WebViewModel;
import com.norvilio.ui_core.viewModels.WebViewModel_HiltModules;
import com.norvilio.ui_core.viewModels.WebViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvilio.ui_core.viewModels.WebViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import java.util.Map;
import java.util.Set;

/**
 * Never instantiated: the private constructor blocks that, and callers enter through the static
 * builder() method, which leads to the app-wide component that every other component hangs from.
 */
public final class DaggerAlnoRioApplication_HiltComponents_SingletonC {
  private DaggerAlnoRioApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new, empty Builder; nothing is shared between builders, so two builders
   * lead to two unrelated object graphs with separate cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module the app-wide component needs. Setting the module twice keeps only the
   * last value, and build() may be called more than once, each time giving a new SingletonCImpl
   * over the same module.
   */
  public static final class Builder {
    /**
     * Null until applicationContextModule() is called; build() checks it before creating the
     * component.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * @see dagger.hilt.android.internal.modules.ApplicationContextModule
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Preconditions.checkNotNull throws NullPointerException at this call for a null argument,
      // so a null module fails at the setter rather than later, when some provider first needs the
      // Application or Context.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AlnoRioApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called; without the module no Application or Context could reach cases such as PushModel,
      // HttpClient, the database or ConnectionManager.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The new component only assigns providers in its constructor; no object in the graph is
      // created until some provider's get() runs.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the activity-retained component, handed out by
   * SingletonCImpl.retainedComponentBuilder(). The app-wide component arrives through the
   * constructor, so the caller only supplies the SavedStateHandleHolder.
   */
  private static final class ActivityRetainedCBuilder implements AlnoRioApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required before build(); null until the setter runs.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null immediately with NullPointerException, the same rule every setter in these
      // builders follows.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AlnoRioApplication_HiltComponents.ActivityRetainedC build() {
      // Fails with IllegalStateException if savedStateHandleHolder() was skipped, so a retained
      // component is never created without a holder.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for an activity component. ActivityRetainedCImpl.activityComponentBuilder() creates it
   * with both ancestors filled in, so the component it builds points back at that retained
   * component and at the app-wide one.
   */
  private static final class ActivityCBuilder implements AlnoRioApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The activity to attach; must be set before build().
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity throws NullPointerException here instead of at build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AlnoRioApplication_HiltComponents.ActivityC build() {
      // IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a fragment component, produced by ActivityCImpl.fragmentComponentBuilder() with
   * the app-wide, retained and activity components already bound.
   */
  private static final class FragmentCBuilder implements AlnoRioApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Must be set before build(); checkNotNull in the setter already rules out a null value.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AlnoRioApplication_HiltComponents.FragmentC build() {
      // Fails with IllegalStateException when fragment() was skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for a view that lives inside a fragment;
   * FragmentCImpl.viewWithFragmentComponentBuilder() fills in all four ancestor components, so
   * only the View remains to be supplied.
   */
  private static final class ViewWithFragmentCBuilder implements AlnoRioApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Required; null until view() is set.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AlnoRioApplication_HiltComponents.ViewWithFragmentC build() {
      // IllegalStateException if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for a view attached to an activity with no fragment ancestor; created by
   * ActivityCImpl.viewComponentBuilder().
   */
  private static final class ViewCBuilder implements AlnoRioApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AlnoRioApplication_HiltComponents.ViewC build() {
      // Same rule as the other builders: build() refuses an unset view with IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for one view-model component. ActivityCImpl creates a new one on each call of
   * getHiltInternalFactoryFactory() and getViewModelComponentBuilder(), tied to the app-wide
   * component and to that activity's retained component.
   */
  private static final class ViewModelCBuilder implements AlnoRioApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The handle the resulting ViewModelCImpl stores and passes into every view model it
     * constructs that takes a SavedStateHandle.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Required by build() as well; ViewModelCImpl receives it through its constructor.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AlnoRioApplication_HiltComponents.ViewModelC build() {
      // Both setters must run before build(). Whichever is missing is reported by an
      // IllegalStateException naming its class, and the SavedStateHandle is checked first, so when
      // both are missing only the handle is named.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build yields a new ViewModelCImpl with its own set of 41 view-model providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for a service component; only the app-wide component is bound, because services sit
   * directly under it in this graph.
   */
  private static final class ServiceCBuilder implements AlnoRioApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AlnoRioApplication_HiltComponents.ServiceC build() {
      // IllegalStateException if service() was not called first.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for a view inside a fragment. It stores references to all four ancestor components
   * and declares no injection methods or providers of its own in this class.
   */
  private static final class ViewWithFragmentCImpl extends AlnoRioApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment component. It supplies the view-model factory and the builder for views inside this
   * fragment, both by reusing the components it was built from.
   */
  private static final class FragmentCImpl extends AlnoRioApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment's view models are created from the same
     * key map and through a ViewModelCBuilder bound to the same retained component as the
     * activity's own view models.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes itself as the fragment ancestor, so a view component built from this builder can
     * reach the fragment, activity, retained and app-wide scopes.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for a view attached to an activity without a fragment; it keeps its ancestor
   * references and declares nothing else here.
   */
  private static final class ViewCImpl extends AlnoRioApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity component. It injects MainActivity, builds the view-model factory from its key map,
   * and hands out builders for view models, fragments and views, each bound to this activity's
   * app-wide and retained parents.
   */
  private static final class ActivityCImpl extends AlnoRioApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference, so the builders created below can be given this component the same way they
     * are given the parent fields.
     */
    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Entry called for MainActivity injection; the member assignments happen in
     * injectMainActivity2 below.
     */
    @Override
    public void injectMainActivity(MainActivity arg0) {
      injectMainActivity2(arg0);
    }

    /**
     * Combines two parts: the set of view-model classes this graph can create, from
     * getViewModelKeys(), and a fresh ViewModelCBuilder through which each requested view model
     * gets its own ViewModelCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Each call builds a new immutable map; nothing is cached between calls.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are class-name strings taken from each view model's LazyMapKey holder, and
      // LazyClassKeyMap answers a lookup by Class by matching its name. The expected size of 41
      // equals the number of put calls, and the same 41 view models appear in the same order in
      // ViewModelCImpl.getHiltViewModelMap(). A repeated key would make the ImmutableMap builder
      // throw IllegalArgumentException at build().
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(41)
          .put(AccountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountSettingsViewModel_HiltModules.KeyModule.provide())
          .put(AddCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddCardViewModel_HiltModules.KeyModule.provide())
          .put(TelneNoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TelneNoViewModel_HiltModules.KeyModule.provide())
          .put(AuthWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthWebViewModel_HiltModules.KeyModule.provide())
          .put(BuyCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BuyCardViewModel_HiltModules.KeyModule.provide())
          .put(CardInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CardInfoViewModel_HiltModules.KeyModule.provide())
          .put(DetailScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DetailScreenViewModel_HiltModules.KeyModule.provide())
          .put(EditCardDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditCardDataViewModel_HiltModules.KeyModule.provide())
          .put(EditMyCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditMyCardViewModel_HiltModules.KeyModule.provide())
          .put(ExcursionSearchScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExcursionSearchScreenViewModel_HiltModules.KeyModule.provide())
          .put(ExcursionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExcursionViewModel_HiltModules.KeyModule.provide())
          .put(FullScreenPreLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FullScreenPreLoginViewModel_HiltModules.KeyModule.provide())
          .put(FullscreenWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FullscreenWebViewModel_HiltModules.KeyModule.provide())
          .put(GeneralSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GeneralSettingsViewModel_HiltModules.KeyModule.provide())
          .put(InfoWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InfoWebViewModel_HiltModules.KeyModule.provide())
          .put(LocationSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LocationSearchViewModel_HiltModules.KeyModule.provide())
          .put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide())
          .put(MainContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainContentViewModel_HiltModules.KeyModule.provide())
          .put(MyCardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyCardsViewModel_HiltModules.KeyModule.provide())
          .put(OfflineDetailScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OfflineDetailScreenViewModel_HiltModules.KeyModule.provide())
          .put(OtpLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OtpLoginViewModel_HiltModules.KeyModule.provide())
          .put(OtpRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OtpRegisterViewModel_HiltModules.KeyModule.provide())
          .put(PreLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PreLoginViewModel_HiltModules.KeyModule.provide())
          .put(PurchaseDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PurchaseDetailViewModel_HiltModules.KeyModule.provide())
          .put(PurchasesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PurchasesListViewModel_HiltModules.KeyModule.provide())
          .put(QrCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QrCodeViewModel_HiltModules.KeyModule.provide())
          .put(RegisterCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RegisterCardViewModel_HiltModules.KeyModule.provide())
          .put(RegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RegistrationViewModel_HiltModules.KeyModule.provide())
          .put(RenewCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RenewCardViewModel_HiltModules.KeyModule.provide())
          .put(ReorderCardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReorderCardsViewModel_HiltModules.KeyModule.provide())
          .put(EvteRioViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EvteRioViewModel_HiltModules.KeyModule.provide())
          .put(SendInviteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SendInviteViewModel_HiltModules.KeyModule.provide())
          .put(SetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SetPasswordViewModel_HiltModules.KeyModule.provide())
          .put(ShareCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShareCardViewModel_HiltModules.KeyModule.provide())
          .put(ShopCheckoutLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShopCheckoutLoginViewModel_HiltModules.KeyModule.provide())
          .put(ShopCheckoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShopCheckoutViewModel_HiltModules.KeyModule.provide())
          .put(ShopOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShopOverviewViewModel_HiltModules.KeyModule.provide())
          .put(ShopSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShopSummaryViewModel_HiltModules.KeyModule.provide())
          .put(StartViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StartViewModel_HiltModules.KeyModule.provide())
          .put(BridaVikViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BridaVikViewModel_HiltModules.KeyModule.provide())
          .put(WebViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WebViewModel_HiltModules.KeyModule.provide())
          .build());
    }

    /**
     * A fresh builder per call, bound to the same retained component as the factory returned by
     * getHiltInternalFactoryFactory().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The fragment component built from this builder keeps this activity component as its parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * For views that are not inside a fragment; views inside one use
     * FragmentCImpl.viewWithFragmentComponentBuilder() instead.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Both members come from singleton-scoped providers. Every MainActivity instance, including
     * one recreated after a configuration change, therefore receives the same ConnectionManager
     * and PushModel. The PushModel is also the one set on AlnoRioApplication.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectConnectionManager(instance, singletonCImpl.connectionManagerProvider.get());
      MainActivity_MembersInjector.injectPushModel(instance, singletonCImpl.providePushModelProvider.get());
      return instance;
    }
  }

  /**
   * Component behind view-model creation. Its constructor fills 41 providers, ids 0 to 40, and
   * getHiltViewModelMap() exposes them keyed by class name. Each provider builds a new view model
   * on every get(), taking app-wide objects from SingletonCImpl and, for most classes, this
   * component's SavedStateHandle.
   */
  private static final class ViewModelCImpl extends AlnoRioApplication_HiltComponents.ViewModelC {
    /**
     * Set once in the constructor from the builder; every SwitchingProvider case that needs a
     * handle reads this same field through viewModelCImpl.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are plain SwitchingProviders without DoubleCheck, so calling get() twice on
     * one of them constructs two separate view-model instances, unlike the cached app-wide
     * providers.
     */
    Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;

    Provider<AddCardViewModel> addCardViewModelProvider;

    Provider<TelneNoViewModel> telneNoViewModelProvider;

    Provider<AuthWebViewModel> authWebViewModelProvider;

    Provider<BuyCardViewModel> buyCardViewModelProvider;

    Provider<CardInfoViewModel> cardInfoViewModelProvider;

    Provider<DetailScreenViewModel> detailScreenViewModelProvider;

    Provider<EditCardDataViewModel> editCardDataViewModelProvider;

    Provider<EditMyCardViewModel> editMyCardViewModelProvider;

    Provider<ExcursionSearchScreenViewModel> excursionSearchScreenViewModelProvider;

    Provider<ExcursionViewModel> excursionViewModelProvider;

    Provider<FullScreenPreLoginViewModel> fullScreenPreLoginViewModelProvider;

    Provider<FullscreenWebViewModel> fullscreenWebViewModelProvider;

    Provider<GeneralSettingsViewModel> generalSettingsViewModelProvider;

    Provider<InfoWebViewModel> infoWebViewModelProvider;

    Provider<LocationSearchViewModel> locationSearchViewModelProvider;

    Provider<LoginViewModel> loginViewModelProvider;

    Provider<MainContentViewModel> mainContentViewModelProvider;

    Provider<MyCardsViewModel> myCardsViewModelProvider;

    Provider<OfflineDetailScreenViewModel> offlineDetailScreenViewModelProvider;

    Provider<OtpLoginViewModel> otpLoginViewModelProvider;

    Provider<OtpRegisterViewModel> otpRegisterViewModelProvider;

    Provider<PreLoginViewModel> preLoginViewModelProvider;

    Provider<PurchaseDetailViewModel> purchaseDetailViewModelProvider;

    Provider<PurchasesListViewModel> purchasesListViewModelProvider;

    Provider<QrCodeViewModel> qrCodeViewModelProvider;

    Provider<RegisterCardViewModel> registerCardViewModelProvider;

    Provider<RegistrationViewModel> registrationViewModelProvider;

    Provider<RenewCardViewModel> renewCardViewModelProvider;

    Provider<ReorderCardsViewModel> reorderCardsViewModelProvider;

    Provider<EvteRioViewModel> evteRioViewModelProvider;

    Provider<SendInviteViewModel> sendInviteViewModelProvider;

    Provider<SetPasswordViewModel> setPasswordViewModelProvider;

    Provider<ShareCardViewModel> shareCardViewModelProvider;

    Provider<ShopCheckoutLoginViewModel> shopCheckoutLoginViewModelProvider;

    Provider<ShopCheckoutViewModel> shopCheckoutViewModelProvider;

    Provider<ShopOverviewViewModel> shopOverviewViewModelProvider;

    Provider<ShopSummaryViewModel> shopSummaryViewModelProvider;

    Provider<StartViewModel> startViewModelProvider;

    Provider<BridaVikViewModel> bridaVikViewModelProvider;

    Provider<WebViewModel> webViewModelProvider;

    /**
     * Stores its parents and handle, then runs both initialize methods; no provider reads the
     * handle until a get() call, so this order only needs every field set before the constructor
     * returns.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // The two initialize methods only assign fields, ids 0 to 24 and then 25 to 40; splitting
      // the work across them does not change behavior.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Assigns the first 25 view-model providers, ids 0 to 24. Each id must equal the matching case
     * number in SwitchingProvider.get(), since that number alone decides which class is
     * constructed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accountSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.telneNoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.authWebViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.buyCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.cardInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.detailScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.editCardDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.editMyCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.excursionSearchScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.excursionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.fullScreenPreLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.fullscreenWebViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.generalSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.infoWebViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.locationSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.mainContentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.myCardsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.offlineDetailScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.otpLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.otpRegisterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.preLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.purchaseDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.purchasesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Assigns the remaining providers, ids 25 to 40, under the same id-to-case rule as initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.qrCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.registerCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.registrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.renewCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.reorderCardsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.evteRioViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.sendInviteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.setPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.shareCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.shopCheckoutLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.shopCheckoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.shopOverviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.shopSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.startViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.bridaVikViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.webViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
    }

    /**
     * Maps each view model's class name to its provider; the raw Provider casts drop the concrete
     * type argument so every provider fits the map's Provider of ViewModel value type.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Rebuilt on each call from the fields, so the same provider objects appear every time,
      // while each get() on them still constructs a new view model.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(41)
          .put(AccountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accountSettingsViewModelProvider))
          .put(AddCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addCardViewModelProvider))
          .put(TelneNoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) telneNoViewModelProvider))
          .put(AuthWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) authWebViewModelProvider))
          .put(BuyCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) buyCardViewModelProvider))
          .put(CardInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cardInfoViewModelProvider))
          .put(DetailScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) detailScreenViewModelProvider))
          .put(EditCardDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) editCardDataViewModelProvider))
          .put(EditMyCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) editMyCardViewModelProvider))
          .put(ExcursionSearchScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) excursionSearchScreenViewModelProvider))
          .put(ExcursionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) excursionViewModelProvider))
          .put(FullScreenPreLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) fullScreenPreLoginViewModelProvider))
          .put(FullscreenWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) fullscreenWebViewModelProvider))
          .put(GeneralSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) generalSettingsViewModelProvider))
          .put(InfoWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) infoWebViewModelProvider))
          .put(LocationSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) locationSearchViewModelProvider))
          .put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginViewModelProvider))
          .put(MainContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainContentViewModelProvider))
          .put(MyCardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) myCardsViewModelProvider))
          .put(OfflineDetailScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) offlineDetailScreenViewModelProvider))
          .put(OtpLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) otpLoginViewModelProvider))
          .put(OtpRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) otpRegisterViewModelProvider))
          .put(PreLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) preLoginViewModelProvider))
          .put(PurchaseDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) purchaseDetailViewModelProvider))
          .put(PurchasesListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) purchasesListViewModelProvider))
          .put(QrCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) qrCodeViewModelProvider))
          .put(RegisterCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) registerCardViewModelProvider))
          .put(RegistrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) registrationViewModelProvider))
          .put(RenewCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) renewCardViewModelProvider))
          .put(ReorderCardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) reorderCardsViewModelProvider))
          .put(EvteRioViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) evteRioViewModelProvider))
          .put(SendInviteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sendInviteViewModelProvider))
          .put(SetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) setPasswordViewModelProvider))
          .put(ShareCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) shareCardViewModelProvider))
          .put(ShopCheckoutLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) shopCheckoutLoginViewModelProvider))
          .put(ShopCheckoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) shopCheckoutViewModelProvider))
          .put(ShopOverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) shopOverviewViewModelProvider))
          .put(ShopSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) shopSummaryViewModelProvider))
          .put(StartViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) startViewModelProvider))
          .put(BridaVikViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bridaVikViewModelProvider))
          .put(WebViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) webViewModelProvider))
          .build());
    }

    /**
     * Returns an empty immutable map, so no view-model class has an assisted entry in this
     * component.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves all 41 view-model providers; the id picked at construction selects the
     * switch branch, and the component references give each branch access to app-wide objects and
     * to this component's SavedStateHandle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; it must be one of 0 to 40, or get() throws AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The unchecked cast to T holds only because each id is paired with a field of the
        // matching type in initialize or initialize2; pairing an id with the wrong field would
        // still compile and then fail with ClassCastException where the value is used.
        switch (id) {
          case 0: // com.norvilio.mycard.settings.account.AccountSettingsViewModel 
          // Five auth interactors, all cached app-wide, so this view model shares them with the
          // login and registration screens; GetLoggedInUserEmail, for example, comes from case 20
          // of the app-wide switch, built from the single AuthInteractors of case 10.
          return (T) new AccountSettingsViewModel(singletonCImpl.provideGetLoggedInUserEmailProvider.get(), singletonCImpl.provideRequestLoginOTPProvider.get(), singletonCImpl.providePrepareDeleteAccountProvider.get(), singletonCImpl.provideChangePasswordProvider.get(), singletonCImpl.provideDeleteAccountProvider.get());

          case 1: // com.norvilio.mycard.addcard.ui.AddCardViewModel 
          // The first get() here also builds MyCardsInteractors (app-wide case 26) if it does not
          // exist yet, which in turn needs the HttpClient, the DAO and the Context binding.
          return (T) new AddCardViewModel(singletonCImpl.provideVerifyCardProvider.get());

          case 2: // com.norvilio.mycard.telneno.TelneNoViewModel 
          // The handle passed is the one this ViewModelCImpl was built with, and TelneNo comes
          // from app-wide case 27 over the shared MyCardsInteractors.
          return (T) new TelneNoViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideTelneNoProvider.get());

          case 3: // com.norvilio.app.ui.web.AuthWebViewModel 
          // GetToken, SaveToken and ClearToken here are the same instances the HttpClient of
          // app-wide case 8 received, since all three are cached through DoubleCheck.
          return (T) new AuthWebViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGetTokenProvider.get(), singletonCImpl.provideSaveTokenProvider.get(), singletonCImpl.provideClearTokenProvider.get());

          case 4: // com.norvilio.shop.ui.buycard.ui.BuyCardViewModel 
          // ShopRepository and CartRepository are cached app-wide, so any change this view model
          // makes on the CartRepository object is visible to every other screen given it and to
          // callers of getCartRepository().
          return (T) new BuyCardViewModel(singletonCImpl.provideShopRepositoryProvider.get(), singletonCImpl.provideCartRepositoryProvider.get());

          case 5: // com.norvilio.app.ui.cardInfo.CardInfoViewModel 
          // GetBridaVik from app-wide case 29 is also given to BridaVikViewModel, case 39 here, as
          // the same instance.
          return (T) new CardInfoViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGetBridaVikProvider.get());

          case 6: // com.norvilio.excursions.ui.excursion_detail.ui.DetailScreenViewModel 
          // Besides GetFavorite, this view model receives four token interactors: the three
          // StartViewModel gets plus InvalidateTokensInClient.
          return (T) new DetailScreenViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGetFavoriteProvider.get(), singletonCImpl.provideGetTokenProvider.get(), singletonCImpl.provideSaveTokenProvider.get(), singletonCImpl.provideClearTokenProvider.get(), singletonCImpl.provideInvalidateTokensInClientProvider.get());

          case 7: // com.norvilio.mycard.editcarddata.EditCardDataViewModel 
          // EditCardDataViewModel and RegisterCardViewModel (case 26) receive the same
          // RegisterCard and GetMarketingVisibility instances.
          return (T) new EditCardDataViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGetCachedCardProvider.get(), singletonCImpl.provideGetMarketingVisibilityProvider.get(), singletonCImpl.provideGetCardImageProvider.get(), singletonCImpl.provideRegisterCardProvider.get());

          case 8: // com.norvilio.mycard.editdata.ui.EditMyCardViewModel 
          // Needs only the SavedStateHandle, so building it touches no app-wide provider.
          return (T) new EditMyCardViewModel(viewModelCImpl.savedStateHandle);

          case 9: // com.norvilio.search.excursion.ExcursionSearchScreenViewModel 
          // SearchInteractors, app-wide case 38, needs the HttpClient and the PlacesClient; the
          // first get() of this view model builds both if no earlier request has.
          return (T) new ExcursionSearchScreenViewModel(singletonCImpl.provideSearchInteractorsProvider.get(), singletonCImpl.provideShopRepositoryProvider.get());

          case 10: // com.norvilio.excursions.ui.excursion_destinations.ui.ExcursionViewModel 
          // GetLastKnownLocation, app-wide case 40, is derived from CoreInteractors, which also
          // needs the FusedLocationProviderClient and FirebaseAnalytics, so this is one path that
          // creates those objects on first use.
          return (T) new ExcursionViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideExcursionInteractorsProvider.get(), singletonCImpl.provideGetLastKnownLocationProvider.get(), singletonCImpl.provideGetTokenProvider.get());

          case 11: // com.norvilio.auth.ui.prelogin.FullScreenPreLoginViewModel 
          // FullScreenPreLoginViewModel and PreLoginViewModel (case 22) take exactly the same
          // dependencies in the same order.
          return (T) new FullScreenPreLoginViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideCheckEmailLoginableProvider.get(), singletonCImpl.provideRequestLoginOTPProvider.get());

          case 12: // com.norvilio.ui_core.viewModels.FullscreenWebViewModel 
          return (T) new FullscreenWebViewModel(viewModelCImpl.savedStateHandle);

          case 13: // com.norvilio.mycard.settings.general.GeneralSettingsViewModel 
          // Logout and GetToken both come from the shared AuthInteractors of app-wide case 10.
          return (T) new GeneralSettingsViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideLogoutProvider.get(), singletonCImpl.provideGetTokenProvider.get());

          case 14: // com.norvilio.app.ui.web.InfoWebViewModel 
          return (T) new InfoWebViewModel(viewModelCImpl.savedStateHandle);

          case 15: // com.norvilio.search.location.LocationSearchViewModel 
          return (T) new LocationSearchViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideSearchInteractorsProvider.get());

          case 16: // com.norvilio.auth.ui.login.LoginViewModel 
          // Receives the same Login and SaveToken instances the HttpClient of app-wide case 8 was
          // built with, plus ResetPassword, which OtpLoginViewModel does not take.
          return (T) new LoginViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideLoginProvider.get(), singletonCImpl.provideSaveTokenProvider.get(), singletonCImpl.provideInvalidateTokensInClientProvider.get(), singletonCImpl.provideRequestLoginOTPProvider.get(), singletonCImpl.provideResetPasswordProvider.get());

          case 17: // com.norvilio.app.ui.MainContentViewModel 
          // The DataStore from app-wide case 44 is built from the context module's Context, not
          // from the Context binding of case 4.
          return (T) new MainContentViewModel(singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.provideGetTokenProvider.get());

          case 18: // com.norvilio.mycard.ui.MyCardsViewModel 
          // Six dependencies besides the handle: GetRenewProductForCard and ShopRepository come
          // from the shop side, while the other four come from the shared MyCardsInteractors.
          return (T) new MyCardsViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGetCardsWithImagesProvider.get(), singletonCImpl.provideRemoveCardProvider.get(), singletonCImpl.provideRevokeCardInviteProvider.get(), singletonCImpl.provideVerifyCardInviteProvider.get(), singletonCImpl.provideGetRenewProductForCardProvider.get(), singletonCImpl.provideShopRepositoryProvider.get());

          case 19: // com.norvilio.excursions.ui.excursion_detail.ui.OfflineDetailScreenViewModel 
          // Takes no arguments, so neither the handle nor any app-wide provider is read when it is
          // built.
          return (T) new OfflineDetailScreenViewModel();

          case 20: // com.norvilio.auth.ui.otp.login.OtpLoginViewModel 
          // Same dependency shape as LoginViewModel without ResetPassword.
          return (T) new OtpLoginViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideLoginProvider.get(), singletonCImpl.provideSaveTokenProvider.get(), singletonCImpl.provideInvalidateTokensInClientProvider.get(), singletonCImpl.provideRequestLoginOTPProvider.get());

          case 21: // com.norvilio.auth.ui.otp.register.OtpRegisterViewModel 
          // Mirrors OtpLoginViewModel except that RegisterVerifyOtp, app-wide case 50, takes the
          // place of Login.
          return (T) new OtpRegisterViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideRegisterVerifyOtpProvider.get(), singletonCImpl.provideSaveTokenProvider.get(), singletonCImpl.provideInvalidateTokensInClientProvider.get(), singletonCImpl.provideRequestLoginOTPProvider.get());

          case 22: // com.norvilio.auth.ui.prelogin.PreLoginViewModel 
          return (T) new PreLoginViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideCheckEmailLoginableProvider.get(), singletonCImpl.provideRequestLoginOTPProvider.get());

          case 23: // com.norvilio.mycard.purchases.detail.PurchaseDetailViewModel 
          // PurchaseDetailViewModel and PurchasesListViewModel (case 24) share the single
          // DownloadPurchaseReceipt held in provideDownloadInvoiceReceiptProvider.
          return (T) new PurchaseDetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideDownloadInvoiceReceiptProvider.get(), singletonCImpl.provideDownloadVoucherProvider.get());

          case 24: // com.norvilio.mycard.purchases.list.PurchasesListViewModel 
          // GetPurchasesPage is read from the field named provideGetPaymentSessionPageProvider;
          // field and type names differ, and the field's type is what decides the wiring.
          return (T) new PurchasesListViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGetPaymentSessionPageProvider.get(), singletonCImpl.provideDownloadInvoiceReceiptProvider.get());

          case 25: // com.norvilio.ui_core.viewModels.QrCodeViewModel 
          return (T) new QrCodeViewModel(viewModelCImpl.savedStateHandle);

          case 26: // com.norvilio.mycard.registercard.RegisterCardViewModel 
          // Takes the same RegisterCard and GetMarketingVisibility as EditCardDataViewModel, plus
          // GetLoggedInUserEmail from app-wide case 20.
          return (T) new RegisterCardViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGetLoggedInUserEmailProvider.get(), singletonCImpl.provideGetMarketingVisibilityProvider.get(), singletonCImpl.provideRegisterCardProvider.get());

          case 27: // com.norvilio.auth.ui.registration.RegistrationViewModel 
          return (T) new RegistrationViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideRequestLoginOTPProvider.get());

          case 28: // com.norvilio.shop.ui.renewcard.ui.RenewCardViewModel 
          // Seven dependencies mixing shop use cases and the two shop repositories;
          // GetRenewProductForCard is the same instance MyCardsViewModel receives.
          return (T) new RenewCardViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGetRenewCardsDataProvider.get(), singletonCImpl.provideGetRenewProductForCardProvider.get(), singletonCImpl.provideVerifyCardProvider2.get(), singletonCImpl.provideRetrieveCardProvider.get(), singletonCImpl.provideCartRepositoryProvider.get(), singletonCImpl.provideShopRepositoryProvider.get());

          case 29: // com.norvilio.mycard.reorder.ReorderCardsViewModel 
          // GetCardsFromApi and ReorderCard both come from MyCardsInteractors, app-wide cases 57
          // and 58.
          return (T) new ReorderCardsViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGetCardsFromApiProvider.get(), singletonCImpl.provideReorderCardProvider.get());

          case 30: // com.norvilio.excursions.ui.saved_excursions.ui.EvteRioViewModel 
          // One of the eight view models without a SavedStateHandle; both use cases come from the
          // shared ExcursionInteractors of app-wide case 30.
          return (T) new EvteRioViewModel(singletonCImpl.provideGetFavoritesProvider.get(), singletonCImpl.provideDeleteFavoriteProvider.get());

          case 31: // com.norvilio.mycard.sharecard.unregistered.SendInviteViewModel 
          return (T) new SendInviteViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideSendInviteForCardProvider.get());

          case 32: // com.norvilio.auth.ui.set_new_password.SetPasswordViewModel 
          return (T) new SetPasswordViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideSetPasswordProvider.get());

          case 33: // com.norvilio.mycard.sharecard.registered.ShareCardViewModel 
          // SendInviteForCard and RevokeCardInvite are the same instances given to
          // SendInviteViewModel and MyCardsViewModel.
          return (T) new ShareCardViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGetInviteStatusForCardProvider.get(), singletonCImpl.provideSendInviteForCardProvider.get(), singletonCImpl.provideRevokeCardInviteProvider.get(), singletonCImpl.provideRemoveLinkedAccountFromCardProvider.get());

          case 34: // com.norvilio.shop.ui.checkoutlogin.ShopCheckoutLoginViewModel 
          // PostTemporaryCart and CartRepository both reach ShopInteractors: the first directly
          // through app-wide case 65, the second through RetrieveCoupon in case 15.
          return (T) new ShopCheckoutLoginViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.providePostTemporaryCartProvider.get(), singletonCImpl.provideCartRepositoryProvider.get());

          case 35: // com.norvilio.shop.ui.checkout.ui.ShopCheckoutViewModel 
          // Mixes an auth interactor, the marketing-consent use case and two shop objects, all
          // cached app-wide.
          return (T) new ShopCheckoutViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideInitTransactionProvider.get(), singletonCImpl.provideGetLoggedInUserEmailProvider.get(), singletonCImpl.provideGetMarketingVisibilityProvider.get(), singletonCImpl.provideCartRepositoryProvider.get());

          case 36: // com.norvilio.shop.ui.overview.ui.ShopOverviewViewModel 
          return (T) new ShopOverviewViewModel(singletonCImpl.provideShopRepositoryProvider.get());

          case 37: // com.norvilio.shop.ui.summary.ui.ShopSummaryViewModel 
          // GetToken is the only auth dependency here; the other three are shop objects whose
          // first creation builds ShopInteractors if it does not exist yet.
          return (T) new ShopSummaryViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGetTokenProvider.get(), singletonCImpl.provideCheckProductProvider.get(), singletonCImpl.provideCartRepositoryProvider.get(), singletonCImpl.provideGetAdditionalProductsProvider.get());

          case 38: // com.norvilio.app.ui.start.StartViewModel 
          // Same three token interactors as AuthWebViewModel, and therefore the same instances.
          return (T) new StartViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGetTokenProvider.get(), singletonCImpl.provideSaveTokenProvider.get(), singletonCImpl.provideClearTokenProvider.get());

          case 39: // com.norvilio.excursions.ui.visited_excursions.ui.BridaVikViewModel 
          return (T) new BridaVikViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGetBridaVikProvider.get());

          case 40: // com.norvilio.ui_core.viewModels.WebViewModel 
          return (T) new WebViewModel(viewModelCImpl.savedStateHandle);

          // An id outside 0 to 40 reaches this branch; AssertionError carries the id, so a
          // mismatch between the initialize methods and the switch shows up at the first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component. It caches one ActivityRetainedLifecycle and hands out activity builders
   * bound to itself.
   */
  private static final class ActivityRetainedCImpl extends AlnoRioApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize, so getActivityRetainedLifecycle() returns one object
     * for the life of this component.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Only the app-wide component is stored; the holder goes to initialize.
     */
    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The DoubleCheck around id 0 turns the lifecycle factory call into a value computed once
      // per component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each activity builder gets this component as its retained parent.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call runs the lifecycle factory; later calls return the cached result.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * A one-case provider for this component; id 0 is the only valid value.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any other id fails with AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component; it keeps the app-wide component reference and declares no injection methods
   * of its own in this class.
   */
  private static final class ServiceCImpl extends AlnoRioApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * App-wide component. Its 69 provider fields, ids 0 to 68, are assigned in three initialize
   * methods and resolve lazily through its SwitchingProvider. Every field except the HttpClient
   * one holds a DoubleCheck directly; that one holds a DelegateFactory whose delegate is a
   * DoubleCheck, so every binding here is built at most once per component.
   */
  private static final class SingletonCImpl extends AlnoRioApplication_HiltComponents.SingletonC {
    /**
     * Source of the Application and Context for cases that call ApplicationContextModule factories
     * directly; set once in the constructor.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Passed into every SwitchingProvider, so cases read sibling provider fields at get() time
     * rather than at construction.
     */
    private final SingletonCImpl singletonCImpl = this;

    Provider<PushModel> providePushModelProvider;

    Provider<TrackEventUseCase> provideTrackEventProvider;

    Provider<CoreInteractors> provideCoreInteractorsProvider;

    Provider<TrackScreenUseCase> provideTrackScreenProvider;

    /**
     * Context binding of case 4, built by AuthInteractorsModule from the Application; the location
     * client, AuthInteractors and MyCardsInteractors use it, while other cases take the context
     * module's Context directly.
     */
    Provider<Context> provideContextProvider;

    Provider<FusedLocationProviderClient> provideGetLocationClientProvider;

    Provider<FirebaseAnalytics> provideFirebaseTrackerProvider;

    /**
     * Given to five view models and also returned by getCartRepository(); both paths yield the
     * single cached instance.
     */
    Provider<CartRepository> provideCartRepositoryProvider;

    Provider<ProductRepository> provideProductRepositoryProvider;

    Provider<AlnoRioDao> provideAlnoRioDaoProvider;

    Provider<ShopInteractors> provideShopInteractorsProvider;

    Provider<RetrieveCoupon> provideRetrieveCouponProvider;

    /**
     * Shared by five view models; case 28 builds it from its own shopService() result.
     */
    Provider<ShopRepository> provideShopRepositoryProvider;

    Provider<MyCardsInteractors> provideMyCardsInteractorsProvider;

    Provider<ExcursionInteractors> provideExcursionInteractorsProvider;

    Provider<TelneNo> provideTelneNoProvider;

    Provider<SearchInteractors> provideSearchInteractorsProvider;

    Provider<PlacesClient> providePlacesClientProvider;

    Provider<GetLastKnownLocation> provideGetLastKnownLocationProvider;

    Provider<CheckEmailLoginable> provideCheckEmailLoginableProvider;

    Provider<Logout> provideLogoutProvider;

    Provider<ResetPassword> provideResetPasswordProvider;

    Provider<DataStore<Preferences>> provideDataStoreProvider;

    Provider<GetCachedCard> provideGetCachedCardProvider;

    Provider<GetMarketingVisibility> provideGetMarketingVisibilityProvider;

    Provider<MarketingConsentInteractors> provideMarketingConsentInteractorsProvider;

    Provider<GetCardImage> provideGetCardImageProvider;

    Provider<RegisterCard> provideRegisterCardProvider;

    /**
     * Case 19 constructs ConnectionManager directly from the Application rather than through a
     * module method.
     */
    Provider<ConnectionManager> connectionManagerProvider;

    Provider<GetLoggedInUserEmail> provideGetLoggedInUserEmailProvider;

    /**
     * The field name says login OTP, but the type is RequestOTP, and it is given to seven view
     * models, the registration screen included.
     */
    Provider<RequestOTP> provideRequestLoginOTPProvider;

    Provider<PrepareDeleteAccount> providePrepareDeleteAccountProvider;

    Provider<ChangePassword> provideChangePasswordProvider;

    Provider<DeleteAccount> provideDeleteAccountProvider;

    Provider<InitTransaction> provideInitTransactionProvider;

    Provider<GetInviteStatusForCard> provideGetInviteStatusForCardProvider;

    Provider<RemoveLinkedAccountFromCard> provideRemoveLinkedAccountFromCardProvider;

    Provider<SendInviteForCard> provideSendInviteForCardProvider;

    Provider<SetPassword> provideSetPasswordProvider;

    Provider<DeleteFavorite> provideDeleteFavoriteProvider;

    Provider<GetFavorites> provideGetFavoritesProvider;

    Provider<ReorderCard> provideReorderCardProvider;

    Provider<GetCardsFromApi> provideGetCardsFromApiProvider;

    Provider<RetrieveCard> provideRetrieveCardProvider;

    /**
     * This is the second VerifyCard binding. It holds
     * com.norvilio.shop.usecases.VerifyCard (case 55), built from ShopInteractors. It is a
     * different class from the one in provideVerifyCardProvider, which holds
     * com.norvilio.mycard.interactors.VerifyCard (case 25). The trailing 2 only keeps the
     * two field names apart.
     */
    Provider<com.norvilio.shop.usecases.VerifyCard> provideVerifyCardProvider2;

    Provider<GetRenewCardsData> provideGetRenewCardsDataProvider;

    Provider<GetPurchasesPage> provideGetPaymentSessionPageProvider;

    Provider<DownloadVoucher> provideDownloadVoucherProvider;

    Provider<DownloadPurchaseReceipt> provideDownloadInvoiceReceiptProvider;

    Provider<RegisterVerifyOtp> provideRegisterVerifyOtpProvider;

    Provider<GetRenewProductForCard> provideGetRenewProductForCardProvider;

    Provider<VerifyCardInvite> provideVerifyCardInviteProvider;

    Provider<RevokeCardInvite> provideRevokeCardInviteProvider;

    Provider<RemoveCard> provideRemoveCardProvider;

    Provider<GetCardsWithImages> provideGetCardsWithImagesProvider;

    /**
     * Created at most once; both the DAO (case 18) and AuthInteractors (case 10) depend on this
     * one instance.
     */
    Provider<AlnoRioDatabase> provideAlnoRioDatabaseProvider;

    Provider<AuthInteractors> provideAuthInteractorsProvider;

    /**
     * Shared by the HttpClient of case 8 and by seven view models; built from AuthInteractors.
     */
    Provider<GetToken> provideGetTokenProvider;

    Provider<Login> provideLoginProvider;

    /**
     * Shared by the HttpClient and by six view models, so a token saved through any of them goes
     * through the same SaveToken object.
     */
    Provider<SaveToken> provideSaveTokenProvider;

    Provider<InvalidateTokensInClient> provideInvalidateTokensInClientProvider;

    Provider<ClearToken> provideClearTokenProvider;

    /**
     * Assigned a DelegateFactory before the auth providers exist and completed in initialize once
     * they are in place; see the setDelegate call there.
     */
    Provider<HttpClient> provideHttpClientProvider;

    Provider<GetAdditionalProducts> provideGetAdditionalProductsProvider;

    Provider<CheckProduct> provideCheckProductProvider;

    Provider<PostTemporaryCart> providePostTemporaryCartProvider;

    /**
     * Holds com.norvilio.mycard.interactors.VerifyCard from case 25, built on
     * MyCardsInteractors. AddCardViewModel takes this one, while RenewCardViewModel takes the shop
     * variant in provideVerifyCardProvider2.
     */
    Provider<VerifyCard> provideVerifyCardProvider;

    Provider<GetBridaVik> provideGetBridaVikProvider;

    Provider<GetFavorite> provideGetFavoriteProvider;

    /**
     * Assigns all providers and creates no object; the first real object is built when a caller
     * invokes get(), for example injectAlnoRioApplication building PushModel.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // All three must run before any get(), because cases read fields assigned in every group;
      // splitting the assignments over three methods does not alter behavior.
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);
      initialize3(applicationContextModuleParam);

    }

    /**
     * Not cached: every call runs the ShopService factory again over the shared HttpClient. Cases
     * 7, 16, 17 and 28 each call it, so CartRepository, ShopInteractors, ProductRepository and
     * ShopRepository each receive the result of a separate call.
     */
    ShopService shopService() {
      return ShopModule_ProvideShopServiceFactory.provideShopService(provideHttpClientProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck makes each of these bindings a singleton for this component. The first get()
      // builds the value under a lock, and later calls return that same instance. This PushModel
      // is the one injected into both AlnoRioApplication and MainActivity.
      this.providePushModelProvider = DoubleCheck.provider(new SwitchingProvider<PushModel>(singletonCImpl, 0));
      // Assignment order here does not set build order, because each SwitchingProvider reads
      // sibling fields only inside get(); what matters is that every field is set before the
      // constructor returns.
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 4));
      this.provideGetLocationClientProvider = DoubleCheck.provider(new SwitchingProvider<FusedLocationProviderClient>(singletonCImpl, 3));
      this.provideFirebaseTrackerProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 5));
      this.provideCoreInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<CoreInteractors>(singletonCImpl, 2));
      this.provideTrackScreenProvider = DoubleCheck.provider(new SwitchingProvider<TrackScreenUseCase>(singletonCImpl, 1));
      this.provideTrackEventProvider = DoubleCheck.provider(new SwitchingProvider<TrackEventUseCase>(singletonCImpl, 6));
      this.provideAlnoRioDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AlnoRioDatabase>(singletonCImpl, 11));
      // HttpClient and the auth objects need each other: case 8 needs GetToken, Login, SaveToken
      // and ClearToken, which come from AuthInteractors, and case 10 builds AuthInteractors with
      // this HttpClient provider. The DelegateFactory is an empty holder that can be handed to
      // case 10 before the real provider exists; get() on it before setDelegate throws
      // IllegalStateException.
      this.provideHttpClientProvider = new DelegateFactory<>();
      // Case 10 receives provideHttpClientProvider as a Provider, not its value, so building
      // AuthInteractors does not require an HttpClient to exist yet.
      this.provideAuthInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<AuthInteractors>(singletonCImpl, 10));
      this.provideGetTokenProvider = DoubleCheck.provider(new SwitchingProvider<GetToken>(singletonCImpl, 9));
      this.provideLoginProvider = DoubleCheck.provider(new SwitchingProvider<Login>(singletonCImpl, 12));
      this.provideSaveTokenProvider = DoubleCheck.provider(new SwitchingProvider<SaveToken>(singletonCImpl, 13));
      this.provideClearTokenProvider = DoubleCheck.provider(new SwitchingProvider<ClearToken>(singletonCImpl, 14));
      // Completes the holder. Trace of the first HttpClient request: the DelegateFactory forwards
      // to the DoubleCheck for id 8, case 8 asks for GetToken, case 9 asks for AuthInteractors,
      // case 10 takes the provider without calling it, and only then is the HttpClient built and
      // cached for every later caller.
      DelegateFactory.setDelegate(provideHttpClientProvider, DoubleCheck.provider(new SwitchingProvider<HttpClient>(singletonCImpl, 8)));
      this.provideProductRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProductRepository>(singletonCImpl, 17));
      this.provideAlnoRioDaoProvider = DoubleCheck.provider(new SwitchingProvider<AlnoRioDao>(singletonCImpl, 18));
      this.provideShopInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<ShopInteractors>(singletonCImpl, 16));
      this.provideRetrieveCouponProvider = DoubleCheck.provider(new SwitchingProvider<RetrieveCoupon>(singletonCImpl, 15));
      // CartRepository, id 7, needs RetrieveCoupon, id 15, which needs ShopInteractors, id 16,
      // which needs ProductRepository, the HttpClient and the DAO; the first get() here therefore
      // builds that whole chain.
      this.provideCartRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CartRepository>(singletonCImpl, 7));
      this.connectionManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectionManager>(singletonCImpl, 19));
      this.provideGetLoggedInUserEmailProvider = DoubleCheck.provider(new SwitchingProvider<GetLoggedInUserEmail>(singletonCImpl, 20));
      this.provideRequestLoginOTPProvider = DoubleCheck.provider(new SwitchingProvider<RequestOTP>(singletonCImpl, 21));
      this.providePrepareDeleteAccountProvider = DoubleCheck.provider(new SwitchingProvider<PrepareDeleteAccount>(singletonCImpl, 22));
      this.provideChangePasswordProvider = DoubleCheck.provider(new SwitchingProvider<ChangePassword>(singletonCImpl, 23));
    }

    /**
     * Second group: ids 24 to 48, each paired with its field by the same id-to-case rule as the
     * first group.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      this.provideDeleteAccountProvider = DoubleCheck.provider(new SwitchingProvider<DeleteAccount>(singletonCImpl, 24));
      this.provideMyCardsInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<MyCardsInteractors>(singletonCImpl, 26));
      this.provideVerifyCardProvider = DoubleCheck.provider(new SwitchingProvider<VerifyCard>(singletonCImpl, 25));
      this.provideTelneNoProvider = DoubleCheck.provider(new SwitchingProvider<TelneNo>(singletonCImpl, 27));
      this.provideShopRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShopRepository>(singletonCImpl, 28));
      this.provideExcursionInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<ExcursionInteractors>(singletonCImpl, 30));
      this.provideGetBridaVikProvider = DoubleCheck.provider(new SwitchingProvider<GetBridaVik>(singletonCImpl, 29));
      this.provideGetFavoriteProvider = DoubleCheck.provider(new SwitchingProvider<GetFavorite>(singletonCImpl, 31));
      this.provideInvalidateTokensInClientProvider = DoubleCheck.provider(new SwitchingProvider<InvalidateTokensInClient>(singletonCImpl, 32));
      this.provideGetCachedCardProvider = DoubleCheck.provider(new SwitchingProvider<GetCachedCard>(singletonCImpl, 33));
      this.provideMarketingConsentInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<MarketingConsentInteractors>(singletonCImpl, 35));
      this.provideGetMarketingVisibilityProvider = DoubleCheck.provider(new SwitchingProvider<GetMarketingVisibility>(singletonCImpl, 34));
      this.provideGetCardImageProvider = DoubleCheck.provider(new SwitchingProvider<GetCardImage>(singletonCImpl, 36));
      this.provideRegisterCardProvider = DoubleCheck.provider(new SwitchingProvider<RegisterCard>(singletonCImpl, 37));
      this.providePlacesClientProvider = DoubleCheck.provider(new SwitchingProvider<PlacesClient>(singletonCImpl, 39));
      this.provideSearchInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<SearchInteractors>(singletonCImpl, 38));
      this.provideGetLastKnownLocationProvider = DoubleCheck.provider(new SwitchingProvider<GetLastKnownLocation>(singletonCImpl, 40));
      this.provideCheckEmailLoginableProvider = DoubleCheck.provider(new SwitchingProvider<CheckEmailLoginable>(singletonCImpl, 41));
      this.provideLogoutProvider = DoubleCheck.provider(new SwitchingProvider<Logout>(singletonCImpl, 42));
      this.provideResetPasswordProvider = DoubleCheck.provider(new SwitchingProvider<ResetPassword>(singletonCImpl, 43));
      this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 44));
      this.provideGetCardsWithImagesProvider = DoubleCheck.provider(new SwitchingProvider<GetCardsWithImages>(singletonCImpl, 45));
      this.provideRemoveCardProvider = DoubleCheck.provider(new SwitchingProvider<RemoveCard>(singletonCImpl, 46));
      this.provideRevokeCardInviteProvider = DoubleCheck.provider(new SwitchingProvider<RevokeCardInvite>(singletonCImpl, 47));
      this.provideVerifyCardInviteProvider = DoubleCheck.provider(new SwitchingProvider<VerifyCardInvite>(singletonCImpl, 48));
    }

    /**
     * Last group: ids 49 to 68; after this runs, every id from 0 to 68 is held by exactly one
     * field.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationContextModule applicationContextModuleParam) {
      this.provideGetRenewProductForCardProvider = DoubleCheck.provider(new SwitchingProvider<GetRenewProductForCard>(singletonCImpl, 49));
      this.provideRegisterVerifyOtpProvider = DoubleCheck.provider(new SwitchingProvider<RegisterVerifyOtp>(singletonCImpl, 50));
      this.provideDownloadInvoiceReceiptProvider = DoubleCheck.provider(new SwitchingProvider<DownloadPurchaseReceipt>(singletonCImpl, 51));
      this.provideDownloadVoucherProvider = DoubleCheck.provider(new SwitchingProvider<DownloadVoucher>(singletonCImpl, 52));
      this.provideGetPaymentSessionPageProvider = DoubleCheck.provider(new SwitchingProvider<GetPurchasesPage>(singletonCImpl, 53));
      this.provideGetRenewCardsDataProvider = DoubleCheck.provider(new SwitchingProvider<GetRenewCardsData>(singletonCImpl, 54));
      this.provideVerifyCardProvider2 = DoubleCheck.provider(new SwitchingProvider<com.norvilio.shop.usecases.VerifyCard>(singletonCImpl, 55));
      this.provideRetrieveCardProvider = DoubleCheck.provider(new SwitchingProvider<RetrieveCard>(singletonCImpl, 56));
      this.provideGetCardsFromApiProvider = DoubleCheck.provider(new SwitchingProvider<GetCardsFromApi>(singletonCImpl, 57));
      this.provideReorderCardProvider = DoubleCheck.provider(new SwitchingProvider<ReorderCard>(singletonCImpl, 58));
      this.provideGetFavoritesProvider = DoubleCheck.provider(new SwitchingProvider<GetFavorites>(singletonCImpl, 59));
      this.provideDeleteFavoriteProvider = DoubleCheck.provider(new SwitchingProvider<DeleteFavorite>(singletonCImpl, 60));
      this.provideSendInviteForCardProvider = DoubleCheck.provider(new SwitchingProvider<SendInviteForCard>(singletonCImpl, 61));
      this.provideSetPasswordProvider = DoubleCheck.provider(new SwitchingProvider<SetPassword>(singletonCImpl, 62));
      this.provideGetInviteStatusForCardProvider = DoubleCheck.provider(new SwitchingProvider<GetInviteStatusForCard>(singletonCImpl, 63));
      this.provideRemoveLinkedAccountFromCardProvider = DoubleCheck.provider(new SwitchingProvider<RemoveLinkedAccountFromCard>(singletonCImpl, 64));
      this.providePostTemporaryCartProvider = DoubleCheck.provider(new SwitchingProvider<PostTemporaryCart>(singletonCImpl, 65));
      this.provideInitTransactionProvider = DoubleCheck.provider(new SwitchingProvider<InitTransaction>(singletonCImpl, 66));
      this.provideCheckProductProvider = DoubleCheck.provider(new SwitchingProvider<CheckProduct>(singletonCImpl, 67));
      this.provideGetAdditionalProductsProvider = DoubleCheck.provider(new SwitchingProvider<GetAdditionalProducts>(singletonCImpl, 68));
    }

    /**
     * Application injection entry; delegates to injectAlnoRioApplication2.
     */
    @Override
    public void injectAlnoRioApplication(AlnoRioApplication arg0) {
      injectAlnoRioApplication2(arg0);
    }

    /**
     * Lookup for code that is not built by injection; returns the cached TrackScreenUseCase, whose
     * first creation also builds CoreInteractors (case 2).
     */
    @Override
    public TrackScreenUseCase getTrackScreenUseCase() {
      return provideTrackScreenProvider.get();
    }

    /**
     * Uses the same CoreInteractors as screen tracking, since cases 1 and 6 both read the one
     * cached instance.
     */
    @Override
    public TrackEventUseCase getTrackEventUseCase() {
      return provideTrackEventProvider.get();
    }

    /**
     * Same CartRepository object the shop view models receive.
     */
    @Override
    public CartRepository getCartRepository() {
      return provideCartRepositoryProvider.get();
    }

    /**
     * Returns an empty immutable set, so this graph contributes no value to this Boolean set.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call yields a new builder; every retained component it builds shares this app-wide
     * component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Services receive only the app-wide component as parent.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Only PushModel is injected; its first get() builds PushModel from the context module's
     * Context in case 0.
     */
    private AlnoRioApplication injectAlnoRioApplication2(AlnoRioApplication instance) {
      AlnoRioApplication_MembersInjector.injectPushModel(instance, providePushModelProvider.get());
      return instance;
    }

    /**
     * One class backs all 69 app-wide providers; get() runs the branch chosen by id, and the
     * DoubleCheck wrappers from the initialize methods ensure each branch runs at most once per
     * component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Must lie in 0 to 68; any other value ends in AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Branches read other provider fields through singletonCImpl, which is how one binding
        // pulls in its dependencies at the moment it is built.
        switch (id) {
          case 0: // com.norvilio.app.push.PushModel 
          // PushModel takes the Context from ApplicationContextModule directly rather than the
          // Context binding of case 4.
          return (T) PushesModule_ProvidePushModelFactory.providePushModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.norvilio.core.tracking.TrackScreenUseCase 
          // TrackScreenUseCase is derived from CoreInteractors; requesting it builds case 2 and,
          // through it, cases 3, 4 and 5 if they are not cached.
          return (T) CoreModule_ProvideTrackScreenFactory.provideTrackScreen(singletonCImpl.provideCoreInteractorsProvider.get());

          case 2: // com.norvilio.core.CoreInteractors 
          // CoreInteractors takes the Application from the context module, the location client
          // from case 3 and FirebaseAnalytics from case 5.
          return (T) CoreModule_ProvideCoreInteractorsFactory.provideCoreInteractors(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideGetLocationClientProvider.get(), singletonCImpl.provideFirebaseTrackerProvider.get());

          case 3: // com.google.android.gms.location.FusedLocationProviderClient 
          // Built over the Context binding of case 4.
          return (T) CoreModule_ProvideGetLocationClientFactory.provideGetLocationClient(singletonCImpl.provideContextProvider.get());

          case 4: // android.content.Context 
          // This Context binding comes from AuthInteractorsModule given the Application, and
          // DoubleCheck caches it like the other app-wide values.
          return (T) AuthInteractorsModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 5: // com.google.firebase.analytics.FirebaseAnalytics 
          // Needs no inputs from this graph.
          return (T) CoreModule_ProvideFirebaseTrackerFactory.provideFirebaseTracker();

          case 6: // com.norvilio.core.tracking.TrackEventUseCase 
          return (T) CoreModule_ProvideTrackEventFactory.provideTrackEvent(singletonCImpl.provideCoreInteractorsProvider.get());

          case 7: // com.norvilio.shop.repo.CartRepository 
          // Calls shopService() for its own ShopService and pulls RetrieveCoupon, so
          // CartRepository depends on ShopInteractors indirectly.
          return (T) ShopModule_ProvideCartRepositoryFactory.provideCartRepository(singletonCImpl.shopService(), singletonCImpl.provideRetrieveCouponProvider.get());

          case 8: // io.ktor.client.HttpClient 
          // Four auth interactors go into the HttpClient; each resolves through AuthInteractors,
          // which holds the DelegateFactory that wraps this very case.
          return (T) NetworkModule_ProvideHttpClientFactory.provideHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGetTokenProvider.get(), singletonCImpl.provideLoginProvider.get(), singletonCImpl.provideSaveTokenProvider.get(), singletonCImpl.provideClearTokenProvider.get());

          case 9: // com.norvilio.auth.interactors.GetToken 
          // Cases 9, 12 to 14, 20 to 24, 32, 41 to 43, 50 and 62 each extract their use case from
          // the single AuthInteractors of case 10.
          return (T) AuthModule_ProvideGetTokenFactory.provideGetToken(singletonCImpl.provideAuthInteractorsProvider.get());

          case 10: // com.norvilio.auth.interactors.AuthInteractors 
          // The third argument is the provider field itself, not its get() result; that is what
          // lets case 8 depend on auth interactors while AuthInteractors depends on the
          // HttpClient.
          return (T) AuthInteractorsModule_ProvideAuthInteractorsFactory.provideAuthInteractors(singletonCImpl.provideContextProvider.get(), singletonCImpl.provideAlnoRioDatabaseProvider.get(), singletonCImpl.provideHttpClientProvider);

          case 11: // com.norvilio.database.AlnoRioDatabase 
          // Database built from the context module's Context; cached, so cases 10 and 18 share it.
          return (T) DatabaseModule_ProvideAlnoRioDatabaseFactory.provideAlnoRioDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.norvilio.auth.interactors.Login 
          return (T) AuthModule_ProvideLoginFactory.provideLogin(singletonCImpl.provideAuthInteractorsProvider.get());

          case 13: // com.norvilio.auth.interactors.SaveToken 
          return (T) AuthModule_ProvideSaveTokenFactory.provideSaveToken(singletonCImpl.provideAuthInteractorsProvider.get());

          case 14: // com.norvilio.auth.interactors.ClearToken 
          return (T) AuthModule_ProvideClearTokenFactory.provideClearToken(singletonCImpl.provideAuthInteractorsProvider.get());

          case 15: // com.norvilio.shop.usecases.RetrieveCoupon 
          // RetrieveCoupon comes from ShopInteractors, which is what makes CartRepository depend
          // on ShopInteractors.
          return (T) ShopModule_ProvideRetrieveCouponFactory.provideRetrieveCoupon(singletonCImpl.provideShopInteractorsProvider.get());

          case 16: // com.norvilio.shop.ShopInteractors 
          // ShopInteractors calls shopService() for its own ShopService and also takes the
          // HttpClient directly, the ProductRepository of case 17 and the DAO of case 18.
          return (T) ShopModule_ProvideShopInteractorsFactory.provideShopInteractors(singletonCImpl.shopService(), singletonCImpl.provideProductRepositoryProvider.get(), singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideAlnoRioDaoProvider.get());

          case 17: // com.norvilio.shop.repo.ProductRepository 
          // ProductRepository gets the result of yet another shopService() call.
          return (T) ShopModule_ProvideProductRepositoryFactory.provideProductRepository(singletonCImpl.shopService());

          case 18: // com.norvilio.database.dao.AlnoRioDao 
          // The DAO comes from the cached database of case 11; ShopInteractors, MyCardsInteractors
          // and ExcursionInteractors all receive this one DAO.
          return (T) DatabaseModule_ProvideAlnoRioDaoFactory.provideAlnoRioDao(singletonCImpl.provideAlnoRioDatabaseProvider.get());

          case 19: // com.norvilio.core.connectivity.ConnectionManager 
          // Built with the Application itself; MainActivity receives this instance through
          // injectMainActivity2.
          return (T) new ConnectionManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 20: // com.norvilio.auth.interactors.GetLoggedInUserEmail 
          return (T) AuthModule_ProvideGetLoggedInUserEmailFactory.provideGetLoggedInUserEmail(singletonCImpl.provideAuthInteractorsProvider.get());

          case 21: // com.norvilio.auth.interactors.RequestOTP 
          return (T) AuthModule_ProvideRequestLoginOTPFactory.provideRequestLoginOTP(singletonCImpl.provideAuthInteractorsProvider.get());

          case 22: // com.norvilio.auth.interactors.PrepareDeleteAccount 
          return (T) AuthModule_ProvidePrepareDeleteAccountFactory.providePrepareDeleteAccount(singletonCImpl.provideAuthInteractorsProvider.get());

          case 23: // com.norvilio.auth.interactors.ChangePassword 
          return (T) AuthModule_ProvideChangePasswordFactory.provideChangePassword(singletonCImpl.provideAuthInteractorsProvider.get());

          case 24: // com.norvilio.auth.interactors.DeleteAccount 
          return (T) AuthModule_ProvideDeleteAccountFactory.provideDeleteAccount(singletonCImpl.provideAuthInteractorsProvider.get());

          case 25: // com.norvilio.mycard.interactors.VerifyCard 
          // MyCardsInteractors from case 26 backs every mycard use case: cases 25, 27, 33, 36, 37,
          // 45 to 48, 51 to 53, 57, 58, 61, 63 and 64.
          return (T) MyCardsModule_ProvideVerifyCardFactory.provideVerifyCard(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 26: // com.norvilio.mycard.interactors.MyCardsInteractors 
          // Needs the HttpClient, the DAO of case 18 and the Context binding of case 4; the first
          // mycard request therefore also builds the HttpClient and its auth chain if nothing has
          // yet.
          return (T) MyCardsModule_ProvideMyCardsInteractorsFactory.provideMyCardsInteractors(singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideAlnoRioDaoProvider.get(), singletonCImpl.provideContextProvider.get());

          case 27: // com.norvilio.mycard.interactors.TelneNo 
          return (T) MyCardsModule_ProvideTelneNoFactory.provideTelneNo(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 28: // com.norvilio.shop.repo.ShopRepository 
          // ShopRepository receives its own shopService() result and no other dependency.
          return (T) ShopModule_ProvideShopRepositoryFactory.provideShopRepository(singletonCImpl.shopService());

          case 29: // com.norvilio.excursions.interactors.GetBridaVik 
          return (T) ExcursionModule_ProvideGetBridaVikFactory.provideGetBridaVik(singletonCImpl.provideExcursionInteractorsProvider.get());

          case 30: // com.norvilio.excursions.interactors.ExcursionInteractors 
          // ExcursionInteractors needs the DAO and the HttpClient; cases 29, 31, 59 and 60 derive
          // their use cases from it.
          return (T) ExcursionModule_ProvideExcursionInteractorsFactory.provideExcursionInteractors(singletonCImpl.provideAlnoRioDaoProvider.get(), singletonCImpl.provideHttpClientProvider.get());

          case 31: // com.norvilio.excursions.interactors.GetFavorite 
          return (T) ExcursionModule_ExcursionDetailModule_ProvideGetFavoriteFactory.provideGetFavorite(singletonCImpl.provideExcursionInteractorsProvider.get());

          case 32: // com.norvilio.auth.interactors.InvalidateTokensInClient 
          return (T) AuthModule_ProvideInvalidateTokensInClientFactory.provideInvalidateTokensInClient(singletonCImpl.provideAuthInteractorsProvider.get());

          case 33: // com.norvilio.mycard.interactors.GetCachedCard 
          return (T) MyCardsModule_ProvideGetCachedCardFactory.provideGetCachedCard(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 34: // com.norvilio.marketing.consent.interactors.GetMarketingVisibility 
          // GetMarketingVisibility is taken from MarketingConsentInteractors, case 35, which needs
          // only the HttpClient.
          return (T) MarketingConsentModule_ProvideGetMarketingVisibilityFactory.provideGetMarketingVisibility(singletonCImpl.provideMarketingConsentInteractorsProvider.get());

          case 35: // com.norvilio.marketing.consent.interactors.MarketingConsentInteractors 
          return (T) MarketingConsentModule_ProvideMarketingConsentInteractorsFactory.provideMarketingConsentInteractors(singletonCImpl.provideHttpClientProvider.get());

          case 36: // com.norvilio.mycard.interactors.GetCardImage 
          return (T) MyCardsModule_ProvideGetCardImageFactory.provideGetCardImage(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 37: // com.norvilio.mycard.interactors.RegisterCard 
          return (T) MyCardsModule_ProvideRegisterCardFactory.provideRegisterCard(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 38: // com.norvilio.search.SearchInteractors 
          // SearchInteractors combines the HttpClient with the PlacesClient of case 39.
          return (T) SearchModule_ProvideSearchInteractorsFactory.provideSearchInteractors(singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.providePlacesClientProvider.get());

          case 39: // com.google.android.libraries.places.api.net.PlacesClient 
          // PlacesClient uses the context module's Context, not the case 4 binding.
          return (T) PlacesModule_ProvidePlacesClientFactory.providePlacesClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 40: // com.norvilio.core.GetLastKnownLocation 
          // Derived from the same CoreInteractors as the two tracking use cases.
          return (T) CoreModule_ProvideGetLastKnownLocationFactory.provideGetLastKnownLocation(singletonCImpl.provideCoreInteractorsProvider.get());

          case 41: // com.norvilio.auth.interactors.CheckEmailLoginable 
          return (T) AuthModule_ProvideCheckEmailLoginableFactory.provideCheckEmailLoginable(singletonCImpl.provideAuthInteractorsProvider.get());

          case 42: // com.norvilio.auth.interactors.Logout 
          return (T) AuthModule_ProvideLogoutFactory.provideLogout(singletonCImpl.provideAuthInteractorsProvider.get());

          case 43: // com.norvilio.auth.interactors.ResetPassword 
          return (T) AuthModule_ProvideResetPasswordFactory.provideResetPassword(singletonCImpl.provideAuthInteractorsProvider.get());

          case 44: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          // DataStore built from the context module's Context; among the view models, only
          // MainContentViewModel receives it.
          return (T) CoreModule_ProvideDataStoreFactory.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 45: // com.norvilio.mycard.interactors.GetCardsWithImages 
          return (T) MyCardsModule_ProvideGetCardsWithImagesFactory.provideGetCardsWithImages(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 46: // com.norvilio.mycard.interactors.RemoveCard 
          return (T) MyCardsModule_ProvideRemoveCardFactory.provideRemoveCard(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 47: // com.norvilio.mycard.interactors.RevokeCardInvite 
          return (T) MyCardsModule_ProvideRevokeCardInviteFactory.provideRevokeCardInvite(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 48: // com.norvilio.mycard.interactors.VerifyCardInvite 
          return (T) MyCardsModule_ProvideVerifyCardInviteFactory.provideVerifyCardInvite(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 49: // com.norvilio.shop.usecases.GetRenewProductForCard 
          // The shop use cases, cases 15, 49, 54 to 56 and 65 to 68, all read the single
          // ShopInteractors of case 16.
          return (T) ShopModule_ProvideGetRenewProductForCardFactory.provideGetRenewProductForCard(singletonCImpl.provideShopInteractorsProvider.get());

          case 50: // com.norvilio.auth.interactors.RegisterVerifyOtp 
          return (T) AuthModule_ProvideRegisterVerifyOtpFactory.provideRegisterVerifyOtp(singletonCImpl.provideAuthInteractorsProvider.get());

          case 51: // com.norvilio.mycard.interactors.DownloadPurchaseReceipt 
          return (T) MyCardsModule_ProvideDownloadInvoiceReceiptFactory.provideDownloadInvoiceReceipt(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 52: // com.norvilio.mycard.interactors.DownloadVoucher 
          return (T) MyCardsModule_ProvideDownloadVoucherFactory.provideDownloadVoucher(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 53: // com.norvilio.mycard.interactors.GetPurchasesPage 
          // Type GetPurchasesPage, produced by the module method named
          // provideGetPaymentSessionPage.
          return (T) MyCardsModule_ProvideGetPaymentSessionPageFactory.provideGetPaymentSessionPage(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 54: // com.norvilio.shop.usecases.GetRenewCardsData 
          return (T) ShopModule_ProvideGetRenewCardsDataFactory.provideGetRenewCardsData(singletonCImpl.provideShopInteractorsProvider.get());

          case 55: // com.norvilio.shop.usecases.VerifyCard 
          // The shop VerifyCard; its field is provideVerifyCardProvider2.
          return (T) ShopModule_ProvideVerifyCardFactory.provideVerifyCard(singletonCImpl.provideShopInteractorsProvider.get());

          case 56: // com.norvilio.shop.usecases.RetrieveCard 
          return (T) ShopModule_ProvideRetrieveCardFactory.provideRetrieveCard(singletonCImpl.provideShopInteractorsProvider.get());

          case 57: // com.norvilio.mycard.interactors.GetCardsFromApi 
          return (T) MyCardsModule_ProvideGetCardsFromApiFactory.provideGetCardsFromApi(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 58: // com.norvilio.mycard.interactors.ReorderCard 
          return (T) MyCardsModule_ProvideReorderCardFactory.provideReorderCard(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 59: // com.norvilio.excursions.interactors.GetFavorites 
          return (T) ExcursionModule_ProvideGetFavoritesFactory.provideGetFavorites(singletonCImpl.provideExcursionInteractorsProvider.get());

          case 60: // com.norvilio.excursions.interactors.DeleteFavorite 
          return (T) ExcursionModule_ProvideDeleteFavoriteFactory.provideDeleteFavorite(singletonCImpl.provideExcursionInteractorsProvider.get());

          case 61: // com.norvilio.mycard.interactors.SendInviteForCard 
          return (T) MyCardsModule_ProvideSendInviteForCardFactory.provideSendInviteForCard(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 62: // com.norvilio.auth.interactors.SetPassword 
          return (T) AuthModule_ProvideSetPasswordFactory.provideSetPassword(singletonCImpl.provideAuthInteractorsProvider.get());

          case 63: // com.norvilio.mycard.interactors.GetInviteStatusForCard 
          return (T) MyCardsModule_ProvideGetInviteStatusForCardFactory.provideGetInviteStatusForCard(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 64: // com.norvilio.mycard.interactors.RemoveLinkedAccountFromCard 
          return (T) MyCardsModule_ProvideRemoveLinkedAccountFromCardFactory.provideRemoveLinkedAccountFromCard(singletonCImpl.provideMyCardsInteractorsProvider.get());

          case 65: // com.norvilio.shop.usecases.PostTemporaryCart 
          return (T) ShopModule_ProvidePostTemporaryCartFactory.providePostTemporaryCart(singletonCImpl.provideShopInteractorsProvider.get());

          case 66: // com.norvilio.shop.usecases.InitTransaction 
          return (T) ShopModule_ProvideInitTransactionFactory.provideInitTransaction(singletonCImpl.provideShopInteractorsProvider.get());

          case 67: // com.norvilio.shop.usecases.CheckProduct 
          return (T) ShopModule_ProvideCheckProductFactory.provideCheckProduct(singletonCImpl.provideShopInteractorsProvider.get());

          case 68: // com.norvilio.shop.usecases.GetAdditionalProducts 
          return (T) ShopModule_ProvideGetAdditionalProductsFactory.provideGetAdditionalProducts(singletonCImpl.provideShopInteractorsProvider.get());

          // An id outside 0 to 68 lands here with AssertionError, which happens only if a field
          // were given an id that has no case.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
