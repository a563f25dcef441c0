/*
 * Holds the card API client that ResponseFlow uses to verify card numbers.
 */
package app.cards.flow

import card.api.CardApiClient

class ResponseLoader (val service: CardApiClient)
