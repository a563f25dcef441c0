/*
 * Acts as a three-argument callback whose mode selects what the two stored values mean: mode 0
 * looks up an excursion by index, mode 1 sets a flag then forwards slug and title, and any other
 * mode hands a failure to BufferedChannel.c.
 */
package app.activities.filter

import app.excursions.domain.Excursion
import app.excursions.domain.ExcursionWithTrip
import app.ui.compose2.MutableState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferedChannel

class ResultHandler(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Always selects mode 2.
     */
    constructor(first: Any?, second: Function1<*, *>) : this(2, first, second)

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val index = p3 as Int
                val item = (first as List<ExcursionWithTrip>).getOrNull(index)
                if (item != null) {
                    val excursion = item.excursion
                    (second as (Excursion) -> Unit).invoke(excursion)
                }
                // The index is returned even when out of range; index 5 on a three-item list skips
                // the callback and still returns 5.
                return index
            }
            // The flag is set before the callback runs, so the callback already sees it true.
            1 -> {
                val slug = p1 as String
                val title = p2 as String
                (second as MutableState<Boolean>).value = true
                (first as (String, String) -> Unit).invoke(slug, title)
                return Unit
            }
            else -> {
                val cause = p1 as Throwable
                val context = p3 as CoroutineContext
                return BufferedChannel.c(second as Function1<*, *>, first, cause, p2, context)
            }
        }
    }
}
