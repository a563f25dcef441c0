/*
 * Asks ShopService for the renewal product of one card, identified by its number and its holder's
 * birth date, and pairs the card with the product whose number matches.
 */
package com.norvilio.shop.usecases

import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.shop.domain.RenewalProductCardMapping
import com.norvilio.shop.network.ShopService
import com.norvilio.shop.network.dto.CardIdentificationData
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class GetRenewProductForCard(
    private val service: ShopService,
) {
    /**
     * Loads the renewal product for the given card, or null if the request fails.
     */
    suspend fun execute(card: AlnoRio): RenewalProductCardMapping? {
        return try {
            // The birth date is rewritten from dd.MM.yyyy to yyyy-MM-dd, for example 05.03.1990
            // becomes 1990-03-05. A missing person or date makes the empty string fail to parse.
            val cardIdentificationData =
                listOf(
                    CardIdentificationData(
                        card.cardNumber, LocalDate.parse(card.person?.dateOfBirth ?: "",
                            DateTimeFormat.forPattern("dd.MM.yyyy"))?.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
                            ?: ""))
            val result = service.getRenewalProducts(cardIdentificationData, false)
            val p = result.firstOrNull { it.cardNumber == card.cardNumber }

            // Both branches pair the card with p, so having no matching product gives a mapping
            // with a null product, not a null result.
            return if(p ==null){
                RenewalProductCardMapping(
                    card, null
                )
            } else {
                RenewalProductCardMapping(
                    card, p
                )
            }

        } catch (e: Exception) {
            // Date parsing errors also end here, so an unparsable birth date returns null just
            // like a failed request.
            e.printStackTrace()
            null
        }
    }
}
