/*
 * Shows a queued message dialog through AppDialog, with the caller's callback removing it from the
 * queue.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvilio.R

/**
 * Dialog of a queued UIComponent.Dialog: its title and description with an OK button; OK and a
 * dismissal both remove it from the head of the queue.
 */
@Composable
fun GenericDialog(
    modifier: Modifier,
    title: String,
    description: String,
    onRemoveHeadFromQueue: () -> Unit,
) {
    // OK and dismissal call the same callback, so the dialog leaves the queue however it is
    // closed.
    AppDialog(
        title = title,
        posButtonTitle = stringResource(R.string.general_button_ok),
        onPosButtonClicked = onRemoveHeadFromQueue,
        onDismissRequest = onRemoveHeadFromQueue,
    ) {
        // The given modifier is applied to the description text, not to the dialog.
        Text(modifier = modifier.padding(horizontal = 16.dp), text = description)
    }
}
