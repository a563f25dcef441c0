/*
 * Keeps two composable lambdas, created once in an object: one draws the centred, padded
 * delete-card description text, and the other shows a DeleteCardDialog with fixed arguments and
 * empty callbacks.
 */
package com.norvilio.mycard.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvilio.mycard.R
import com.norvilio.ui_core.theme.AlnoRioTheme

internal object `ComposableSingletons$DeleteCardDialogKt` {
    /**
     * The text comes from string resources, so it follows the device locale.
     */
    internal val `lambda_1`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.delete_card_label_description),
            modifier = Modifier.padding(horizontal = 15.dp),
            style = AlnoRioTheme.typography.body.base.regular,
            textAlign = TextAlign.Center
        )
    }

    internal val `lambda_2`: @Composable () -> Unit = {
        DeleteCardDialog(2, { }, { })
    }
}
