/*
 * Holds the card API client that FetchItemFlow reads its result from.
 */
package app.cards.flow

import card.api.CardApiClient

class ItemServiceHolder(val service: CardApiClient)
