/*
 * Keeps the purchases screen state in a read-only StateFlow and one-off events in a SharedFlow,
 * and loads pages of purchases. Creating it starts loading page 0 with reset in viewModelScope,
 * the same call RefreshPurchases makes. Each loadPage first marks the list LOADING, then collects
 * the page flow into a ResultCollector given the reset flag and page number.
 */
package app.purchases

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.flow.LoadCardsPageFlow
import app.cards.flow.PageApiHolder
import app.cards.flow.PurchasesPageInteractor
import app.content.Idle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PurchasesViewModel(
    savedStateHandle: SavedStateHandle,
    val getPurchasesPage: PurchasesPageInteractor,
    val downloadPurchaseReceipt: PageApiHolder
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        PurchasesListState(
            Idle,
            listOf(),
            -1,
            ListState.LOADING,
            null
        )
    )

    val state: StateFlow<PurchasesListState> = mutableState.asStateFlow()
    /**
     * With no replay or extra buffer, an event emitted while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<PurchasesEvent>()
    val events: SharedFlow<PurchasesEvent> = mutableEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            loadPage(0, true)
        }
    }

    suspend fun loadPage(page: Int, reset: Boolean) {
        mutableState.update { it.copy(listState = ListState.LOADING) }
        flow(LoadCardsPageFlow(getPurchasesPage, page)).collect(ResultCollector(this, reset, page))
    }
}
