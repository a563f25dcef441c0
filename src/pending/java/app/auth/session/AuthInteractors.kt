/*
 * Bundles sixteen authentication dependencies into one immutable value, so a caller can receive
 * all of them through a single constructor argument. Because it is a data class, it also gets
 * structural equality, copy and component functions.
 */
package app.auth.session

import accountdeletion.Factory

data class AuthInteractors(
    val invalidateTokensInClient: BearerTokenResetter,
    val login: TokenRepository,
    val logout: CardRepository,
    val getToken: PreferencesFlowProvider,
    val saveToken: SaveTokensUseCase,
    val clearToken: BearerTokenClearer,
    val resetPassword: ResetPasswordUseCase,
    val setPassword: SetPasswordInteractor,
    val requestAccountDeletion: Factory,
    val prepareDeleteAccount: ErrorQueue,
    val deleteAccount: AppDependencies,
    val getLoggedInUserEmail: PreferencesHolder,
    val checkEmailLoginable: CheckEmailLoginable,
    val requestOTP: FetchStringUseCase,
    val registerVerifyOtp: VerifyOtpUseCase,
    val changePassword: LoginInteractor,
)
