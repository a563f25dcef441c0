/*
 * Draws the same centred, full-width "TestBody" text as AppDialogLambda1, under its own key,
 * -1642989640. It is the body that AppDialogLambda4 reads through lambda_3, so changing it affects
 * only that dialog.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/* Compiled from 'AppDialog.kt' */
internal object AppDialogLambda3 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Text is called only when the low two bits of changed are not 2 or the composer is not
    // skipping; otherwise the group end is reached at once.
    if (changed and 3 != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-1642989640, changed, -1, "com.norvilio.ui_core.components.ComposableSingletons${'$'}AppDialogKt.lambda-3.<anonymous> (AppDialog.kt:165)")
      }
      val text: String = "TestBody"
      val modifier: Modifier = Modifier.fillMaxWidth()
      val textAlign: TextAlign = TextAlign.Center
      // The alignment is TextAlign.Center, so the string sits mid-width across the full-width
      // line.
      Text(text, modifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 130556)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
