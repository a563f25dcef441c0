/*
 * Wraps the card API client that LoadCardsPageFlow calls for purchase pages.
 */
package app.cards.flow

import card.api.CardApiClient

class PurchasesPageInteractor(val service: CardApiClient)
