/*
 * Holds the card API client that DeleteItemFlow calls with its key.
 */
package app.cards.flow

import card.api.CardApiClient

class DeleteServiceHolder(val service: CardApiClient)
