/*
 * Shows the shared app toolbar at full width, titled with the data-editing screen's string
 * resource, and forwards back presses to the caller.
 */
package com.norvilio.mycard.editdata.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvilio.mycard.R
import com.norvilio.ui_core.components.AppToolbar

@Composable
fun EditDataToolbar(onBackButtonClicked: () -> Unit) {
    AppToolbar(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.my_data_nav_bar_title),
        onBackButtonClicked = onBackButtonClicked
    )
}
