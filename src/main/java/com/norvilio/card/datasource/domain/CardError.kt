/*
 * Error result for one card number, with a code, a detail message and a flag.
 */
package com.norvilio.card.datasource.domain

data class CardError(
    val cardNumber: Long,
    val detailedError: String,
    val errorCode: Int,
    val error: Boolean,
)
