/*
 * Reorder-screen side effect: an error snackbar whose text comes from a TextConfig.
 */
package com.norvilio.mycard.reorder

import com.norvilio.core.TextConfig

sealed class ReorderCardsScreenSideEffect {
    data class ShowErrorSnackbar(val textConfig: TextConfig): ReorderCardsScreenSideEffect()
}
