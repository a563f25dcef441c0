/*
 * Launches an effect keyed on Unit, so it runs once when this composable enters composition.
 */
package com.norvilio.auth.ui.prelogin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun PreLoginContentEffect() {
    LaunchedEffect(Unit) {
    }
}
