/*
 * Shows one place suggestion as a full-width tappable row with its fullText. A tap anywhere in the
 * row passes that same suggestion object back through onSelectedLocation.
 */
package com.norvilio.search.location

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvilio.search.R
import com.norvilio.search.location.domain.PlaceSuggestion
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun LocationSearchResultItemRow(
    item: PlaceSuggestion,
    onSelectedLocation: (PlaceSuggestion) -> Unit
) {
    // The clickable sits on the outer Box, not the padded Row, so the tap target spans the full
    // width, including the padding around the text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onSelectedLocation(item)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The padding is applied inside the clickable area, so tapping the 15dp and 8dp margins
        // still selects the item.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // The colour comes from a fixed resource rather than the theme's content colour, so it
            // does not change with theme colour settings.
            Text(
                text = item.fullText,
                color = colorResource(id = R.color.black),
                style = MaterialTheme.typography.h4,
                textAlign = TextAlign.Start
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun LocationSearchResultItemRowPreview() {
    AlnoRioTheme {}
}
