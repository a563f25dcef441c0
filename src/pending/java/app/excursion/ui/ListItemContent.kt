/*
 * Renders one excursion card for a list index, wrapping the select and long-press handlers so that
 * each keeps a remembered wrapper per excursion across recompositions.
 */
package app.excursion.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.selmenix.ui.ExcursionCard
import app.excursions.domain.Excursion

internal class ListItemContent(
    private val items: List<Excursion>,
    private val rowContent: ((Excursion, TripState?, EditExcursionInfo) -> Unit)?,
    private val onSelect: (Excursion) -> Unit,
    private val onLongPress: (Excursion) -> Unit,
    private val enabled: Boolean,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws IndexOutOfBoundsException; scope is not
        // used.
        val item = items[index]

        ExcursionCard(
            modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
            excursion = item,
            rowContent = rowContent,
            onSelect = onSelect.collect(item, 0),
            onLongPress = onLongPress.collect(value = item, kind = 1),
            enabled = enabled,
        )
    }

    // Remembers the callback wrapper for this handler and excursion.
    @Composable
    private fun ((Excursion) -> Unit).collect(value: Excursion, kind: Int): ExcursionCallback =
        remember(this, value) { ExcursionCallback(this, value, kind) }
}
