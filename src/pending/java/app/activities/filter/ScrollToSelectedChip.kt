package app.activities.filter

import app.excursions.domain.Excursion
import app.excursions.domain.ExcursionWithTrip
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the list to the selected chip when that chip is not visible.
 *
 * @param chips The list of chips and their trips.
 * @param listState The current state of the `LazyList`.
 * @param offset The offset required for scrolling.
 * @param selectedChip The selected `Excursion` object.
 */
class ScrollToSelectedChip(
    private val chips: List<ExcursionWithTrip>,
    private val listState: F.F_2,
    private val offset: Float,
    private val selectedChip: Excursion?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val selectedIndex =
            chips.indexOfFirst { it.excursion.id == selectedChip?.id }

        val visibleItemsInfo =
            (listState
                .h()
                .j as Iterable<*>)
                .map { (it as F.w_2).a }

        // Scrolls only when the selected chip is in the list and no visible item has its index; a
        // missing selection gives -1 and returns.
        if (!(selectedIndex != -1 && !visibleItemsInfo.toIntArray().contains(
                element = selectedIndex
            ))
        )
            return

        // The offset is negated and truncated toward zero, e.g. 12.7 becomes -12.
        listState.f(
            selectedIndex,
            (-offset).toInt()
        )
    }
}
