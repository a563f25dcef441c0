/*
 * Wraps the card API client that CheckCardEditFlow calls for edit grants.
 */
package app.cards.flow

import card.api.CardApiClient

class GrantCardEditRequestInteractor(val service: CardApiClient)
