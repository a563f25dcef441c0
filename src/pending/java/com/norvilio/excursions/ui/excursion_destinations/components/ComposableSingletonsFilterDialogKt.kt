/*
 * Keeps four stored composables for the filter dialog: the text of the delete-all and use-filter
 * buttons, the filter sections built from empty options, and the button row. Every callback they
 * pass is an empty lambda, so taps, toggles and date picks change nothing. The sections get
 * startDate and endDate of 0L and isPreview = true.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvilio.excursions.R
import com.norvilio.excursions.domain.FilterOptions

/**
 * The first two lambdas carry a RowScope receiver, so they can only be used where a Row-scoped
 * content slot is expected. Delete-all is black and underlined, while use-filter is white with 12
 * dp padding on each side. Both are cut to one line with an ellipsis.
 */
object `ComposableSingletons$FilterDialogKt` {
  // Content of the "delete all" text button
  internal val lambda_1: @Composable RowScope.() -> Unit = {
      val it: String = stringResource(R.string.activities_filter_button_delete_all)
      Text(
        text = it,
        color = Color.Black,
        fontSize = 13.sp,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )
  }

  // Content of the "use filter" button
  internal val lambda_2: @Composable RowScope.() -> Unit = {
      val it: String = stringResource(R.string.activities_filter_button_use_filter)
      Text(
        text = it,
        modifier = Modifier.padding(start = 12.dp, end = 12.dp),
        color = Color.White,
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )
  }

  // Filter sections with empty options and no-op callbacks
  internal val lambda_3: @Composable () -> Unit = {
      FilterSections(filterOptions = FilterOptions.emptyFilterOptions(), onCategoryClick = {
      }, onFeatureClick = {
      }, onRegionClick = {
      }, onDateSelect = { _, _ ->
      }, onToggleOpenNow = {
      }, onToggleGarden = {
      }, onToggleIndoor = {
      }, onToggleOutdoor = {
      }, onToggleBarrierFree = {
      }, onToggleGroups = {
      }, startDate = 0L, endDate = 0L, onDateClick = {
      }, isPreview = true)
  }

  /**
   * Button row stretched to the full available width, with empty clear and apply handlers, so
   * neither button does anything when pressed.
   */
  internal val lambda_4: @Composable () -> Unit = {
      ButtonRow(modifier = Modifier.fillMaxWidth(), onClearClick = {
      }, onApplyClick = {
      })
  }
}
