/*
 * Renders the first address line's validation error as a full-width ErrorMessage, built from the
 * screen state each time it is called.
 */
package com.norvilio.mycard.registercard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.ui_core.components.ErrorMessage

@Suppress("ktlint:standard:function-naming")
internal class RegisterCardAddressLine1ErrorContent(
    private val state: RegisterCardScreenState,
) {
    @Composable
    fun invoke() {
        // listOfNotNull turns a null error into an empty list.
        ErrorMessage(
            modifier = Modifier.fillMaxWidth(),
            listOfNotNull(state.addressLine1Error),
        )
    }
}
