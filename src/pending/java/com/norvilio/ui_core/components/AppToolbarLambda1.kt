/*
 * Provides a RowScope content block that draws nothing and only opens and closes a trace section.
 * ComposableSingletons$AppToolbarKt.lambda_1 exposes it under key -714056032.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/* Compiled from 'AppToolbar.kt' */
internal object AppToolbarLambda1 : Function3<RowScope, Composer, Int, Unit> {
  override operator fun invoke(scope: RowScope, composer: Composer, changed: Int) {
    // With three parameters, the mask 17 tests bits 0 and 4. For example, changed = 16 while
    // skipping skips the block, and changed = 17 enters it.
    if (changed and 17 != 16 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-714056032, changed, -1, "com.norvilio.ui_core.components.ComposableSingletons${'$'}AppToolbarKt.lambda-1.<anonymous> (AppToolbar.kt:57)")
      }
      // Nothing is emitted between the two trace calls, so a redraw adds no UI.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
