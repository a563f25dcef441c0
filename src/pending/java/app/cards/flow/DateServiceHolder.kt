/*
 * Holds the card API client that SaveDateFlow sends its request through.
 */
package app.cards.flow

import card.api.CardApiClient

class DateServiceHolder(val service: CardApiClient)
