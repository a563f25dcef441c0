/*
 * Draws the same "Toolbar Title" toolbar as AppToolbarLambda2 but passes TextAlign.Start in the
 * alignment slot. It is registered as lambda_3 under key 1820165103.
 */
package com.norvilio.ui_core.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.style.TextAlign

/* Compiled from 'AppToolbar.kt' */
internal object AppToolbarLambda3 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // The skip test matches the other two-argument objects: low bits 2 while skipping leaves the
    // earlier output in place.
    if (changed and 3 != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(1820165103, changed, -1, "com.norvilio.ui_core.components.ComposableSingletons${'$'}AppToolbarKt.lambda-3.<anonymous> (AppToolbar.kt:128)")
      }
      // TextAlign.Start replaces the 0 passed by AppToolbarLambda2, and the trailing int changes
      // from 123 to 115 along with it.
      AppToolbar(null, 0L, "Toolbar Title", TextAlign.Start, 0.0f, null, null, composer, 384, 115)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
