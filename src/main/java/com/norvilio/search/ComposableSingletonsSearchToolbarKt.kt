/*
 * Holds two fixed composable lambdas as singleton fields, so each call site reuses one instance
 * rather than building a new one.
 */
package com.norvilio.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object ComposableSingletonsSearchToolbarKt {
    /**
     * Draws a black back arrow, padded 12dp on the start side, with a localized content
     * description.
     */
    @JvmField
    val lambda1: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.search_toolbar_icon_content_description),
            modifier = Modifier.padding(start = 12.dp),
            tint = Color.Black
        )
    }

    /**
     * Renders SearchToolbar with a bare Modifier, empty text and three no-op callbacks.
     */
    @JvmField
    val lambda2: @Composable (() -> Unit) = {
        SearchToolbar(
            Modifier,
            "",
            {},
            { },
            {}
        )
    }
}
