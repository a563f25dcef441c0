/*
 * Suspends while the sheet state animates the bottom sheet to hidden.
 */
package app.checkout.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun HideSheetCoroutine(sheetState: SheetState) {

    sheetState.hide()

}
