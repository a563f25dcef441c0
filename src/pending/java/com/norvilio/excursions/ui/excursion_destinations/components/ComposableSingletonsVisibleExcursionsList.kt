/*
 * Holds two composable lambdas that render VisibleExcursionsList at full width and a fixed 400 dp
 * height. One has two preview excursions and the other has a single excursion, so the layout can
 * be compared for both counts.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvilio.excursions.domain.Excursion

/** Preview content for [VisibleExcursionsList] with two and with one excursion. */
@Suppress("ktlint", "detekt", "all")
internal object ComposableSingletonsVisibleExcursionsListKt {
  /**
   * The two entries come from separate Excursion.previewExcursion() calls. Every callback does
   * nothing, including the two-argument excursion click.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    VisibleExcursionsList(
      modifier = Modifier.fillMaxWidth(),
      listHeight = 400.dp,
      excursions = listOf(Excursion.previewExcursion(), Excursion.previewExcursion()),
      onOrderItemClick = { },
      onExcursionClick = { _, _ -> },
      scrollToTop = { },
      onShowOnMap = { },
      favoriteBarrierCheck = { }
    )
  }
  
  /**
   * Differs from lambda-1 only in list length, with one excursion instead of two.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    VisibleExcursionsList(
      modifier = Modifier.fillMaxWidth(),
      listHeight = 400.dp,
      excursions = listOf(Excursion.previewExcursion()),
      onOrderItemClick = { },
      onExcursionClick = { _, _ -> },
      scrollToTop = { },
      onShowOnMap = { },
      favoriteBarrierCheck = { }
    )
  }
}
