/*
 * Keeps one composable lambda that draws a full-width GeneralSettingsRow with a fixed title, the
 * VerifiedUser material icon and a click handler that does nothing.
 */
package com.norvilio.mycard.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

internal object `ComposableSingletons$GeneralSettingsRowKt` {
    internal val `lambda_1`: @Composable () -> Unit = {
        GeneralSettingsRow(
            modifier = Modifier.fillMaxWidth(),
            image = rememberVectorPainter(image = Icons.Default.VerifiedUser),
            title = "Meine Daten",
            onClick = { }
        )
    }
}
