/*
 * Turns payment event type strings and nav args into one session status enum and back. UNKNOWN
 * takes any string not listed, and the nav-arg mappings pair constants of the same name one for
 * one.
 */
package com.norvilio.card.datasource.domain

import com.norvilio.navigation.navobjs.PaymentSessionStatusNavArg

enum class PaymentSessionStatus {
    FAILED,
    CREATED,
    SUCCEEDED,
    COMPLETED,
    UNKNOWN;

    companion object {
        /**
         * Only these four exact event names are known: for example "checkout.session.completed"
         * gives COMPLETED, while null or any other string, including different casing, gives
         * UNKNOWN.
         */
        fun fromString(key: String?): PaymentSessionStatus = when (key) {
            "payment_intent.succeeded" -> SUCCEEDED
            "payment_intent.created" -> CREATED
            "payment_intent.payment_failed" -> FAILED
            "checkout.session.completed" -> COMPLETED
            else -> UNKNOWN
        }
        /**
         * Each nav-arg constant maps to the domain constant of the same name; as a when expression
         * it must stay exhaustive.
         */
        fun fromNavArg(arg: PaymentSessionStatusNavArg) = when (arg) {
            PaymentSessionStatusNavArg.FAILED -> FAILED
            PaymentSessionStatusNavArg.CREATED -> CREATED
            PaymentSessionStatusNavArg.SUCCEEDED -> SUCCEEDED
            PaymentSessionStatusNavArg.COMPLETED -> COMPLETED
            PaymentSessionStatusNavArg.UNKNOWN -> UNKNOWN
        }
    }

    /**
     * Mirror of fromNavArg, so a round trip returns the same constant.
     */
    fun toNavArg(): PaymentSessionStatusNavArg = when (this) {
        FAILED -> PaymentSessionStatusNavArg.FAILED
        CREATED -> PaymentSessionStatusNavArg.CREATED
        SUCCEEDED -> PaymentSessionStatusNavArg.SUCCEEDED
        COMPLETED -> PaymentSessionStatusNavArg.COMPLETED
        UNKNOWN -> PaymentSessionStatusNavArg.UNKNOWN
    }
}
