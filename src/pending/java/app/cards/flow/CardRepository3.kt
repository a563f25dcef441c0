/*
 * Bundles the card DAO and API client used by cardMoveFlow.
 */
package app.cards.flow

import app.database.internal.ExcursionRelationDao
import card.api.CardApiClient

class CardRepository3(
    val dao: ExcursionRelationDao,
    val service: CardApiClient,
)
