/*
 * Exposes each auth interactor held by an AuthInteractors bundle as its own application-wide
 * singleton binding, so consumers can inject just the one interactor they need. Every provider
 * takes the AuthInteractors instance from the graph and returns one of its properties without
 * building anything itself, so how the interactors are built and which dependencies they share is
 * decided by AuthInteractors.build, not here.
 */
package com.norvilio.auth.di

import com.norvilio.auth.interactors.AuthInteractors
import com.norvilio.auth.interactors.ChangePassword
import com.norvilio.auth.interactors.CheckEmailLoginable
import com.norvilio.auth.interactors.ClearToken
import com.norvilio.auth.interactors.DeleteAccount
import com.norvilio.auth.interactors.GetLoggedInUserEmail
import com.norvilio.auth.interactors.GetToken
import com.norvilio.auth.interactors.InvalidateTokensInClient
import com.norvilio.auth.interactors.Login
import com.norvilio.auth.interactors.Logout
import com.norvilio.auth.interactors.PrepareDeleteAccount
import com.norvilio.auth.interactors.RegisterVerifyOtp
import com.norvilio.auth.interactors.RequestAccountDeletion
import com.norvilio.auth.interactors.RequestOTP
import com.norvilio.auth.interactors.ResetPassword
import com.norvilio.auth.interactors.SaveToken
import com.norvilio.auth.interactors.SetPassword

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AuthModule {
    @Provides
    @Singleton
    fun provideLogin(interactors: AuthInteractors): Login = interactors.login

    @Provides
    @Singleton
    fun provideSaveToken(interactors: AuthInteractors): SaveToken = interactors.saveToken

    @Provides
    @Singleton
    fun provideClearToken(interactors: AuthInteractors): ClearToken = interactors.clearToken

    @Provides
    @Singleton
    fun provideLogout(interactors: AuthInteractors): Logout = interactors.logout

    @Provides
    @Singleton
    fun provideGetToken(interactors: AuthInteractors): GetToken = interactors.getToken

    /**
     * The parameter is named interactor here but has the same AuthInteractors type, so it resolves
     * to the same bundle as the other providers.
     */
    @Provides
    @Singleton
    fun provideRequestAccountDeletion(
        interactor: AuthInteractors,
    ): RequestAccountDeletion = interactor.requestAccountDeletion

    @Provides
    @Singleton
    fun providePrepareDeleteAccount(
        interactor: AuthInteractors,
    ): PrepareDeleteAccount = interactor.prepareDeleteAccount

    @Provides
    @Singleton
    fun provideDeleteAccount(
        interactor: AuthInteractors,
    ): DeleteAccount = interactor.deleteAccount

    @Provides
    @Singleton
    fun provideResetPassword(interactors: AuthInteractors): ResetPassword = interactors.resetPassword

    @Provides
    @Singleton
    fun provideSetPassword(interactors: AuthInteractors): SetPassword = interactors.setPassword

    @Provides
    @Singleton
    fun provideGetLoggedInUserEmail(interactors: AuthInteractors): GetLoggedInUserEmail = interactors.getLoggedInUserEmail

    @Provides
    @Singleton
    fun provideCheckEmailLoginable(interactors: AuthInteractors): CheckEmailLoginable = interactors.checkEmailLoginable

    /**
     * Dagger keys the binding by the return type RequestOTP, not the method name, so this is the
     * only RequestOTP binding in the module and serves every injection of that type.
     */
    @Provides
    @Singleton
    fun provideRequestLoginOTP(interactors: AuthInteractors): RequestOTP = interactors.requestOTP

    @Provides
    @Singleton
    fun provideRegisterVerifyOtp(interactors: AuthInteractors): RegisterVerifyOtp = interactors.registerVerifyOtp

    @Provides
    @Singleton
    fun provideChangePassword(interactors: AuthInteractors): ChangePassword = interactors.changePassword

    /**
     * This returns the same InvalidateTokensInClient object that the bundle also passes to
     * ChangePassword, so injecting it directly and going through ChangePassword act on one shared
     * instance.
     */
    @Provides
    @Singleton
    fun provideInvalidateTokensInClient(interactors: AuthInteractors): InvalidateTokensInClient = interactors.invalidateTokensInClient
}
