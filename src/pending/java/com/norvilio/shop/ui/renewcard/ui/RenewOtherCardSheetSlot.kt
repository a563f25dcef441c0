/*
 * Places the renew-other-card sheet content in a column at full width. It passes the renew-other
 * slice of the screen state to that content and forwards its events unchanged to the screen
 * callback.
 */
package com.norvilio.shop.ui.renewcard.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
private fun ColumnScope.RenewOtherCardSheetSlot(
    state: RenewCardScreenDataState,
    onTriggerEvent: (RenewCardScreenEvents) -> Unit,
) {
    // One large spacing value pads the left, right and bottom edges, while the top gets no
    // padding.
    val bottomPadding = AlnoRioTheme.spacings.lg
    RenewOtherCardSheetContent(
        data = state.renewOtherDataState,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = bottomPadding)
                .padding(bottom = bottomPadding),
        onTriggerEvent = { onTriggerEvent(it) },
    )
}
