package com.norvilio.excursions.ui.visited_excursions.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.norvilio.excursions.R
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * The number of visited excursions above the list, e.g. "4 besuchte Ausflugsziele".
 */
@Composable
fun BridaVikHeader(
    modifier: Modifier = Modifier,
    totalNumber: Int,
) {
    Text(
        text = stringResource(R.string.info_visited_excursions_label_visited_excursions, totalNumber),
        modifier = modifier.fillMaxWidth(),
        color = AlnoRioTheme.colorSystem.text.primary,
        textAlign = TextAlign.Center,
        style = AlnoRioTheme.typography.headlines.graebenbach.h3
    )
}
