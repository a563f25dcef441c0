/*
 * Draws the filter bar for the item at a lazy list index. It marks the item selected when its
 * order equals the current selection's order; with a null selection, no item is marked.
 */
package app.activities.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.content.ExcursionFilter
import app.content.NetworkState

class OptionListLambda(
    val items: List<ExcursionFilter>,
    val selection: ExcursionFilter?,
    val option: NetworkState,
    val onSelect: (ExcursionFilter?) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        val item = items[p2]
        val isSelected = selection?.order == item.order
        ExcursionFilterBar(option = item, selection = selection, isSelected = isSelected, state = option, onSelect = onSelect)
    }
}
