/*
 * Shows an AppDialog titled "Test Title" with only a "Cancel" label, because the confirm slot is
 * null. It takes lambda_3 as its body.
 */
package com.norvilio.ui_core.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/* Compiled from 'AppDialog.kt' */
internal object AppDialogLambda4 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    if (changed and 3 != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(13191794, changed, -1, "com.norvilio.ui_core.components.ComposableSingletons${'$'}AppDialogKt.lambda-4.<anonymous> (AppDialog.kt:162)")
      }
      val title: String = "Test Title"
      val dismissText: String = "Cancel"
      // Reading lambda_3 at call time picks up the instance registered under key -1642989640.
      val content: Function2<Composer, Int, Unit> = `ComposableSingletons$AppDialogKt`.lambda_3
      // The confirm text is null here and the trailing int differs from AppDialogLambda2's (2038
      // against 2034).
      AppDialog(title, null, null, dismissText, null, null, 0L, null, null, false, null, content, composer, 3078, 48, 2038)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
