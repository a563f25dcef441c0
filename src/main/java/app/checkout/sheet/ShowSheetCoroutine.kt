package app.checkout.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

// Hides the sheet as well; used by the second sheet variant.
@OptIn(ExperimentalMaterial3Api::class)
suspend fun ShowSheetCoroutine(sheetState: SheetState) {

    // Calls hide, not show, so either kind ends with the sheet closed.
    sheetState.hide()

}
