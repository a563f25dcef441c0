/*
 * Suspends until the passed sheet state has hidden; it must be called from a coroutine.
 */
package com.norvilio.mycard.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

//Hide the bottom sheet
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideSheet2(sheetState: SheetState) {
    sheetState.hide()
}
