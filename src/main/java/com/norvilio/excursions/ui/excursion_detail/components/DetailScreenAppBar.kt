/*
 * Shows the detail screen's toolbar by handing the title, colour and back callback unchanged to
 * AppToolbar.
 */
package com.norvilio.excursions.ui.excursion_detail.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.norvilio.excursions.R
import com.norvilio.ui_core.components.AppToolbar

@Composable
fun DetailScreenAppBar(
    title: String,
    color: Color = colorResource(id = R.color.white),
    onBackPressed: () -> Unit
) {
    AppToolbar(
        color = color,
        title = title,
        onBackButtonClicked = onBackPressed
    )
}
