/*
 * Draws one ActionChip with the filled FavoriteBorder vector, the description "favorite" and a
 * click handler that does nothing. ComposableSingletons$ActionChipKt.lambda_1 wraps this object
 * under key -721466013, the same key given to traceEventStart here. Each call first decides
 * whether to redraw or skip, then fetches or creates the remembered handler inside its own replace
 * group, and only then calls ActionChip.
 */
package com.norvilio.ui_core.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.vector.ImageVector

/* Compiled from 'ActionChip.kt' */
internal object ActionChipLambda1 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Redraws unless the low two bits of changed equal 2 while the composer is skipping; for
    // example changed = 2 with skipping true jumps to the group end, and changed = 0 redraws.
    if (changed and 3 != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-721466013, changed, -1, "com.norvilio.ui_core.components.ComposableSingletons${'$'}ActionChipKt.lambda-1.<anonymous> (ActionChip.kt:110)")
      }
      var image: ImageVector = Icons.Default.FavoriteBorder
      val contentDescription: String = "favorite"
      // The replace group scopes the remembered slot, so the start and end calls must stay paired
      // around the lookup.
      composer.startReplaceGroup(2120658190)
      // Remembered no-op click handler
      var onClick: Any? = composer.rememberedValue()
      // Composer.Empty appears only when this slot holds nothing yet, so the handler is stored
      // once and later passes reuse that same instance.
      if (onClick === Composer.Empty) {
        onClick = {}
        composer.updateRememberedValue(onClick)
      }
      composer.endReplaceGroup()
      ActionChip(null, 0L, 0L, image, null, null, null, 1, contentDescription, false, onClick as () -> Unit, composer, 113246208, 6, 631)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Keeps the output this group produced last time.
      composer.skipToGroupEnd()
    }
  }
}
