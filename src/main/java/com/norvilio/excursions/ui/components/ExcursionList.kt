/*
 * Renders a full-size, scrollable vertical list with one padded row per excursion. Detail
 * navigation is passed straight through to each row, while the favorite and locate callbacks are
 * bound to that row's excursion.
 */
package com.norvilio.excursions.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.excursions.domain.Excursion
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun ExcursionList(
    excursions: List<Excursion>,
    navigateToDetailScreen: (String, String, Int) -> Unit,
    onFavoriteClick: (Excursion) -> Unit,
    onLocateClick: ((Excursion) -> Unit)? = null,
    showLocateButton: Boolean = true,
) {
    // Remembered so the scroll position is kept across recompositions when the excursions list
    // changes.
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = listState
    ) {
        // No key is given, so rows are tracked by their position in the list.
        items(excursions) { excursion ->
            ExcursionListItem(
                modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
                excursion = excursion,
                onSelectExcursion = navigateToDetailScreen,
                onFavoriteClick = { onFavoriteClick(excursion) },
                onLocateClick = { onLocateClick?.invoke(excursion) },
                showLocateButton = showLocateButton,
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
fun ExcursionListPreview() {
    AlnoRioTheme {
    }
}
