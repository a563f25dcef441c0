/*
 * Converts auth domain objects into request objects: an OTP registration becomes a verify-OTP
 * request, and each login variant becomes a LoginDto holding only that variant's fields.
 */
package app.auth.mapping

import com.norvilio.auth.datasource.dto.LoginDto
import app.account.VerifyOtpRequest
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.auth.domain.RegisterVerifyOtpInfo

internal fun RegisterVerifyOtpInfo.toOtpRegisterRequest(): VerifyOtpRequest {
    return VerifyOtpRequest(
        clientId = clientId,
        email = email,
        otp = token,
        password = password,
    )
}

internal fun LoginInfo.toLoginRequest(): LoginDto {
    // The when covers all three variants, and any LoginDto argument a branch omits takes its
    // default value.
    return when (this) {
        is LoginInfo.Otp -> LoginDto(
            email = email,
            grantType = grantType,
            clientId = clientId,
            otp = token,
        )

        is LoginInfo.Password -> LoginDto(
            email = email,
            grantType = grantType,
            password = password,
        )

        is LoginInfo.Token -> LoginDto(
            grantType = grantType,
            token = token,
        )
    }
}
