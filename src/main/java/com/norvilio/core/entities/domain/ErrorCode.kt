/*
 * Maps error code strings to named constants, and fromCode returns null for any unmatched or null
 * code.
 */
package com.norvilio.core.entities.domain

enum class ErrorCode (val code: String){

    //otp
    INVALID_OTP_TOKEN("AUTH-013"),
    OTP_RATE_LIMIT_EXCEEDED("AUTH-010"),

    CARD_BIRTHDAY_MISMATCH("CARD-028"),
    RETRY_LATER("CARD-027");


    companion object {
        fun fromCode(code: String?): ErrorCode? {
            return ErrorCode.entries.firstOrNull { it.code == code }
        }
    }
}
