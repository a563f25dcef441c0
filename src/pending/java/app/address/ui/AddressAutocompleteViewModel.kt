/*
 * Keeps the autocomplete sheet's state in flows, starts its background work when it is
 * constructed, and hands the chosen address back through navigator. Construction wraps a text
 * field config in a SheetState, and the sheet's textFlow becomes queryStateFlow. One coroutine
 * passes that flow through a QueryDebouncer to a callback bound to this view model, and a second
 * coroutine runs StartupJob. completeWithResult is called later to set the result under
 * "AddressDetails" and possibly fire the dismiss handler.
 */
package app.address.ui

import analytics.CountryEvent
import analytics.EventReporter
import analytics.ReportEventJob
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.brainbehind.AlnoRio.R
import data.AddressFieldRepository
import elements.SheetState
import elements.TextFieldConfig
import forms.Callbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timing.QueryDebouncer

class AddressAutocompleteViewModel(
    args: ViewModelArgs,
    @JvmField val navigator: AddressResultListener,
    @JvmField val addressFieldRepository: AddressFieldRepository?,
    @JvmField val autocompleteArgs: AutocompleteArgs,
    eventReporter: EventReporter,
    application: Application
) : AndroidViewModel(application) {

    @JvmField
    val addressState: MutableStateFlow<AddressUiState?>
    @JvmField
    val loading: MutableStateFlow<Boolean>
    /**
     * Null until a Result is stored. While it is null, completeWithResult sets no result from it.
     */
    @JvmField
    val addressResult: MutableStateFlow<Result<AddressUiState>?>
    @JvmField
    val textFieldConfig: TextFieldConfig
    @JvmField
    val sheetState: SheetState
    @JvmField
    val queryStateFlow: StateFlow<*>

    init {
        addressState = MutableStateFlow<AddressUiState?>(null)
        loading = MutableStateFlow(false)
        addressResult = MutableStateFlow<Result<AddressUiState>?>(null)
        val mutableStateFlow = MutableStateFlow<String?>(null)
        textFieldConfig = TextFieldConfig(R.string.stripe_address_label_address, 0, 0, mutableStateFlow, 6)
        sheetState = SheetState(textFieldConfig, false, null, null, 14)
        // The query watcher reads the sheet's own text flow, so it sees whatever text the sheet
        // exposes.
        queryStateFlow = sheetState.textFlow

        // Watches the query text and reports queries that pass the debouncer
        val debouncer = QueryDebouncer()
        val onValidQuery = Callbacks(this, 26)
        viewModelScope.launch(
            block = QueryWatchJob(queryStateFlow, debouncer, onValidQuery, null) as suspend CoroutineScope.() -> Unit
        )
        viewModelScope.launch(block = StartupJob(this, null) as suspend CoroutineScope.() -> Unit)

        val initialValue = autocompleteArgs.country
        // The country event is sent only when the args carry a country. It runs in a new scope
        // built on the reporter's workContext, not in viewModelScope.
        if (initialValue != null) {
            val similarity = CountryEvent(initialValue)
            CoroutineScope(eventReporter.workContext).launch(
                block = ReportEventJob(eventReporter, similarity, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    /**
     * A non-null argument wins. Otherwise addressResult decides: success forwards its value,
     * failure sends null, and a null addressResult sets nothing. The dismissal check below runs in
     * every case.
     */
    fun completeWithResult(addressUiState: AddressUiState?) {
        if (addressUiState != null) {
            navigator.setResult(addressUiState, "AddressDetails")
        } else {
            val result = addressResult.value
            if (result != null) {
                val obj = result.getOrNull()
                if (result.exceptionOrNull() == null) {
                    navigator.setResult(obj, "AddressDetails")
                } else {
                    navigator.setResult(null, "AddressDetails")
                }
            }
        }

        val config = navigator.navController
        // DISMISSED reaches onDismiss only when a navController exists, its u() returns false and
        // a handler is set.
        if (config != null && !config.u()) {
            val event = ScreenResult.DISMISSED
            val handler = navigator.onDismiss
            if (handler != null) {
                handler.invoke(event)
            }
        }
    }
}
