/*
 * Looks up the renewal product for one card by sending its number and ISO birth date to the
 * service, then returns the card paired with the match, or null on any failure.
 */
package app.alnorio.flow

import app.checkout.CardPair
import shop.network.dto.CardIdentificationData
import app.card.model.AlnoRio
import shop.network.ShopApiClient
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class CardPairFetcher(
  val service: ShopApiClient,
) {

  suspend fun fetchPair(card: AlnoRio): CardPair? {
    return try {
      // A missing person or birth date becomes an empty string, which fails to parse, so the
      // method returns null.
      val birthDateStr = card.person?.birthDate.orEmpty()
      // The stored date is "dd.MM.yyyy"; the service expects ISO format
      val birthDate = LocalDate.parse(birthDateStr, DateTimeFormat.forPattern("dd.MM.yyyy"))
        ?.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
        .orEmpty()

      val identificationData = listOf(
        CardIdentificationData(
          cardNumber = card.cardNumber,
          birthDate = birthDate,
        )
      )

      val renewalData = service.getCardRenewalProducts(identificationData, details = false)
      // A card with no matching entry still yields a pair with a null product.
      val product = renewalData.firstOrNull { it.cardNumber == card.cardNumber }
      CardPair(card, product)
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }
}
