/*
 * Wraps two shared screen previews, a normal one and an error one, in AlnoRioTheme so both render
 * with the app's theme values.
 */
package com.norvilio.mycard.editcarddata

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.norvilio.ui_core.theme.AlnoRioTheme

@Preview
@Composable
private fun EditCardDataScreenContentPrivatePreview() {
    AlnoRioTheme {
        EditCardDataScreenPreview()
    }
}

/**
 * German-locale preview of the error variant, to check longer translated strings in the layout.
 */
@Preview(locale = "de")
@Composable
private fun EditCardDataScreenContentPrivateErrorPreview() {
    AlnoRioTheme {
        EditCardDataScreenPreviewError()
    }
}
