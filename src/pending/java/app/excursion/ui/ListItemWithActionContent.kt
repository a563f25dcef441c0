/*
 * Renders one excursion card from an excursion-and-trip entry at a list index, passing the entry's
 * trip state to the card and wrapping the select and long-press handlers so that each keeps a
 * remembered wrapper per entry.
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
import app.excursions.domain.ExcursionWithTrip

internal class ListItemWithActionContent(
    private val items: List<ExcursionWithTrip>,
    private val rowContent: ((Excursion, TripState?, EditExcursionInfo) -> Unit)?,
    private val onSelect: (Excursion) -> Unit,
    private val onLongPress: (Excursion) -> Unit,
    private val onAction: ((Excursion) -> Unit)?,
    private val enabled: Boolean,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The card shows the inner excursion, but the handler wrappers are keyed on the whole
        // entry, so an entry that is not equal to the previous one gives new wrappers even around
        // the same excursion.
        val excursion = item.excursion

        ExcursionCard(
            modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
            excursion = excursion,
            rowContent = rowContent,
            tripState = item.tripState,
            onSelect = onSelect.collect(item, 0),
            onLongPress = onLongPress.collect(item, 1),
            onAction = onAction,
            enabled = enabled,
        )
    }

    // Remembers the callback wrapper for this handler and list entry.
    @Composable
    private fun ((Excursion) -> Unit).collect(
        item: ExcursionWithTrip,
        kind: Int,
    ): LocationInteractor =
        remember(this, item) { LocationInteractor(this, item, kind) }
}
