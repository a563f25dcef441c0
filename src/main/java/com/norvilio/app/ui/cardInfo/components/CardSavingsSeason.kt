/*
 * Stacks a savings header over a single card row, both centred across the full width.
 */
package com.norvilio.app.ui.cardInfo.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * This season's savings of one card: the savings total, then the card owner with the amount.
 */
@Composable
fun CardSavingsSeason(
    forCardOwner: String,
    savings: Int,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same savings value feeds the header total and the row amount, so savings 120 shows
        // 120 in both places.
        CardSavingsHeader(total = savings)
        // Keeps a fixed 6dp gap between header and row.
        Spacer(Modifier.height(6.dp))
        CardSavingsItem(cardName = forCardOwner, amount = savings)
    }
}
