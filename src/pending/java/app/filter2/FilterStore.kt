/*
 * Holds the filter screen's state as flows: a status flow starting at Idle and a FilterOptions
 * flow seeded with empty defaults. Building the store starts a startup coroutine in the injected
 * scope and a collector that applies the combined trip and selected-stays feature flags.
 * buildState gives callers a FilterStateHolder that shares filterStateFlow and carries a
 * FilterAction bound to this store. Both coroutines run in the scope passed in, because the class
 * delegates CoroutineScope to it.
 */
package app.filter2

import app.content.Idle
import app.content.SelectedStaysFlag
import app.content.TripFeatureFlag
import app.excursion.ServiceHolder
import app.excursions.domain.FilterOptions
import app.filter.TripFilterOptions
import app.flow.FlagFlows
import app.ui.compose.SelectorFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class FilterStore(
    val getFilterOptions: ServiceHolder,
    getTripFeatureFlag: TripFeatureFlag,
    getSelectedStaysFlag: SelectedStaysFlag,
    val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

    /**
     * mutex starts unlocked, while lockedMutex starts locked, so any lock() on lockedMutex
     * suspends until something calls unlock() on it.
     */
    val mutex = Mutex(locked = false)
    val lockedMutex = Mutex(locked = true)

    val statusFlow = MutableStateFlow(Idle)

    /**
     * Holds empty lists and sets, two nulls, fixed booleans and TripFilterOptions(false) until a
     * new value is set; readers of the StateFlow see this value first.
     */
    val filterStateFlow = MutableStateFlow(
        FilterOptions(
            emptyList(),
            emptySet(),
            emptyList(),
            emptySet(),
            emptyList(),
            emptySet(),
            null,
            null,
            false,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            TripFilterOptions(false)
        )
    )

    init {
        // Must stay below the property declarations, because initializers and init blocks run in
        // source order, and the startup block receives this store.
        launch(block = FilterStoreStartup(this, null))
        // combine emits nothing until both mapped flag flows have emitted once, then emits the
        // latest pair again whenever either flow changes.
        val tripFeatureFlow = FlagFlows.map(getTripFeatureFlag.source.flow, SelectorFunction(4))
        val selectedStaysSource = getSelectedStaysFlag.source
        val staysSelector = SelectorFunction(3)
        // Both feature flags feed one collector running in this store's scope.
        combine(tripFeatureFlow, FlagFlows.map(selectedStaysSource.flow, staysSelector), FeatureFlagsCombiner.INSTANCE)
            .onEach(ApplyFeatureFlags(this, null))
            .launchIn(this)
    }

    /**
     * apply runs block with the new holder as receiver and returns that holder, so each call
     * yields a fresh holder over the same shared filterStateFlow.
     */
    fun buildState(block: FilterStateHolder.() -> Unit): FilterStateHolder {
        return FilterStateHolder(
            store = filterStateFlow,
            action = FilterAction(this, null)
        ).apply(block)
    }
}
