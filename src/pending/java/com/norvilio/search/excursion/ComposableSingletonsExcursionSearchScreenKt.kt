package com.norvilio.search.excursion

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the screen's static composable lambda so it is created only once.
object `ComposableSingletons$ExcursionSearchScreenKt` {
    /**
     * The cast is unchecked because generic types are erased at runtime; false marks the lambda
     * untracked.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        236729815,
        false,
        `ComposableSingletons$ExcursionSearchScreenKt$1`
    ) as Function2<Composer, Int, Unit>
}
