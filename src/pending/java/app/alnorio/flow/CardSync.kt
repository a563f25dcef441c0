/*
 * Pairs cards with renewal products by card number, and replaces the stored card table with a
 * given list.
 */
package app.alnorio.flow

import app.checkout.CardPair
import app.database.internal.ExcursionRelationDao
import shop.network.dto.RenewalProductCardMappingDto
import mapper.CardMapper
import app.card.model.AlnoRio
import shop.network.ShopApiClient

class CardSync(
  val dao: ExcursionRelationDao,
  val service: ShopApiClient,
) {

  fun pairCards(
    cards: List<AlnoRio>,
    renewalProducts: List<RenewalProductCardMappingDto>,
  ): ArrayList<CardPair> {
    val result = ArrayList<CardPair>(cards.size)
    for (card in cards) {
      // Only the first product with a matching number is used; a card without one gets null.
      val related = renewalProducts.firstOrNull { it.cardNumber == card.cardNumber }
      result += CardPair(card, related)
    }
    return result
  }

  suspend fun saveCards(cards: ArrayList<AlnoRio>) {
    try {
      // Clearing comes first, so a failure partway through leaves only the rows inserted so far.
      dao.clearAll()
      cards.forEach { dao.insertAlnoRio(CardMapper.toEntity(it)) }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
