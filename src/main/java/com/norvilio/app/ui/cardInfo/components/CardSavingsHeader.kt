/*
 * Draws one centred line for a total-savings header: a coin icon, a small gap, and a label built
 * from a string resource with the formatted total inserted. The caller passes only the total; the
 * icon, tint, spacing and text style are fixed here.
 */
package com.norvilio.app.ui.cardInfo.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvilio.app.R
import com.norvilio.core.toEuroString
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeBlue

@Composable
fun CardSavingsHeader(
    total: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The row fills the width, so Arrangement.Center centres the icon and label together as
        // one group, and Alignment.Top lines up their tops when their heights differ.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_coin),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp),
                tint = noeBlue
            )
            Spacer(modifier = Modifier.width(6.dp))
            // The total goes through toEuroString and fills the resource string's format argument,
            // so the wording around the amount lives in resources.
            Text(
                text = stringResource(
                    R.string.info_savings_label_total_savings,
                    total.toEuroString()
                ),
                style = MaterialTheme.typography.body1
            )
        }
    }
}

@Preview
@Composable
fun CardSavingsHeaderPreview1() {
    // The theme wrapper makes MaterialTheme.typography.body1 come from the app theme in the
    // preview.
    AlnoRioTheme {
        CardSavingsHeader(853)
    }
}
