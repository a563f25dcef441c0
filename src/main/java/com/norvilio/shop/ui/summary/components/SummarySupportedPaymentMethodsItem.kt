/*
 * Draws a white rounded card with a German caption meaning "We accept the following payment
 * methods" above five payment logos. The logos sit in a flow row that wraps onto new lines when
 * the card is too narrow.
 */
package com.norvilio.shop.ui.summary.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.shop.R
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeWhite as NoeWhite

/**
 * FlowRow belongs to the experimental layout API, so using it needs this opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SummarySupportedPaymentMethodsItem(
    modifier: Modifier = Modifier
) {
    // The background comes before the padding, so the white rounded shape fills the full bounds
    // while the caption and logos sit 10dp inside it.
    Column(
        modifier = modifier
            .background(color = NoeWhite, shape = RoundedCornerShape(4.dp))
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Wir akzeptieren die folgenden Zahlungsmittel",
        )
        Spacer(Modifier.height(8.dp))
        // Five logos need 5 × 60dp = 300dp. A 250dp card minus 20dp of padding leaves 230dp, so
        // only three fit on the first line and the other two wrap below.
        FlowRow(
            Modifier.fillMaxWidth()
        ) {
            // Width is set before the end padding, so the 10dp gap lies inside each 60dp slot and
            // the drawing itself gets 50dp. Every logo below repeats this sizing.
            Image(
                painter = painterResource(id = R.drawable.ic_visa_card),
                contentDescription = null,
                modifier = Modifier
                    .width(60.dp)
                    .padding(end = 10.dp)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_master_card),
                contentDescription = null,
                modifier = Modifier
                    .width(60.dp)
                    .padding(end = 10.dp)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_a_express),
                contentDescription = null,
                modifier = Modifier
                    .width(60.dp)
                    .padding(end = 10.dp)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_gpay),
                contentDescription = null,
                modifier = Modifier
                    .width(60.dp)
                    .padding(end = 10.dp)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_a_pay),
                contentDescription = null,
                modifier = Modifier
                    .width(60.dp)
                    .padding(end = 10.dp)
            )
        }

    }
}

/**
 * With showBackground false, only the card's own white background shows, and the preview is cut to
 * 200dp high.
 */
@Preview(showBackground = false, heightDp = 200)
@Composable
private fun SummaryPromoCodeItemPreview() {
    AlnoRioTheme {
        SummarySupportedPaymentMethodsItem()
    }
}
