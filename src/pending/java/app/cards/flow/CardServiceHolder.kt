/*
 * Wraps a card API client for the remove-card extension flow.
 */
package app.cards.flow

import card.api.CardApiClient

class CardServiceHolder (val service: CardApiClient) {

}
