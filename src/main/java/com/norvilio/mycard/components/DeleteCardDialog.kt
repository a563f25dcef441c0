/*
 * Asks the user to confirm deleting a card through the shared AppDialog, with localized title,
 * description and button labels. It holds no state of its own. It only passes the caller's index
 * back through onDelete and never closes itself after deleting, so hiding it is left to the
 * caller.
 */
package com.norvilio.mycard.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvilio.mycard.R
import com.norvilio.ui_core.components.AppDialog
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.errorRed

@Composable
fun DeleteCardDialog(
    index: Int,
    onDelete: (Int) -> Unit,
    onDismissRequest: () -> Unit,
) {
    AppDialog(
        title = stringResource(R.string.delete_card_label_title),
        buttonPaddingValues = PaddingValues(horizontal = 20.dp),
        negButtonTitle = stringResource(id = R.string.general_button_cancel),
        posButtonTitle = stringResource(id = R.string.delete_card_button_delete),
        onNegButtonClicked = onDismissRequest,
        onPosButtonClicked = { onDelete(index) },
        fillButtonWidth = true,
        onDismissRequest = onDismissRequest,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.body.base.regular,
            color = AlnoRioTheme.colorSystem.text.primary,
            text = stringResource(R.string.delete_card_label_description),
        )
    }
}

@Preview
@Composable
private fun DeleteCardDialogPreview() {
    AlnoRioTheme {
        DeleteCardDialog(0, {}, {})
    }
}
