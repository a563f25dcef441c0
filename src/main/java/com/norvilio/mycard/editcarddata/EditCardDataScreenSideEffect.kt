/*
 * One-off effects the edit-card-data screen emits: go to my cards, or show an error snackbar with
 * text.
 */
package com.norvilio.mycard.editcarddata

import com.norvilio.core.TextConfig

sealed class EditCardDataScreenSideEffect {
    data object NavigateToMyCards : EditCardDataScreenSideEffect()
    data class ShowErrorSnackbar(
        val textConfig: TextConfig,
    ) : EditCardDataScreenSideEffect()
}
