/*
 * Holds the three toolbar composable-lambda instances: one RowScope block that draws nothing and
 * two toolbar samples. Each is created once when the object is initialised, with a key that
 * matches the trace key of the object it wraps.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The RowScope field's type takes three parameters, while the other two take two.
 */
object `ComposableSingletons$AppToolbarKt` {
  /* Compiled from 'AppToolbar.kt' */
  @Suppress("UNCHECKED_CAST")
  internal var lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-714056032, false, AppToolbarLambda1) as Function3<RowScope, Composer, Int, Unit>
    /**
     * lambda_1's wrapped block draws nothing.
     */
    private set

  /* Compiled from 'AppToolbar.kt' */
  @Suppress("UNCHECKED_CAST")
  internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(1527635869, false, AppToolbarLambda2) as Function2<Composer, Int, Unit>
    /**
     * lambda_2 wraps the toolbar that passes 0 as its alignment argument.
     */
    private set

  /* Compiled from 'AppToolbar.kt' */
  @Suppress("UNCHECKED_CAST")
  internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(1820165103, false, AppToolbarLambda3) as Function2<Composer, Int, Unit>
    /**
     * lambda_3 wraps the start-aligned toolbar.
     */
    private set
}
