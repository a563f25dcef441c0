/*
 * Renders the purchase detail content over all available space, using a state built only from
 * ProgressBarState.Idle.
 */
package com.norvilio.mycard.purchases.detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.norvilio.core.ProgressBarState

internal object ComposableSingletonsPurchaseDetailScreenKt4 : Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // Skip when nothing changed and the composer allows skipping.
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(132593202, changed, -1, "com.norvilio.mycard.purchases.detail.ComposableSingletons\$PurchaseDetailScreenKt.lambda-4.<anonymous> (PurchaseDetailScreen.kt:666)")
      }
      // The state is built fresh from just ProgressBarState.Idle on each run of the body. It is
      // not remembered between runs.
      PurchaseDetailScreenContent(
          Modifier.fillMaxSize(),
          PurchaseDetailScreenState(ProgressBarState.Idle))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
