/*
 * Draws one ActionChip sized 35 dp square with 7.5 dp padding, an icon from the drawable resource
 * ic_my_location and a no-op click handler. It passes null where ActionChipLambda1 passes a
 * vector, and passes a resource id in place of null. ComposableSingletons$ActionChipKt.lambda_2
 * registers this object under key 1756745051, the same key given to the trace call.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.norvilio.R

/* Compiled from 'ActionChip.kt' */
internal object ActionChipLambda2 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Same skip test as the other chip: with changed = 2 and skipping true nothing is drawn, and
    // any other low-bit value redraws.
    if (changed and 3 != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(1756745051, changed, -1, "com.norvilio.ui_core.components.ComposableSingletons${'$'}ActionChipKt.lambda-2.<anonymous> (ActionChip.kt:124)")
      }
      // Dp wraps a float, so 35f here means 35 density-independent pixels on both width and
      // height.
      val modifier: Modifier = Modifier.size(Dp(35f))
      val contentPadding: Dp = Dp(7.5f)
      val iconResId: Int = R.drawable.ic_my_location
      composer.startReplaceGroup(-666746639)
      // Remembered no-op click handler
      var onClick: Any? = composer.rememberedValue()
      // The no-op handler is created only on the first pass for this group and reused after that,
      // so ActionChip gets an equal onClick on each recomposition.
      if (onClick === Composer.Empty) {
        onClick = {}
        composer.updateRememberedValue(onClick)
      }
      composer.endReplaceGroup()
      // A fresh modifier and Dp values are built on each redraw, while the click handler is the
      // remembered instance.
      ActionChip(modifier, 0L, 0L, null, iconResId, contentPadding, null, 0, null, false, onClick as () -> Unit, composer, 196614, 6, 974)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
