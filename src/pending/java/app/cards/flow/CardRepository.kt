/*
 * Wraps a CardApiClient, exposed as service, for the card flows.
 */
package app.cards.flow

import card.api.CardApiClient

class CardRepository(val service: CardApiClient)
