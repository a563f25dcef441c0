/*
 * Click handler that launches a coroutine in the given scope to hide the sheet, then registers
 * ResetFlagOnError with the sheet state and state holder as its completion handler.
 */
package app.checkout.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class DismissSheetAction(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val stateHolder: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {

    override operator fun invoke() {

        // Both branches hide the same way; kind 0 passes 0 to ResetFlagOnError and any other kind
        // passes 1.
        when (kind) {

            0 -> {

                scope.launch {

                    HideSheetCoroutine(sheetState)

                }.invokeOnCompletion(ResetFlagOnError(sheetState, stateHolder, 0))

            }

            else -> {

                scope.launch {

                    HideSheetCoroutine(sheetState)

                }.invokeOnCompletion(ResetFlagOnError(sheetState, stateHolder, 1))

            }

        }

    }

}
