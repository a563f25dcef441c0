/*
 * Holds one card's savings figures as a serializable value, and can rebuild one from a navigation
 * argument that carries the same fields.
 */
package com.norvilio.card.datasource.domain

import com.norvilio.navigation.navobjs.CardSavingNavArg
import kotlinx.serialization.Serializable

@Serializable
data class CardSaving(
    val cardNumber: Long,
    val cardOwner: String,
    val isAdult: Boolean,
    val overallSavings: Int,
    val savings: Int,
    val childCardSavings: Int
) {
    companion object {
        /**
         * Arguments are passed by position, so their order must match the constructor's parameter
         * order.
         */
        fun fromNavArg(arg: CardSavingNavArg) = with(arg) {
            CardSaving(
                cardNumber, cardOwner, isAdult, overallSavings, savings, childCardSavings
            )
        }
    }
}
