/*
 * Shows the checkout's payment-failure dialog on top of the shared AppDialog, with a localized
 * title, one positive button and a centered description. The button and any dismiss request both
 * call onDismiss, which defaults to a no-op. A preview draws the dialog inside the app theme.
 */
package com.norvilio.shop.ui.checkout.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.shop.R
import com.norvilio.ui_core.components.AppDialog
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun PaymentFailedDialog(onDismiss: () -> Unit = {}) {
    AppDialog(
        title = stringResource(id = R.string.checkout_error_label_title),
        posButtonTitle = stringResource(R.string.checkout_error_button_title),
        onPosButtonClicked = remember(onDismiss) {
            { onDismiss() }
        },
        onDismissRequest = onDismiss,
    ) {
        Text(
            text = stringResource(R.string.checkout_error_label_description),
            modifier = Modifier.padding(horizontal = 15.dp),
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
fun PaymentFailedDialogPreview() {
    AlnoRioTheme {
        // With the default no-op onDismiss, the button and dismissal do nothing in the preview.
        PaymentFailedDialog()
    }
}
