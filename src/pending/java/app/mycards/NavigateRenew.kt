/*
 * Action that opens renewal for the given card pair mapping.
 */
package app.mycards

import app.checkout.CardPair

data class NavigateRenew(val mapping: CardPair) : MyCardsAction
