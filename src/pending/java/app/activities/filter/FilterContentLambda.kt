/*
 * Renders one of several composable bodies chosen by kind, reading data, extra and handler through
 * unchecked casts specific to that kind. Kinds 0, 1, 3, 4 and the fallback draw a list row for the
 * index passed as the second argument: a filter category, an excursion card, a card pair, a
 * voucher or card section, or a purchase item. Kind 2 instead takes an AnimatedContentScope and a
 * back stack entry and shows that destination's content. The secondary constructor builds the kind
 * 5 purchase list row, which the else branch handles.
 */
package app.activities.filter

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.excursions.domain.Excursion
import app.excursions.domain.ExcursionCategory
import app.excursions.domain.FilterOptions

/**
 * The fields are untyped, and each kind expects specific types in them; a mismatch fails with a
 * ClassCastException during composition.
 */
class FilterContentLambda(
    val kind: Int,
    val data: Any,
    val extra: Any?,
    val handler: Any?,
) : @Composable (Any?, Any?) -> Unit {
    /**
     * list becomes data, onRemove becomes extra and onSelect becomes handler. In the else branch,
     * extra serves as the download callback for PurchaseItem rows.
     */
    constructor(
        onSelect: Function1<*, Unit>,
        onRemove: Function1<*, Unit>,
        list: List<*>,
    ) : this(
        kind = 5,
        data = list,
        extra = onRemove,
        handler = onSelect,
    )

    @Composable
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val index = p2 as Int
                val categories = data as List<ExcursionCategory>
                val item = categories[index]
                val onSelect = handler as (ExcursionCategory) -> Unit
                val modifier = Modifier.padding(5.dp)
                // The icon variant depends on whether this category's id is among the selected ids
                // of the FilterOptions held in extra.
                val drawableId = getFilterIconRes(item.idType, item.id in (extra as FilterOptions).selectedCategoryIds)
                FilterItem(modifier, item, onSelect, drawableId = drawableId, text = item.title, isEnabled = true)
                return
            }
            1 -> {
                val index = p2 as Int
                val excursion = (data as List<Excursion>)[index]
                val onClick = extra as (Any?, Any?, Any?, Any?) -> Unit
                ExcursionCard(
                    excursion = excursion,
                    onClick = { a: Any?, b: Any?, c: Any? -> onClick(a, b, c, null) },
                    isCompact = false,
                    isLoading = false,
                )
                // lastIndex is taken from the ExcursionListState in handler rather than from data,
                // so if the two lists differ in length, the spacing follows the state.
                if (index != (handler as ExcursionListState).excursions.lastIndex) {
                    Spacer(modifier = Modifier.height(LocalSpacing.current.lg))
                }
                return
            }
            2 -> {
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry?
                // Unless a back gesture is running, only show the entry if it is still among the visible ones
                val current = if (!(extra as MutableState<Boolean>).value) {
                    (handler as State<List<NavBackStackEntry>>).value.lastOrNull { it == entry }
                } else {
                    entry
                }
                // A null result, for an entry no longer in the visible list, renders nothing.
                if (current != null) {
                    // The destination's content runs inside this entry's owners and saved state
                    // from the SaveableStateHolder, and receives the animation scope.
                    current.LocalOwnersProvider(data as SaveableStateHolder) {
                        (current.destination as ComposeNavigator.Destination).content(scope, current)
                    }
                }
                return
            }
            3 -> {
                val index = p2 as Int
                val item = (data as List<*>)[index] as CardPair
                val state = extra as CardListState
                val isSelected = item in state.selected
                // Expansion is keyed by the card number as text, while selection compares the
                // whole CardPair.
                val isExpanded = item.card.number.toString() in state.expanded
                val onClick = handler as (Any) -> Unit
                val onItemClick = { onClick(item) }
                // The adapter is remembered per onClick so it stays the same across
                // recompositions; kind 6 wraps a CardPair in PurchaseClicked.
                val onPurchase = remember(onClick) { SelectionAdapter(6, onClick) }
                CardItem(Modifier.fillMaxWidth(), item, isSelected, isExpanded, onItemClick, onPurchase)
                if (index != state.cards.lastIndex) {
                    Spacer(modifier = Modifier.height(LocalSpacing.current.md))
                }
                return
            }
            4 -> {
                val index = p2 as Int
                val item = (data as List<*>)[index] as VoucherOrCard
                val onDownload = handler as (Any) -> Unit
                // Kind 7 turns the String it receives into DownloadClicked for handler.
                val onBrCardClick = remember(onDownload) { SelectionAdapter(7, onDownload) }
                VoucherOrCardSection(modifier = Modifier.fillMaxWidth(), voucherOrCard = item, onDownloadClick = extra as () -> Unit, onBrCardClick = onBrCardClick)
                // Unlike kinds 1 and 3, every row gets this spacer, including the last.
                Spacer(modifier = Modifier.height(LocalSpacing.current.sm))
                return
            }
            else -> {
                val index = p2 as Int
                val onClick = handler as (Any) -> Unit
                // Only PurchaseItem rows read extra, using it as their download callback.
                when (val item = (data as List<*>)[index] as PurchaseListItem) {
                    is LegacyItem -> {
                        LegacyPurchaseItemCard(Modifier.fillMaxWidth(), item, { onClick(item) })
                    }
                    is PurchaseItem -> {
                        val onDownload = extra as (Any) -> Unit
                        PurchaseItemCard(modifier = Modifier.fillMaxWidth(), item = item, onClick = { onClick(item) }, onDownload = { onDownload(item) })
                    }
                }
                return
            }
        }
    }
}
