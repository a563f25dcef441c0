/*
 * Draws an AppToolbar titled "Toolbar Title" and passes 0 and 0.0f in the two numeric slots. It is
 * registered as lambda_2 under key 1527635869.
 */
package com.norvilio.ui_core.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/* Compiled from 'AppToolbar.kt' */
internal object AppToolbarLambda2 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Redraws unless the low two bits are 2 while the composer is skipping.
    if (changed and 3 != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(1527635869, changed, -1, "com.norvilio.ui_core.components.ComposableSingletons${'$'}AppToolbarKt.lambda-2.<anonymous> (AppToolbar.kt:120)")
      }
      // The int slot receives a plain 0, and the trailing value 123 differs from
      // AppToolbarLambda3's 115.
      AppToolbar(null, 0L, "Toolbar Title", 0, 0.0f, null, null, composer, 384, 123)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
