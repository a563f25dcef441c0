/*
 * Groups the card DAO and CardApiClient that CardsByDateFlow reads and calls together.
 */
package app.alnorio.flow

import app.database.internal.ExcursionRelationDao
import card.api.CardApiClient

class CardRepository(
    val cardDao: ExcursionRelationDao,
    val service: CardApiClient,
)
