/*
 * Draws one bordered card row that shows a season heading and a count of visited excursions on the
 * left, with a fixed-size play icon on the right. Both numbers are shown only as format arguments
 * to string resources, and the item holds no state of its own.
 */
package com.norvilio.excursions.ui.visited_excursions.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.excursions.R
import com.norvilio.ui_core.components.RoundedIcon
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.secondaryE

@Composable
internal fun BridaVikOverviewListItem(
    season: String,
    bridaVikCount: Int,
) {
    // Plain Int that is turned into dp twice, so changing it alters both the row's inner padding
    // and the icon's image padding together.
    val padding = 10

    // The border uses secondaryE, the same colour as the icon background, so the two stay matched.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(1.dp, secondaryE),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all width left after the 6dp spacer and the 35dp
            // icon, so long text wraps instead of pushing the icon out of the row.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The season string is inserted as the format argument of the header resource.
                Text(
                    text = stringResource(id = R.string.info_visited_excursions_label_header, season),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.h4
                )
                // The count is passed as an Int format argument.
                Text(
                    text = stringResource(R.string.info_visited_excursions_label_visited_excursions, bridaVikCount),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.body1,
                )
            }
            Spacer(modifier = Modifier.width(6.dp))
            RoundedIcon(
                imageResId = R.drawable.ic_play,
                modifier = Modifier.size(35.dp),
                backgroundColor = secondaryE,
                imagePadding = padding.dp,
            )
        }
    }
}

@Preview
@Composable
fun BridaVikOverviewListItemPreview() {
    AlnoRioTheme {
        // Wraps the item in the app theme so its MaterialTheme typography is available in the
        // preview.
        BridaVikOverviewListItem(season = "2023/24", 4)
    }
}
