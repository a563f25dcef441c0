/*
 * Holds a DAO, an Android context and a card API client for the card-image deletion flow.
 */
package app.cards.flow

import android.content.Context
import app.database.internal.ExcursionRelationDao
import card.api.CardApiClient

class CardRepository2 (val dao: ExcursionRelationDao, val context: Context, val service: CardApiClient) {

}
