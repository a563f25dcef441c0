/*
 * Suspend callback that, when state.i.b() is false and visibleFlag is true, takes an index from
 * scrollState.e() and passes that chip's excursion to onChipSelected. That branch clears
 * visibleFlag and the other branch sets it, so while b() stays false the calls alternate between
 * selecting and resetting.
 */
package app.activities.filter

import app.excursions.domain.Excursion
import app.excursions.domain.ExcursionWithTrip
import app.logger.LoggerHolder
import kotlinx.coroutines.CoroutineScope

class ChipAutoSelect(
    private val state: F.F_2,
    private val scrollState: Qf.b_2,
    private val chips: List<ExcursionWithTrip>,
    private val onChipSelected: (Excursion) -> Unit,
    private val visibleFlag: Y.d0_2<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (!state.i.b() && visibleFlag.value) {
            visibleFlag.value = false

            // Index of the current item, moving to the next one when it is scrolled past its start.
            val h =
                scrollState.e()?.let {
                    if (it.b() >= 0) {
                        it.a()
                    } else {
                        // For example, a() = 4 gives 5 when b() is -12 and 4 when b() is 0, and a
                        // null e() gives 0.
                        it.a() + 1
                    }
                } ?: 0

            if (chips.isNotEmpty())
                if (h < chips.size) {
                    LoggerHolder.logger.log()
                    val b = h

                    onChipSelected(
                        chips[b].excursion
                    )
                }

        } else { visibleFlag.value = true }
    }
}
