/*
 * Keeps three shared composable blocks tied to SearchView: a faint search label, a close icon, and
 * a sample SearchView with empty input. Each block is a field of one object, so each is built once
 * rather than recreated for every use.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvilio.R
import com.norvilio.ui_core.theme.noeBlue

internal object `ComposableSingletons$SearchViewKt` {
    /**
     * The label is drawn in noeBlue at half alpha, so it shows fainter than full-colour text.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.general_label_search),
            style = MaterialTheme.typography.body1,
            color = noeBlue.copy(alpha = 0.5f)
        )
    }
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            contentDescription = stringResource(id = R.string.content_description_delete)
        )
    }
    /**
     * The text is the empty string and both callbacks are empty lambdas, so nothing here reacts to
     * input.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        SearchView(
            modifier = Modifier.fillMaxWidth(),
            text = "",
            keyboardActions = KeyboardActions(onAny = { }),
            onValueChange = { }
        )
    }
}
