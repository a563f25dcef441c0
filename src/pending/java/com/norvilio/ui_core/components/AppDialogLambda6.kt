/*
 * Shows an AppDialog titled "Test Title" with only an "Ok" label and lambda_5 as its body. It is
 * the only dialog sample here that passes true in the boolean slot.
 */
package com.norvilio.ui_core.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/* Compiled from 'AppDialog.kt' */
internal object AppDialogLambda6 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    if (changed and 3 != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(96902446, changed, -1, "com.norvilio.ui_core.components.ComposableSingletons${'$'}AppDialogKt.lambda-6.<anonymous> (AppDialog.kt:179)")
      }
      val title: String = "Test Title"
      val confirmText: String = "Ok"
      // The body comes from lambda_5, which wraps AppDialogLambda5.
      val content: Function2<Composer, Int, Unit> = `ComposableSingletons$AppDialogKt`.lambda_5
      // The dismiss slot is null, and the trailing masks differ from the other dialog calls to
      // match those arguments.
      AppDialog(title, null, confirmText, null, null, null, 0L, null, null, true, null, content, composer, 805306758, 48, 1530)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
