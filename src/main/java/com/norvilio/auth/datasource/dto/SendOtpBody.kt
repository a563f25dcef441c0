/*
 * Serializable one-field holder whose email, unlike ResetPasswordInfoDto's, may be null.
 */
package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class SendOtpBody(val email: String?)
