/*
 * Wraps a CardApiClient so SingleKeyFlow can request voucher URLs.
 */
package app.cards.flow

import card.api.CardApiClient

class CardApiHolder(val service: CardApiClient) {
}
