/*
 * One-off effects the screen emits: an error snackbar carrying text, or navigation to MyCards.
 */
package com.norvilio.mycard.telneno

import com.norvilio.core.TextConfig

sealed class TelneNoScreenSideEffect {

    data class ShowErrorSnackbar(
        val textConfig: TextConfig
    ) : TelneNoScreenSideEffect()

    data object NavigateToMyCards : TelneNoScreenSideEffect()

}
