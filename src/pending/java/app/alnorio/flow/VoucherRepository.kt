/*
 * Replaces the stored card rows with the given cards, clearing through the DAO before inserting
 * each mapped card.
 */
package app.alnorio.flow

import app.card.mapper.CardMapper
import app.card.model.AlnoRio
import app.database.internal.ExcursionRelationDao
import shop.network.ShopApiClient

class VoucherRepository(
    private val dao: ExcursionRelationDao,
    val service: ShopApiClient,
) {

    internal suspend fun persistVouchers(
        cards: List<AlnoRio>
    ) = try {

        dao.clearAll()

        cards.forEach { card ->
            dao.insertAlnoRio(
                CardMapper.toEntity(card)
            )
        }

    } catch (exc: Exception) {
        // Errors are printed and not rethrown, so callers carry on even if the table was left
        // empty or partly filled.
        exc.printStackTrace()
    }
}
