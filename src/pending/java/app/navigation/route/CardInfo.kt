/*
 * Serializable route taking a card id and a CardSavingNavArg, and passing false as the first
 * BaseRoute constructor argument.
 */
package app.navigation.route

import com.norvilio.navigation.navobjs.CardSavingNavArg
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.navigation.RouteNew.CardInfo")
data class CardInfo(
    val cardId: Int,
    val cardSaving: CardSavingNavArg
) : BaseRoute(false)
