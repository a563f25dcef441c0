/*
 * Renders one of two confirmation bottom sheets from ShareCardState as column content. Variant 0
 * shows the delete-link sheet and any other variant shows the revoke-invitation sheet. Each sheet
 * gets its confirm data, its progress state, optional error text resolved with the context, a
 * full-width modifier with large horizontal and bottom padding, and the shared onClose callback.
 */
package app.card.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.shapesLocal

class ModalBottomSheetLambda(
    val sheet: ShareCardState,
    private val context: Context,
    val onClose: (Any?) -> Any?,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (variant) {
            // A null error stays null and is not turned into an empty string.
            0 ->
                ShareCardScreens.DeleteInvitationSheet(
                    sheet.deleteLinkConfirm,
                    sheet.deleteLinkConfirmProgressBarState,
                    sheet.deleteLinkConfirmError?.asString(context),
                    Modifier.fillMaxWidth(1.0f)
                        .padding(horizontal = shapesLocal.current.lg)
                        .padding(bottom = shapesLocal.current.lg),
                    onClose,
                )

            else ->
                ShareCardScreens.RevokeInvitationSheet(
                    sheet.revokeInviteConfirm,
                    sheet.revokeInviteConfirmProgressBarState,
                    sheet.revokeInviteConfirmError?.asString(context),
                    Modifier.fillMaxWidth(1.0f)
                        .padding(horizontal = shapesLocal.current.lg)
                        .padding(bottom = shapesLocal.current.lg),
                    onClose,
                )
        }
    }
}
