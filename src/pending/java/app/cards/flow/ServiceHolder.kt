/*
 * Wraps the API client that delayedEmitFlow uses for authorization requests.
 */
package app.cards.flow

import card.api.CardApiClient

class ServiceHolder(
    val service: CardApiClient,
)
