/*
 * Shows the person's card data on an edit screen. On entry it sends the view model a one-time data
 * request, and it passes each network change on to the view model. It then renders the view
 * model's state inside DefaultScreenUI, which receives the error queue, the progress bar state and
 * the network state. The content is a Scaffold with a toolbar whose back action calls
 * onBackClicked. EditCardContent fills the body only once the state holds a person.
 */
package com.norvilio.mycard.editdata.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.norvilio.card.datasource.domain.Person
import com.norvilio.core.NetworkState
import com.norvilio.mycard.R
import com.norvilio.mycard.editdata.components.EditDataButton
import com.norvilio.mycard.editdata.components.EditDataToolbar
import com.norvilio.mycard.editdata.components.EnabledInputFieldsSection
import com.norvilio.mycard.editdata.components.InfoMessage
import com.norvilio.mycard.editdata.components.LockedInputFieldsSection
import com.norvilio.ui_core.components.DefaultScreenUI
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun EditMyCard(model: EditMyCardViewModel =hiltViewModel(), networkState: NetworkState,onBackClicked: () -> Unit) {

    // Keyed on networkState, so this effect restarts and reports to the view model each time the
    // caller passes a different value.
    LaunchedEffect(networkState) {
        model.handleNetworkChange(networkState)
    }

    // The constant key true makes this run once when the composable enters composition, not on
    // every recomposition.
    LaunchedEffect(true) {
        model.onTriggerEvent(
            EditEvents.GetUserData
        )
    }

    // Reading state.value below subscribes this composable, so each new state from the view model
    // recomposes the screen.
    val uiState = model.state
    val queue = uiState.value.errorQueue
    val progressBarState = uiState.value.progressBarState
    // This local shadows the parameter, so the screen UI shows the view model's stored network
    // state, which the first effect keeps updated.
    val networkState = uiState.value.networkState




    // Removing the head of the queue is sent back as an event, so the view model stays the owner
    // of the error queue.
    DefaultScreenUI(queue = queue,
        progressBarState = progressBarState,
        networkState = networkState, onRemoveHeadFromQueue = {model.onTriggerEvent(EditEvents.OnRemoveHeadFromQueue)}) {



        Scaffold(
            topBar= { EditDataToolbar {
                onBackClicked()
            } },

            modifier = Modifier.fillMaxSize(),
        ) { pad ->
            val person = uiState.value.data.person
            // While person is null, for example before GetUserData has delivered data, the
            // Scaffold body stays empty.
            if (person != null) {
                // The scroll state is remembered, so the scroll position survives recomposition.
                EditCardContent(modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp)
                    .verticalScroll(
                        rememberScrollState()
                    ), person = person)
            }
        }
    }



}

@Composable
private fun EditCardContent(modifier: Modifier, person: Person) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        LockedInputFieldsSection(modifier = Modifier.fillMaxWidth(), firstName = person.firstName, lastName = person.lastName, birthdate = 0L)
        Spacer(modifier = Modifier.height(6.dp))
        InfoMessage(modifier = Modifier
            .fillMaxWidth()
            .padding(6.dp))
        Spacer(modifier = Modifier.height(6.dp))
        // A null email becomes an empty string, so the field always receives a String.
        EnabledInputFieldsSection(
            modifier = Modifier.fillMaxWidth(),
            address =  person.address.country.name ?: "",
            email = person.email?: "",
            phone = ""
        )



        EditDataButton(modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(0.6f),
            buttonText = stringResource(R.string.my_data_button_change_data) , buttonIcon = Icons.Default.Edit , buttonIconDescription = stringResource(R.string.my_data_button_change_data), onClick = {})
    }

}


@Preview
@Composable
fun EditCardContentPreview() {
    AlnoRioTheme {
    }
}
