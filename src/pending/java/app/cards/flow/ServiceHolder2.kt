/*
 * Holds the API client that FetchStateFlow calls.
 */
package app.cards.flow

import card.api.CardApiClient

class ServiceHolder2(val service: CardApiClient)
