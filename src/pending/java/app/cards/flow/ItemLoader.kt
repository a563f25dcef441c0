/*
 * Holds the card API client that ItemFetchFlow calls to create invites.
 */
package app.cards.flow

import card.api.CardApiClient

class ItemLoader (val service: CardApiClient)
