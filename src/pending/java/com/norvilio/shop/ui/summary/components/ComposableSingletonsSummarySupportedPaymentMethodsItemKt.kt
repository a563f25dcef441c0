/*
 * Holds two composable lambdas as single shared instances: one draws placeholder tiles inside a
 * flow row, the other shows the supported payment methods item at full width.
 */
package com.norvilio.shop.ui.summary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvilio.ui_core.theme.secondaryC

object `ComposableSingletons$SummarySupportedPaymentMethodsItemKt` {

  // Seven fixed-size tiles in the theme's secondary colour
  internal val lambda_1: @Composable FlowRowScope.() -> Unit = {
    (1..7).forEach { _ ->
      Box(Modifier.padding(4.dp).size(70.dp, 30.dp).background(secondaryC))
    }
  }

  /**
   * Unlike the tile lambda, this one takes no flow row receiver, so it fits any plain composable
   * slot.
   */
  internal val lambda_2: @Composable () -> Unit = @Composable {
    SummarySupportedPaymentMethodsItem(modifier = Modifier.fillMaxWidth())
  }
}
