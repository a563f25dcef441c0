/*
 * Converts domain auth models into the request DTOs sent by the network layer, and turns the token
 * response DTO back into the domain TokenInfo. Each function is a stateless extension that copies
 * fields one to one and calls no other mapper.
 */
package com.norvilio.auth.datasource.mapping

import com.norvilio.auth.datasource.dto.LoginDto
import com.norvilio.auth.datasource.dto.RegisterDto
import com.norvilio.auth.datasource.dto.RegisterVerifyOtpInfoDto
import com.norvilio.auth.datasource.dto.ResetPasswordInfoDto
import com.norvilio.auth.datasource.dto.TokenInfoDto
import com.norvilio.auth.datasource.dto.TokenLoginDto
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.auth.domain.RegisterInfo
import com.norvilio.auth.domain.RegisterVerifyOtpInfo
import com.norvilio.auth.domain.ResetPasswordInfo
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.auth.domain.TokenLogin

/**
 * Each LoginInfo case fills only the fields its grant needs and leaves the rest to LoginDto's
 * defaults. For example, a Token login sends its token as refreshToken and sends no email or
 * password.
 */
fun LoginInfo.toLoginDto(): LoginDto {
    // This when has no else branch, so a new LoginInfo subtype will not compile until a branch is
    // added here.
    return when (this) {
        is LoginInfo.Password -> LoginDto(
            grantType = this.grantType,
            email = this.email,
            password = this.password,
        )

        is LoginInfo.Token -> LoginDto(
            grantType = this.grantType,
            refreshToken = this.token,
        )

        is LoginInfo.Otp -> LoginDto(
            grantType = this.grantType,
            email = this.email,
            clientId = this.clientId,
            token = this.token,
        )
    }
}


fun ResetPasswordInfo.toResetPasswordInfoDto(): ResetPasswordInfoDto {
    return ResetPasswordInfoDto(email = this.email)
}

fun TokenLogin.toTokenLoginDto(): TokenLoginDto {
    return TokenLoginDto(
        grantType = this.grantType,
        refreshToken = this.refreshToken,
    )
}

/**
 * This is the only mapper that runs from DTO to domain. It suits the TokenInfoDto returned by
 * login, registerVerifyOtp and verifyRegistration.
 */
fun TokenInfoDto.toTokenInfo(): TokenInfo {
    return TokenInfo(
        accessToken = this.accessToken,
        refreshToken = this.refreshToken
    )
}

fun RegisterInfo.toRegisterDto(): RegisterDto {
    return RegisterDto(
        email = this.email,
        password = this.password
    )
}

fun RegisterVerifyOtpInfo.toDto(): RegisterVerifyOtpInfoDto {
    return RegisterVerifyOtpInfoDto(
        clientId = this.clientId,
        email = this.email,
        token = this.token,
        password = this.password
    )
}
