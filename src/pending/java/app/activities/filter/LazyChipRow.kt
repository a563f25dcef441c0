/*
 * Passes scope.m the item count, a null second argument, a function that maps every index to null,
 * and a ChipItemContent wrapped by g0.l. items is passed as both chips and mutableState, so each
 * index and the indexOf-based padding come from the same list.
 */
package app.activities.filter

import app.excursions.domain.Excursion
import app.excursions.domain.ExcursionWithTrip

class LazyChipRow(
    private val items: List<ExcursionWithTrip>,
    private val mutableState: Float,
    private val string: Function2<Excursion, Boolean, Unit>,
    private val onItemClick: (Excursion) -> Unit,
    private val onItemLongClick: (Excursion) -> Unit,
    private val onItemAction: (ExcursionAction) -> Unit
) : Function1<F.j_2, Unit> {

    override fun invoke(
        scope: F.j_2
    ) {
        scope.m(
            items.size,
            null,
            // The items have no content type.
            { _: Int -> null },
            g0.l(
                true,
                -632812321,
                ChipItemContent(items, items, mutableState, string, onItemClick, onItemLongClick, onItemAction)
            )
        )
    }
}
