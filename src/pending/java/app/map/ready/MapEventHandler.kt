/*
 * One callback class serves two unrelated listeners, chosen by the constructor that built it. The
 * first form reacts to a map becoming available by resyncing cluster items. The second reacts to
 * an edited marker label by updating selection state and reporting a matching catalog label. Both
 * forms keep their arguments in the same untyped fields, and invoke casts them back according to
 * kind, so what each field holds depends on which constructor was used.
 */
package app.map.ready

import app.logger.LoggerHolder
import app.map.callbacks.MapCallbacks
import app.clustering.MarkerClusterManager
import app.filters.MapFilter
import app.labels.LabelCatalog
import app.labels.LabelRule
import app.text.input.MapMarkerLabel
import app.cart.ui.ProductItemViews
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MapEventHandler : (Any?) -> Unit {
    /**
     * 0 marks the map form and 1 the label form; any value other than 0 takes the label branch.
     */
    val kind: Int
    val sourceState: MutableState<*>
    val owner: Any
    val handler: Any
    val payload: Any
    val linkedState: MutableState<*>
    val sink: Any

    constructor(
        sourceState: MutableState<*>,
        scope: CoroutineScope,
        items: List<*>,
        filter: MapFilter,
        linkedState: MutableState<*>,
        context: Context,
    ) {
        kind = 0
        this.sourceState = sourceState
        owner = scope
        handler = items
        payload = filter
        this.linkedState = linkedState
        sink = context
    }

    constructor(
        catalog: LabelCatalog,
        onSelect: (Any) -> Unit,
        suggestionState: MutableState<*>,
        queryState: MutableState<*>,
        selectionState: MutableState<*>,
        compositionState: MutableState<*>,
    ) {
        kind = 1
        owner = catalog
        handler = onSelect
        sourceState = suggestionState
        linkedState = queryState
        payload = selectionState
        sink = compositionState
    }

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val map = it as MapCallbacks
                LoggerHolder.logger.log()
                // Nothing is launched while no cluster manager has been stored in sourceState yet.
                val clusterManager = sourceState.value as MarkerClusterManager?
                if (clusterManager != null) {
                    val scope = owner as CoroutineScope
                    scope.launch {
                        syncClusterItems(map, clusterManager, handler as List<*>, payload as MapFilter, linkedState, scope, sink as Context)
                    }
                }
            }
            else -> {
                val newValue = it as MapMarkerLabel
                val text = newValue.content.text
                val rule = sourceState.value as LabelRule?
                val ok = ProductItemViews.matchesQuery(rule, linkedState.value as String, text)
                if (text == linkedState.value as String || ok) {
                    (payload as MutableState<Any?>).value = newValue.selection
                    (sink as MutableState<Any?>).value = newValue.composition
                }
                if (ok) {
                    // Only a match triggers the catalog lookup, and a label the catalog cannot
                    // find means onSelect is not called.
                    val label = (owner as LabelCatalog).findLabel(text)
                    if (label != null) (handler as (Any) -> Unit).invoke(label)
                }
            }
        }
    }
}
