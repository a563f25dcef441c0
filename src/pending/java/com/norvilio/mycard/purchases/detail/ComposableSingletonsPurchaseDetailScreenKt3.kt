/*
 * Produces a lazy-list item that is only a full-width divider, padded above and below by the
 * theme's lg spacing.
 */
package com.norvilio.mycard.purchases.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Holds no state, and the LazyItemScope argument goes unused, so each call renders the same
 * divider block.
 */
internal object ComposableSingletonsPurchaseDetailScreenKt3 : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(
    itemScope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    // Skip when nothing changed and the composer allows skipping.
    if ((changed and 0x11) == 0x10 && composer.skipping) {
      // Example: changed = 0x10 keeps 0x10 under the mask, so a skipping composer jumps to the
      // group end. changed = 0x11 becomes 0x11, so the body runs again.
      composer.skipToGroupEnd()
    } else {
      // Tracing is bracketed by this renderer's own key, and only while a trace is in progress.
      if (isTraceInProgress()) {
        traceEventStart(-598439654, changed, -1, "com.norvilio.mycard.purchases.detail.ComposableSingletons\$PurchaseDetailScreenKt.lambda-3.<anonymous> (PurchaseDetailScreen.kt:267)")
      }
      Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
      // The line is 1.5dp thick and uses the theme's primary border colour. The Spacer before it
      // and the one after it have the same lg height.
      HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.5.dp, color = AlnoRioTheme.colorSystem.border.primary)
      Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
