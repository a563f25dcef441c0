/*
 * Shows an AppDialog titled "Test Title" with the buttons "OK" and "Cancel" and uses lambda_1 as
 * its body. It reads that body from the singleton object each time it draws.
 */
package com.norvilio.ui_core.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/* Compiled from 'AppDialog.kt' */
internal object AppDialogLambda2 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    if (changed and 3 != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-2011220551, changed, -1, "com.norvilio.ui_core.components.ComposableSingletons${'$'}AppDialogKt.lambda-2.<anonymous> (AppDialog.kt:145)")
      }
      val title: String = "Test Title"
      val confirmText: String = "OK"
      val dismissText: String = "Cancel"
      // The body is looked up on each call, so it is the instance wrapped under key 837678463.
      val content: Function2<Composer, Int, Unit> = `ComposableSingletons$AppDialogKt`.lambda_1
      // Both button labels are passed here, unlike AppDialogLambda4 and AppDialogLambda6, which
      // each leave one of them null.
      AppDialog(title, null, confirmText, dismissText, null, null, 0L, null, null, false, null, content, composer, 3462, 48, 2034)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
