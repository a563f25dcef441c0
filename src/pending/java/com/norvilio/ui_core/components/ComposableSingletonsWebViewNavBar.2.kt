package com.norvilio.ui_core.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas of WebViewNavBar, created once and reused across recompositions.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$WebViewNavBarKt` {
    /**
     * Keys must stay distinct and unchanged because the composer identifies each lambda's group by
     * its key. The cast gives callers a Unit-returning (Composer, Int) signature.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1656289430,
        tracked = false,
        block = ::webViewNavBarLambda1
    ) as (Composer, Int) -> Unit
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -66088996,
        tracked = false,
        block = ::webViewNavBarLambda2
    ) as (Composer, Int) -> Unit
    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 25902050,
        tracked = false,
        block = ::webViewNavBarLambda3
    ) as (Composer, Int) -> Unit
}
