/*
 * Drives a paged list of purchases and receipt downloads for one screen. UI events enter through
 * onTriggerEvent. List loads go through loadInvoicePage, which writes each result into the shared
 * state flow. Download results pass through DownloadReceiptCollector. Both paths turn errors into
 * a snackbar side effect, using the server's message for ApiErrorException and a generic string
 * resource otherwise. listState gates paging: only IDLE lets the next page load, and
 * loadInvoicePage sets LOADING before it fetches.
 */
package com.norvilio.mycard.purchases.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvilio.core.DataState2
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.mycard.R
import com.norvilio.mycard.interactors.DownloadPurchaseReceipt
import com.norvilio.mycard.interactors.GetPurchasesPage
import com.norvilio.mycard.purchases.list.PurchasesListScreenSideEffect.DownloadInvoiceReceipt
import com.norvilio.mycard.purchases.list.PurchasesListScreenSideEffect.ShowErrorSnackbar
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PurchasesListViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getPurchasesPage: GetPurchasesPage,
    private val downloadPurchaseReceipt: DownloadPurchaseReceipt,
) : ViewModel() {
    /**
     * Single source of screen state; every change goes through update, so coroutines running at
     * once do not overwrite each other's copy.
     */
    private val _state: MutableStateFlow<PurchasesListScreenState> =
        MutableStateFlow(PurchasesListScreenState())
    val state: StateFlow<PurchasesListScreenState> = _state.asStateFlow()

    /**
     * Has no replay and no buffer: emit suspends until collectors take the event, and an event
     * sent while nothing collects is dropped rather than kept.
     */
    private val _sideEffect = MutableSharedFlow<PurchasesListScreenSideEffect>()
    val sideEffect: SharedFlow<PurchasesListScreenSideEffect> = _sideEffect.asSharedFlow()

    init {
        // The first page loads as soon as the view model is created, replacing any list.
        viewModelScope.launch {
            loadInvoicePage(0, true)
        }
    }

    fun onTriggerEvent(event: PurchasesListScreenEvents) {
        when (event) {
            PurchasesListScreenEvents.LoadNextPage -> {
                val currentState = state.value
                // Checking listState before launching skips the request while a page is loading,
                // after an error, or once a short page has marked the end.
                if (currentState.listState == ListState.IDLE) {
                    viewModelScope.launch {
                        // For example, after page 2 loads, currentPageLoaded is 2, so page 3 is
                        // requested and appended.
                        loadInvoicePage(currentState.currentPageLoaded + 1)
                    }

                }
            }

            PurchasesListScreenEvents.Refresh -> {
                // Refresh is not gated on listState; it reloads page 0 and replaces the list.
                viewModelScope.launch {
                    loadInvoicePage(0, true)
                }
            }

            is PurchasesListScreenEvents.DownloadPurchaseReceipt -> {
                downloadPurchaseReceipt(event.purchase.id)
            }
        }
    }

    private fun downloadPurchaseReceipt(id: String) {
        viewModelScope.launch {
            // Each call collects its own flow in a fresh coroutine, so several downloads can run
            // at once.
            downloadPurchaseReceipt.execute(id).collect(DownloadReceiptCollector())
        }
    }

    private inner class DownloadReceiptCollector : FlowCollector<DataState2<String>> {
        override suspend fun emit(value: DataState2<String>) {
            when (value) {
                is DataState2.Data -> {
                    // The downloaded value goes to the UI as a one-shot effect rather than being
                    // stored in state.
                    _sideEffect.emit(
                        DownloadInvoiceReceipt(
                            value.data
                        )
                    )
                }

                is DataState2.Error -> {
                    // A failed download also sets listState to ERROR, so LoadNextPage stays
                    // inactive until a Refresh loads successfully.
                    _state.update {
                        it.copy(listState = ListState.ERROR)
                    }
                    val exception = value.exception
                    if (exception is ApiErrorException) {
                        _sideEffect.emit(
                            ShowErrorSnackbar(
                                exception.errorObj.message
                            )
                        )
                    } else {
                        _sideEffect.emit(
                            ShowErrorSnackbar(
                                TextConfig.Resource(R.string.general_error_label_description)
                            )
                        )
                    }
                }

                is DataState2.Loading -> {
                    // Download progress shares the same progressBarState as list loading.
                    _state.update {
                        it.copy(progressBarState = value.progressBarState)
                    }
                }
            }
        }
    }

    private suspend fun loadInvoicePage(
        page: Int,
        reset: Boolean = false,
    ) {
        // Set before fetching, so repeat LoadNextPage events are ignored while this page is in
        // flight.
        _state.update {
            it.copy(listState = ListState.LOADING)
        }
        getPurchasesPage.execute(page)
            .collect {
                when (it) {
                    is DataState2.Data -> {
                        _state.update { current ->
                            current.copy(
                                purchases = if (reset) {
                                    it.data
                                } else {
                                    current.purchases + it.data
                                },
                                currentPageLoaded = page,
                                listState = if (it.data.size != 10) {
                                    ListState.PAGINATION_EXHAUST
                                } else ListState.IDLE
                            )
                        }
                    }

                    is DataState2.Loading -> {
                        _state.update { current ->
                            current.copy(progressBarState = it.progressBarState)
                        }
                    }

                    is DataState2.Error -> {
                        // Here purchases and currentPageLoaded keep the last good page; only
                        // listState changes.
                        _state.update { current ->
                            current.copy(listState = ListState.ERROR)
                        }
                        val exception = it.exception
                        if (exception is ApiErrorException) {
                            _sideEffect.emit(
                                ShowErrorSnackbar(
                                    exception.errorObj.message
                                )
                            )
                        } else {
                            _sideEffect.emit(
                                ShowErrorSnackbar(
                                    TextConfig.Resource(R.string.general_error_label_description)
                                )
                            )
                        }
                    }
                }
            }
    }
}
