/*
 * Shows the settings rows for one card inside a bottom sheet: sort, share and delete. Each row's
 * click starts a hide in the caller's sheetScope. The job's completion handler then calls the
 * matching callback and writes false to the caller-owned showSettingsBottomSheet flag. The
 * sheetState and flag are shared with the caller, so they must be the same objects that drive the
 * sheet.
 */
package com.norvilio.mycard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource

import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.mycard.R
import com.norvilio.ui_core.theme.AlnoRioTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content of the card settings bottom sheet: each action hides the sheet first,
// then runs and closes the sheet once it is no longer visible.
@OptIn(ExperimentalMaterial3Api::class)
class AlnoRioViewBottomSheetContent(
    private val sheetScope: CoroutineScope,
    private val sheetState: SheetState,
    private val onReorderCards: () -> Unit,
    private val card: AlnoRio,
    private val onShareCard: (AlnoRio) -> Unit,
    private val onRemoveCardClicked: (Int) -> Unit,
    private val showSettingsBottomSheet: MutableState<Boolean>,
) {
    /**
     * Declared as an operator extension on ColumnScope, so an instance is called like a function
     * from inside a column's content lambda.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg)
                    .padding(bottom = AlnoRioTheme.spacings.lg),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BottomSheetSettingsRow(
                modifier = Modifier.fillMaxWidth(),
                painter = rememberVectorPainter(image = Icons.Default.SwapHoriz),
                title = stringResource(id = R.string.my_cards_sheet_label_sort),
                onClick = {
                    sheetScope
                        .launch {
                            // hide() suspends until the sheet animation finishes.
                            // invokeOnCompletion runs when the job ends, even if it was cancelled,
                            // so the callback fires either way.
                            sheetState.hide()
                        }.invokeOnCompletion {
                            onReorderCards()
                            // Clears the flag only when the sheet really ended hidden. If the hide
                            // was interrupted and the sheet is still visible, the flag stays true
                            // and the sheet stays open.
                            if (!sheetState.isVisible) {
                                showSettingsBottomSheet.value = false
                            }
                        }
                },
            )
            // The share row appears only for a valid card with a non-null person. Otherwise the
            // sheet holds just the sort and delete rows.
            if (card.isValid && card.person != null) {
                BottomSheetSettingsRow(
                    modifier = Modifier.fillMaxWidth(),
                    painter = rememberVectorPainter(image = Icons.Default.Share),
                    title = stringResource(id = R.string.my_cards_sheet_label_share),
                    onClick = {
                        sheetScope
                            .launch {
                                sheetState.hide()
                            }.invokeOnCompletion {
                                onShareCard(card)
                                if (!sheetState.isVisible) {
                                    showSettingsBottomSheet.value = false
                                }
                            }
                    },
                )
            }

            BottomSheetSettingsRow(
                modifier = Modifier.fillMaxWidth(),
                painter = rememberVectorPainter(image = Icons.Default.Delete),
                title = stringResource(id = R.string.my_cards_sheet_label_delete),
                onClick = {
                    sheetScope
                        .launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            // Only the card's id is passed here, while share receives the whole
                            // card.
                            onRemoveCardClicked(card.id)
                            if (!sheetState.isVisible) {
                                showSettingsBottomSheet.value = false
                            }
                        }
                },
            )
        }
    }
}
