/*
 * Holds every argument for FilterSheetContent and, when invoked inside a column, passes them on
 * unchanged with a full-width modifier. This lets the whole sheet body travel as a single
 * ColumnScope content lambda.
 */
package app.activities.filter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.excursions.domain.FilterOptions
import app.selmenix.ui.FilterSheetContent

/**
 * The ColumnScope receiver is not used by the call, and the callbacks are stored as given, so the
 * sheet invokes the same function instances the creator supplied.
 */
class ModalSheetContent(
    val state: FilterOptions,
    val visible: Boolean,
    val onItemSelected: (FilterItem) -> Unit,
    val onSearchChanged: (String) -> Unit,
    val onYearChanged: (Int) -> Unit,
    val onDateChanged: (Long?) -> Unit,
    val onTextChanged: (String) -> Unit,
    val onBooleanChanged: (Boolean) -> Unit,
    val onListChanged: (FilterItem) -> Unit,
    val onRangeChanged: (ClosedFloatingPointRange<Float>) -> Unit,
    val onReset: (Any?) -> Unit,
    val onApply: (Any?) -> Unit,
    val onCancel: (Any?) -> Unit,
    val onOpen: (Any?) -> Unit,
    val onChipRemoved: (FilterItem) -> Unit,
    val onSelectAll: (Any?) -> Unit,
    val onClearAll: (Any?) -> Unit,
    val content: @Composable () -> Unit,
    val onSheetStateChanged: (Boolean) -> Unit,
    val onShown: () -> Unit,
    val onHidden: () -> Unit,
    val onPreview: () -> Unit,
    val onBack: () -> Unit,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        // Arguments are passed by name, so the order of the fields here does not affect which
        // callback each sheet parameter receives.
        FilterSheetContent(state = state, visible = visible, modifier = Modifier.fillMaxWidth(), onItemSelected = onItemSelected, onSearchChanged = onSearchChanged, onYearChanged = onYearChanged, onDateChanged = onDateChanged, onTextChanged = onTextChanged, onBooleanChanged = onBooleanChanged, onListChanged = onListChanged, onRangeChanged = onRangeChanged, onReset = onReset, onApply = onApply, onCancel = onCancel, onOpen = onOpen, onChipRemoved = onChipRemoved, onSelectAll = onSelectAll, onClearAll = onClearAll, content = content, onSheetStateChanged = onSheetStateChanged, onShown = onShown, onHidden = onHidden, onPreview = onPreview, onBack = onBack, onConfirm = onConfirm, onDismiss = onDismiss)
    }

}
