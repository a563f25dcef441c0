package app.cards.flow

import card.api.CardApiClient

/**
 * Lightweight holder that exposes the [CardApiClient] instance.
 *
 * The sync status flow uses this to access the remote API service responsible
 * for retrieving card synchronization status.
 */
class SyncServiceHolder(val service: CardApiClient)
