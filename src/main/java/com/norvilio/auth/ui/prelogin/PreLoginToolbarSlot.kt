/*
 * Draws the given toolbar composable, or nothing when it is null.
 */
package com.norvilio.auth.ui.prelogin

import androidx.compose.runtime.Composable

@Composable
internal fun PreLoginToolbarSlot(toolbar: ((@Composable () -> Unit)?)) {
    toolbar?.invoke()
}
