/*
 * Groups the DAO, Android context and API client that CardBitmapFlow reads from.
 */
package app.cards.flow

import android.content.Context
import app.database.internal.ExcursionRelationDao
import card.api.CardApiClient

class CardRepository4(
    val dao: ExcursionRelationDao,
    val context: Context,
    val service: CardApiClient
)
