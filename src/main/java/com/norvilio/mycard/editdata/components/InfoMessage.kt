/*
 * Shows one body1 hint line from the my_data_label_change_hint string resource; the caller must
 * pass a modifier, since none is defaulted.
 */
package com.norvilio.mycard.editdata.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvilio.mycard.R

@Composable
internal fun InfoMessage(modifier: Modifier) {
    Text(
        text = stringResource(R.string.my_data_label_change_hint),
        style = MaterialTheme.typography.body1,
        modifier = modifier
    )
}
