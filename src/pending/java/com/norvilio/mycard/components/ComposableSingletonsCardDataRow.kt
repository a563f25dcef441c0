/*
 * Keeps one composable lambda that shows a CardDataRow with a hard-coded title and value.
 */
package com.norvilio.mycard.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$CardDataRowKt` {
    internal val `lambda_1`: @Composable () -> Unit = {
        CardDataRow(title = "Card-Id:", desc = "0387563925")
    }
}
