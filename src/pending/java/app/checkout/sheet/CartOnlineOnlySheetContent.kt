/*
 * Draws a sheet body as a padded, full-width column: a centered description text from string
 * resources, a spacer, then a full-width secondary close button. The button runs a
 * DismissSheetAction built from the caller's coroutine scope, sheet state, state holder and kind.
 * That action hides the sheet in a coroutine, so the composable itself never suspends.
 */
package app.checkout.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.CoroutineScope
import paymentsheet.ui.PaymentSheetComposables

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.CartOnlineOnlySheetContent(
    kind: Int,
    scope: CoroutineScope,
    sheetState: SheetState,
    stateHolder: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = AppTheme.dimens().contentSpacing),
    ) {
        Text(
            text = stringResource(R.string.cart_online_only_label_description),

            color = AppTheme.colors().text.primary,

            textAlign = TextAlign.Center,

            style = AppTheme.typography().body.base.regular,
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens().contentSpacing))

        val closeLabel = stringResource(R.string.cart_online_only_button_close)
        // Only scope and sheetState are remember keys, so a new stateHolder or kind keeps the
        // earlier action until one of those two changes.
        val onClose = remember(scope, sheetState) {
            DismissSheetAction(scope, sheetState, stateHolder, kind)
        }

        PaymentSheetComposables.SecondaryButton(
            Modifier.fillMaxWidth(1.0f),
            closeLabel,
            onClick = onClose,
        )
    }
}
