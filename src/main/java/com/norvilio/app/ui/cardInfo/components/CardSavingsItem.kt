/*
 * Renders one savings row with a card name on the left and its amount in bold on the right, over a
 * translucent white rounded background.
 */
package com.norvilio.app.ui.cardInfo.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvilio.core.toEuroString

/**
 * Holds no state, so the row changes only when cardName or amount change; amount goes straight to
 * toEuroString for display.
 */
@Composable
fun CardSavingsItem(cardName: String, amount: Int) {
    // Alpha 0.75 lets the content behind show through, and the fill is drawn with 6 dp rounded
    // corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White.copy(alpha = 0.75f), shape = RoundedCornerShape(6.dp)),
    ) {

        Row(
            Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all the width the amount doesn't use, which keeps the
            // amount against the right edge.
            Text(
                text = cardName,
                modifier = Modifier.fillMaxWidth().weight(1f),
                style = MaterialTheme.typography.body1
            )
            // The euro sign and space are added here; the number text comes from toEuroString.
            Text(
                text = "€ ${amount.toEuroString()}",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
