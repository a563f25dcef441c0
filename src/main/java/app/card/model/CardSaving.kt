/*
 * Serializable record of a card's owner, adult flag and three integer savings figures.
 */
package app.card.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.card.datasource.domain.CardSaving")
data class CardSaving(
    val cardNumber: Long,
    val cardOwner: String,
    val isAdult: Boolean,
    val overallSavings: Int,
    val savings: Int,
    val childCardSavings: Int
)
