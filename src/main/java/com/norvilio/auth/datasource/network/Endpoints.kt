/*
 * Holds the auth backend addresses, each passed through Urls.api whenever it is read.
 */
package com.norvilio.auth.datasource.network

import com.norvilio.core.Urls

/**
 * Every property uses a getter with no backing field, so Urls.api runs again on each access
 * instead of once when the object loads.
 */
object Endpoints {
    val AUTH_STATUS get() = Urls.api("https://auth-backend.example/api/v1/auth/status")
    val PREPARE_DELETE_ACCOUNT get() = Urls.api("https://auth-backend.example/api/v1/auth/prepare-delete-account")
    val DELETE_ACCOUNT get() = Urls.api("https://auth-backend.example/api/v1/auth/delete-account")
    val AUTH get() = Urls.api("https://auth-backend.example/api/v1/auth")
    val SEND_LOGIN_OTP get() = Urls.api("https://auth-backend.example/api/v1/auth/send-otp")
    val FORGOT_PASSWORD get() = Urls.api("https://auth-backend.example/api/v1/auth/forgot-password")
    val VERIFY_REGISTRTATION get() = Urls.api("https://auth-backend.example/api/v1/auth/register/verify")
    val REGISTER get() = Urls.api("https://auth-backend.example/api/v1/auth/register")
    val REGISTER_VERIFY_OTP get() = Urls.api("https://auth-backend.example/api/v1/auth/register/verify-with-otp")
    val LOGOUT get() = Urls.api("https://auth-backend.example/api/v1/auth/logout")
    val SET_PASSWORD get() = Urls.api("https://auth-backend.example/api/v1/auth/forgot-password/verify")
    /**
     * This is the same address as PREPARE_DELETE_ACCOUNT, so both names resolve to one endpoint.
     */
    val REQUEST_ACCOUNT_DELETION get() = Urls.api("https://auth-backend.example/api/v1/auth/prepare-delete-account")
    val CHANGE_PASSWORD get() = Urls.api("https://auth-backend.example/api/v1/auth/change-password")

}
