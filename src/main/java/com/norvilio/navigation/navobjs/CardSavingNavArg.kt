/*
 * Serializable card data passed as a navigation argument, holding the card number, owner, adult
 * flag and three savings counts.
 */
package com.norvilio.navigation.navobjs

import kotlinx.serialization.Serializable

@Serializable
data class CardSavingNavArg(
    val cardNumber: Long,
    val cardOwner: String,
    val isAdult: Boolean,
    val overallSavings: Int,
    val savings: Int,
    val childCardSavings: Int
)
