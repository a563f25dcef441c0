/*
 * Holds the card API client that PageFetchFlow uses to revoke invites.
 */
package app.cards.flow

import card.api.CardApiClient

class PageLoader (val service: CardApiClient)
