/*
 * Maps payment method keys from backend strings and nav args into one enum and back, with UNKNOWN
 * catching anything unrecognised.
 */
package com.norvilio.card.datasource.domain

import com.norvilio.navigation.navobjs.PaymentMethodNavArg

enum class PaymentMethod {
    CARD,
    EPS,
    E_WALLET,
    UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Card", "" or null all give UNKNOWN.
         */
        fun fromString(key: String?): PaymentMethod = when (key) {
            "card" -> CARD
            "eps" -> EPS
            "e_wallet" -> E_WALLET
            else -> UNKNOWN
        }

        /**
         * Used as an expression, this when must cover every case, so a new constant on either side
         * must be mapped here and in toNavArg.
         */
        fun fromNavArg(arg: PaymentMethodNavArg) = when (arg) {
            PaymentMethodNavArg.CARD -> CARD
            PaymentMethodNavArg.EPS -> EPS
            PaymentMethodNavArg.E_WALLET -> E_WALLET
            PaymentMethodNavArg.UNKNOWN -> UNKNOWN
        }
    }

    fun toNavArg(): PaymentMethodNavArg = when (this) {
        CARD -> PaymentMethodNavArg.CARD
        EPS -> PaymentMethodNavArg.EPS
        E_WALLET -> PaymentMethodNavArg.E_WALLET
        UNKNOWN -> PaymentMethodNavArg.UNKNOWN
    }
}
