package com.norvilio.mycard.ui

import com.norvilio.card.datasource.domain.AlnoRio

/**
 * Binds one card, so a list callback removes that card's id.
 */
class MyCardsScreenContentRemoveCard(
    private val onRemoveClicked: (Int) -> Unit,
    private val card: AlnoRio,
) : (Int) -> Unit {
    // The passed value is ignored; the card's own id is removed.
    override fun invoke(index: Int) {
        onRemoveClicked(card.id)
    }
}
