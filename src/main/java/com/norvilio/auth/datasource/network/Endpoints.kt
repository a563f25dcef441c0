package com.norvilio.auth.datasource.network

object Endpoints {
    const val AUTH_STATUS =
        "https://auth-backend.example/api/v1/auth/status"
    const val PREPARE_DELETE_ACCOUNT =
        "https://auth-backend.example/api/v1/auth/prepare-delete-account"
    const val DELETE_ACCOUNT =
        "https://auth-backend.example/api/v1/auth/delete-account"
    /**
     * Every URL repeats the full host as a literal rather than building on AUTH, so a host change
     * must touch each constant.
     */
    const val AUTH = "https://auth-backend.example/api/v1/auth"
    const val SEND_LOGIN_OTP =
        "https://auth-backend.example/api/v1/auth/send-otp"
    const val FORGOT_PASSWORD =
        "https://auth-backend.example/api/v1/auth/forgot-password"
    const val VERIFY_REGISTRTATION =
        "https://auth-backend.example/api/v1/auth/register/verify"
    const val REGISTER =
        "https://auth-backend.example/api/v1/auth/register"
    const val REGISTER_VERIFY_OTP =
        "https://auth-backend.example/api/v1/auth/register/verify-with-otp"
    const val LOGOUT =
        "https://auth-backend.example/api/v1/auth/logout"
    /**
     * Sits under the forgot-password path.
     */
    const val SET_PASSWORD =
        "https://auth-backend.example/api/v1/auth/forgot-password/verify"
    /**
     * Same URL as PREPARE_DELETE_ACCOUNT; editing one does not update the other.
     */
    const val REQUEST_ACCOUNT_DELETION =
        "https://auth-backend.example/api/v1/auth/prepare-delete-account"
    const val CHANGE_PASSWORD =
        "https://auth-backend.example/api/v1/auth/change-password"

}
