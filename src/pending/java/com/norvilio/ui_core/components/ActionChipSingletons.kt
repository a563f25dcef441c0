/*
 * Holds two shared composable-lambda instances for the ActionChip samples, each built once when
 * the object is first used. Each wraps one of the ActionChipLambda objects and uses the key that
 * the object also passes to traceEventStart.
 */
package com.norvilio.ui_core.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The backquoted name contains a dollar sign and must be written exactly this way to be
 * referenced.
 */
object `ComposableSingletons$ActionChipKt` {
  /* Compiled from 'ActionChip.kt' */
  @Suppress("UNCHECKED_CAST")
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-721466013, false, ActionChipLambda1) as Function2<Composer, Int, Unit>
    /**
     * Only this object may reassign the field.
     */
    private set

  /* Compiled from 'ActionChip.kt' */
  @Suppress("UNCHECKED_CAST")
  internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(1756745051, false, ActionChipLambda2) as Function2<Composer, Int, Unit>
    private set
}
