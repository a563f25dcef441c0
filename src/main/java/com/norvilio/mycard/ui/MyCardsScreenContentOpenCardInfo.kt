/*
 * Opens info for one card, passing savings totals computed from the whole card list at call time.
 */
package com.norvilio.mycard.ui

import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.card.datasource.domain.AlnoRio

class MyCardsScreenContentOpenCardInfo(
    private val openCardInfo: (AlnoRio, Double, Double) -> Unit,
    private val card: AlnoRio,
    private val cards: List<AlnoRio>,
): () -> Unit {
    override fun invoke() {
        val allCardsSavings = cards.sumOf { it.savings }
        // Only CHILD cards count here, so one adult card saving 5.0 and one child card saving 3.0
        // give totals of 8.0 and 3.0.
        val childCardsSavings = cards.filter { it.ageGroup == AgeGroup.CHILD }.sumOf { it.savings }
        openCardInfo(card, allCardsSavings, childCardsSavings)
    }
}
