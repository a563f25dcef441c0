/*
 * Supplies the back, forward and refresh icons of WebViewNavBar, each with a localized content
 * description from string resources. composableLambdaInstance wraps each plain lambda into a
 * (Composer, Int) form. Kotlin runs object initializers in declaration order, so the backtick
 * lambda-N fields must stay above the lambda_N fields that read them.
 */
package com.norvilio.ui_core.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.norvilio.R

// Composable lambdas of WebViewNavBar, created once and reused across recompositions.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$WebViewNavBarKt` {
    /**
     * AutoMirrored arrows flip in right-to-left layouts, so back still points toward the start
     * edge.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBackIos,
            contentDescription = stringResource(R.string.content_description_back)
        )
    }
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowForwardIos,
            contentDescription = stringResource(R.string.content_description_forward)
        )
    }
    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(
            Icons.Default.Refresh,
            contentDescription = stringResource(R.string.content_description_refresh)
        )
    }
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1656289430,
        tracked = false,
        block = `lambda-1`
    ) as (Composer, Int) -> Unit
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -66088996,
        tracked = false,
        block = `lambda-2`
    ) as (Composer, Int) -> Unit
    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 25902050,
        tracked = false,
        block = `lambda-3`
    ) as (Composer, Int) -> Unit
}
