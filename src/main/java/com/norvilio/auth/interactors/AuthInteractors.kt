/*
 * Builds the complete set of auth interactors from an Android Context, the app database and a
 * Provider of the HTTP client, and holds them together in one value. The build function creates
 * one AuthService and hands it to every interactor that talks to the network. DataStore-backed
 * interactors get their store from context.getDataStore(). SaveToken and InvalidateTokensInClient
 * are created once and passed both into the bundle and into ChangePassword, so these interactors
 * share state through those objects.
 */
package com.norvilio.auth.interactors

import android.content.Context

import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.core.getDataStore
import com.norvilio.database.AlnoRioDatabase

import io.ktor.client.HttpClient

import javax.inject.Provider

/**
 * As a data class, two bundles compare equal when every interactor property is equal, and copy()
 * can replace individual interactors while keeping the others.
 */
data class AuthInteractors(
    val invalidateTokensInClient: InvalidateTokensInClient,
    val login: Login,
    val logout: Logout,
    val getToken: GetToken,
    val saveToken: SaveToken,
    val clearToken: ClearToken,
    val resetPassword: ResetPassword,
    val setPassword: SetPassword,
    val requestAccountDeletion: RequestAccountDeletion,
    val prepareDeleteAccount: PrepareDeleteAccount,
    val deleteAccount: DeleteAccount,
    val getLoggedInUserEmail: GetLoggedInUserEmail,
    val checkEmailLoginable: CheckEmailLoginable,

    val requestOTP: RequestOTP,
    val registerVerifyOtp: RegisterVerifyOtp,

    val changePassword: ChangePassword,
) {
    /**
     * The companion is named Factory, so build can be called either as AuthInteractors.build or as
     * AuthInteractors.Factory.build.
     */
    companion object Factory {
        fun build(
            context: Context,
            database: AlnoRioDatabase,
            provideClient: Provider<HttpClient>,
        ): AuthInteractors {
            // The Provider is passed rather than a resolved HttpClient, so AuthService and the
            // other interactors that receive provideClient decide when to call get().
            val authService = AuthService.Factory.build(provideClient)

            // Shared between the interactor set and ChangePassword
            val saveToken = SaveToken(
                dataStore = context.getDataStore(),
            )
            // Creating this once lets the invalidateTokensInClient field and ChangePassword below
            // hold the same instance.
            val invalidateTokensInClient = InvalidateTokensInClient(provideClient)
            // Logout and DeleteAccount are the only interactors here that get the Context, the
            // database and the DataStore together. Logout also receives the client Provider.
            return AuthInteractors(
                invalidateTokensInClient = invalidateTokensInClient,
                login = Login(
                    service = authService,
                ),
                logout = Logout(
                    service = authService,
                    dataStore = context.getDataStore(),
                    alnoRioDatabase = database,
                    provideClient = provideClient,
                    context = context,
                ),
                getToken = GetToken(
                    dataStore = context.getDataStore(),
                ),
                saveToken = saveToken,
                clearToken = ClearToken(
                    dataStore = context.getDataStore(),
                    provideClient = provideClient,
                ),
                resetPassword = ResetPassword(
                    service = authService,
                ),
                setPassword = SetPassword(
                    service = authService,
                ),
                requestAccountDeletion = RequestAccountDeletion(
                    service = authService,
                ),
                prepareDeleteAccount = PrepareDeleteAccount(
                    service = authService,
                ),
                deleteAccount = DeleteAccount(
                    service = authService,
                    dataStore = context.getDataStore(),
                    alnoRioDatabase = database,
                    context = context,
                ),
                getLoggedInUserEmail = GetLoggedInUserEmail(
                    dataStore = context.getDataStore(),
                ),
                checkEmailLoginable = CheckEmailLoginable(
                    service = authService,
                ),
                requestOTP = RequestOTP(
                    service = authService,
                ),
                registerVerifyOtp = RegisterVerifyOtp(
                    service = authService,
                ),
                changePassword = ChangePassword(
                    service = authService,
                    saveToken = saveToken,
                    invalidateTokensInClient = invalidateTokensInClient,
                ),
            )
        }
    }
}
