/*
 * Action that opens edit data for the given card.
 */
package app.mycards

import app.card.model.AlnoRio

data class NavigateEditCardData(val card: AlnoRio) : MyCardsAction
