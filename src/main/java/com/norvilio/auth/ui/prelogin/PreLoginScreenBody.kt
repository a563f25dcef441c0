/*
 * Lays out the pre-login content to fill the area inside the given padding. When the state asks
 * for it, a digital card dialog is shown on top. Both the content and the dialog send user actions
 * to the view model through onTriggerEvent. The toolbar is never drawn here; it only decides
 * hasToolbar.
 */
package com.norvilio.auth.ui.prelogin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvilio.auth.R
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.ui_core.components.AppDialog

@Composable
internal fun PreLoginScreenBody(
    paddingValues: PaddingValues,
    viewModel: PreLoginViewModelInterface,
    openWebScreen: ((url: String, trackingScreen: TrackingScreen) -> Unit),
    toolbar: (@Composable () -> Unit)?,
    stateDelegate: State<PreLoginDataState>,
) {
    val state = stateDelegate.value
    // The method reference is remembered per view model, so PreLoginContent gets the same callback
    // instance across recompositions.
    PreLoginContent(
        state = state,
        onTriggerEvent = remember(viewModel) { viewModel::onTriggerEvent },
        openWebScreen = openWebScreen,
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        hasToolbar = toolbar != null,
    )
    // This reads the same State as state above, so the dialog follows the same snapshot.
    if (stateDelegate.value.showDigitalCardDialog) {
        AppDialog(
            title = stringResource(R.string.my_cards_label_add_purchase_dialog_title),
            buttonPaddingValues = PaddingValues(horizontal = 20.dp),
            posButtonTitle = stringResource(R.string.general_button_next),
            onPosButtonClicked = remember(viewModel) {
                {
                    // The positive button sends the dismiss event; whether the dialog goes away
                    // depends on the view model clearing showDigitalCardDialog.
                    viewModel.onTriggerEvent(PreLoginEvents.DismissDigitalCardInfoDialog)
                }
            },
        ) {
        }
    }
}
