/*
 * Wraps a CardApiClient so LoadPageFlow can request invoice receipt URLs.
 */
package app.cards.flow

import card.api.CardApiClient

class PageApiHolder(val service: CardApiClient) {
}
