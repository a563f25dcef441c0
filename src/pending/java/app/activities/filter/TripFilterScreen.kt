/*
 * Renders the trip filter section of the activities filter, as a stateless composable driven
 * entirely by a TripFilterOptions value and callbacks. Logged-in users get an on/off switch, and
 * when it is on, a start-point search, start time, maximum duration, maximum steps and a
 * disclaimer. The start-point field keeps its own remembered text and prediction state, queries
 * the Places SDK for autocomplete while the user types, and reports a chosen place's coordinates
 * upward through onOriginPositionChanged. Logged-out users see the title and a sentence whose
 * buzzword links to the login through navigateToLogin.
 */
package app.activities.filter

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.brainbehind.AlnoRio.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

/**
 * Every user change is forwarded through a callback rather than stored here, so the caller must
 * feed an updated filterOptions back in for the switch, slider, segmented buttons and start point
 * to move.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TripFilterContent(
    modifier: androidx.compose.ui.Modifier,
    filterOptions: TripFilterOptions,
    isLoggedIn:Boolean,
    onTripActivatedChanged: (Boolean) -> Unit,
    onMaxDurationSelected: (Float) -> Unit,
    onMaxStepSelected: (Int) -> Unit,
    onTripTimeSelected: (DateTime, Boolean) -> Unit,
    onOriginPositionChanged: (LatLng?) -> Unit,
    onUseOwnLocationForTripOriginClicked: () -> Unit,
    onTripDialogShow: () -> Unit,
    navigateToLogin:()->Unit
) {
    // Read once per composition so every child below uses the same theme palette.
    val colors = AppTheme.colors

    Column(
        modifier = modifier
    ) {
        // The whole filter UI is gated on login; the else branch only explains that logging in is
        // needed.
        if (isLoggedIn) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The switch reflects filterOptions.activated and hands the new value to
                // onTripActivatedChanged without changing anything locally.
                Switch(
                    checked = filterOptions.activated,
                    onCheckedChange = onTripActivatedChanged,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = colors.brand.primary,
                        checkedTrackColor = colors.brand.accent,
                        checkedBorderColor = Color.Transparent
                    )
                )

                Text(
                    text = stringResource(R.string.activities_trip_filter_label_title),
                    color = colors.text.primary,
                    style = AppTheme.typography.headlines.h3.regular,
                )
                // The info icon has no content description; tapping it only asks the caller to
                // show the trip explanation dialog.
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .size(22.dp)
                        .clickable { onTripDialogShow() },
                    tint = colors.text.secondary
                )
            }
            // All trip inputs are hidden while the filter is off, so the start-point search state
            // below is created only while activated.
            if (filterOptions.activated) {
                Text(
                    text = stringResource(R.string.activities_trip_filter_label_start_destination),
                    modifier = Modifier.padding(top = AppTheme.spacing.medium).fillMaxWidth(),
                    color = colors.text.primary,
                    style = AppTheme.typography.body.small.medium,
                )
                Row(
                    modifier = Modifier.padding(top = AppTheme.spacing.small).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Used to drop focus from the search field when a prediction or the
                    // own-location icon is chosen.
                    val focusManager = LocalFocusManager.current
                    // The dropdown's visibility is tied to this list: any non-empty list opens the
                    // menu and clearing it closes the menu.
                    val predictions = remember { mutableStateOf(emptyList<AutocompletePrediction>()) }
                    val expanded by remember { derivedStateOf { predictions.value.isNotEmpty() } }
                    val context: Context = LocalContext.current
                    // Remembered so one client serves all requests of this composition;
                    // Places.initialize must already have run for createClient to succeed.
                    val placesClient: PlacesClient = remember { Places.createClient(context) }
                    // A single token is reused for every autocomplete and fetch request made while
                    // this composable stays in the composition.
                    val sessionToken: AutocompleteSessionToken = remember { AutocompleteSessionToken.newInstance() }
                    val startPoint = filterOptions.startPoint
                    // first: whether the text was edited by the user, second: the text shown in the field
                    val searchState = remember(startPoint) {
                        mutableStateOf(false to (startPoint?.location?.getName(context) ?: ""))
                    }

                    // Keyed on the state object, so when startPoint changes and a new state is
                    // created, this collector restarts on the new one.
                    LaunchedEffect(searchState) {
                        snapshotFlow { searchState.value }.collect { state ->
                            val (edited, query) = state
                            // Predictions are requested only for text typed by the user;
                            // programmatic text such as a reset name or a chosen label, or a blank
                            // query, just empties the list.
                            if (!edited || query.isBlank()) {
                                predictions.value = emptyList()
                            } else {
                                val request = FindAutocompletePredictionsRequest.builder()
                                    .setSessionToken(sessionToken)
                                    .setQuery(query)
                                    .build()
                                // The Places call is asynchronous; whichever listener fires sets
                                // the prediction list, and a failure simply shows no suggestions.
                                placesClient.findAutocompletePredictions(request)
                                    .addOnSuccessListener { response ->
                                        predictions.value = response.autocompletePredictions
                                    }
                                    .addOnFailureListener {
                                        predictions.value = emptyList()
                                    }
                            }
                        }
                    }

                    // Shared with the text field so focus events can be observed here.
                    val interactionSource = remember { MutableInteractionSource() }
                    // On losing focus, any unconfirmed typing is discarded: the field shows the
                    // current start point's name again, or empty text if there is none, and the
                    // menu closes.
                    LaunchedEffect(interactionSource, searchState) {
                        interactionSource.interactions.collect { interaction ->
                            if (interaction is FocusInteraction.Unfocus) {
                                searchState.value = false to (filterOptions.startPoint?.location?.getName(context) ?: "")
                                predictions.value = emptyList()
                            }
                        }
                    }

                    // onExpandedChange is a no-op, so taps on the anchor never open or close the
                    // menu; only the prediction list controls it.
                    ExposedDropdownMenuBox(
                        expanded = expanded,
                        onExpandedChange = {},
                        modifier = Modifier.weight(1f, true)
                    ) {
                        // Every keystroke marks the text as edited, which is what lets the
                        // snapshot flow above send an autocomplete request for it.
                        OutlinedTextField(
                            value = searchState.value.second,
                            onValueChange = { searchState.value = true to it },
                            modifier = Modifier.menuAnchor().fillMaxWidth(),
                            singleLine = true,
                            interactionSource = interactionSource
                        )
                        // Dismissing the menu clears the predictions, which in turn sets expanded
                        // to false.
                        ExposedDropdownMenu(
                            expanded = expanded,
                            onDismissRequest = { predictions.value = emptyList() }
                        ) {
                            // Each item shows the prediction's full text, built without highlight
                            // styling.
                            predictions.value.forEach { prediction ->
                                val label = prediction.getFullText(null).toString()
                                // On selection the label is shown with edited false so no new
                                // prediction request fires for it, then only the LAT_LNG field is
                                // fetched; on success the possibly null coordinates go to
                                // onOriginPositionChanged, and a failed fetch reports nothing.
                                DropdownMenuItem(
                                    text = { Text(text = label) },
                                    onClick = {
                                        focusManager.clearFocus()
                                        searchState.value = false to label
                                        predictions.value = emptyList()
                                        val request = FetchPlaceRequest.newInstance(
                                            prediction.placeId,
                                            listOf(Place.Field.LAT_LNG)
                                        )
                                        placesClient.fetchPlace(request)
                                            .addOnSuccessListener { response ->
                                                onOriginPositionChanged(response.place.latLng)
                                            }
                                    }
                                )
                            }
                        }
                    }

                    // Focus is cleared before asking the caller to use the device location for the
                    // start point.
                    Icon(
                        imageVector = Icons.Filled.MyLocation,
                        contentDescription = "My Location",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                focusManager.clearFocus()
                                onUseOwnLocationForTripOriginClicked()
                            },
                        tint = colors.brand.accent
                    )
                }
                // A missing start point is shown as a validation message under the search row
                // while the filter is active.
                if (filterOptions.startPoint == null) {
                    ValidationErrors(
                        modifier = Modifier.padding(top = AppTheme.spacing.small).fillMaxWidth(),
                        errors = arrayOf(stringResource(R.string.activities_trip_filter_error_start_destination_required))
                    )
                }

                Text(
                    text = stringResource(R.string.activities_trip_filter_label_start_time),
                    modifier = Modifier.padding(top = AppTheme.spacing.medium).fillMaxWidth(),
                    color = colors.text.primary,
                    style = AppTheme.typography.body.small.medium,
                )
                // The current time and the searchForArrival flag are passed in, and changes come
                // back through onTripTimeSelected as a DateTime and Boolean pair.
                DateTimeField(
                    modifier = Modifier.padding(top = AppTheme.spacing.small).fillMaxWidth(),
                    time = filterOptions.time,
                    searchForArrival = filterOptions.searchForArrival,
                    onTimeSelected = onTripTimeSelected
                )

                Text(
                    text = stringResource(R.string.activities_trip_filter_label_max_duration),
                    modifier = Modifier.padding(top = AppTheme.spacing.medium).fillMaxWidth(),
                    color = colors.text.primary,
                    style = AppTheme.typography.body.small.medium,
                )
                Spacer(modifier = Modifier.height(AppTheme.spacing.extraSmall))
                // With range 60 to 240 and 11 intermediate steps there are 13 positions 15 apart:
                // 60, 75, 90 up to 240; the snapped value goes straight to onMaxDurationSelected.
                Slider(
                    value = filterOptions.maxDuration,
                    onValueChange = onMaxDurationSelected,
                    modifier = Modifier.fillMaxWidth(),
                    valueRange = 60f..240f,
                    steps = 11,
                    colors = SliderDefaults.colors(
                        thumbColor = colors.text.primary,
                        activeTrackColor = colors.text.primary,
                        activeTickColor = colors.text.primary,
                        inactiveTrackColor = colors.text.secondary,
                        inactiveTickColor = colors.text.primary
                    )
                )
                // Four fixed labels spread edge to edge beneath the slider by SpaceBetween.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "1h",
                        color = colors.brand.primary,
                        style = AppTheme.typography.headlines.h4.regular,
                    )
                    Text(
                        text = "2h",
                        color = colors.brand.primary,
                        style = AppTheme.typography.headlines.h4.regular,
                    )
                    Text(
                        text = "3h",
                        color = colors.brand.primary,
                        style = AppTheme.typography.headlines.h4.regular,
                    )
                    Text(
                        text = "3h+",
                        color = colors.brand.primary,
                        style = AppTheme.typography.headlines.h4.regular,
                    )
                }
                Spacer(modifier = Modifier.height(AppTheme.spacing.large))

                Text(
                    text = stringResource(R.string.activities_trip_filter_label_max_steps),
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.brand.primary,
                    style = AppTheme.typography.headlines.h3.regular,
                )
                Spacer(modifier = Modifier.height(AppTheme.spacing.extraSmall))

                // One segment per entry of MaxStepsOptions; a segment is selected when its value
                // equals filterOptions.maxSteps, and the index and size choose the rounded shape
                // for the first, middle and last segments.
                SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                    MaxStepsOptions.forEachIndexed { index, steps ->
                        SegmentedButton(
                            selected = filterOptions.maxSteps == steps,
                            onClick = { onMaxStepSelected.invoke(steps) },
                            shape = SegmentedButtonDefaults.itemShape(index, MaxStepsOptions.size)
                        ) {
                            // The segment label is the raw step count.
                            Text(text = steps.toString())
                        }
                    }
                }
                Spacer(modifier = Modifier.height(AppTheme.spacing.large))
                // The disclaimer is shown at the end of the active filter section.
                Text(
                    text = stringResource(R.string.activities_trip_filter_label_no_liability),
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.brand.muted,
                    style = AppTheme.typography.headlines.h3.small,
                )
            }
        } else {
            // The logged-out view reuses the same title resource as the switch row.
            Text(
                text = stringResource(R.string.activities_trip_filter_label_title),
                color = colors.brand.primary,
                style = AppTheme.typography.headlines.h3.regular,
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            val coreString = stringResource(R.string.activities_trip_filter_label_not_logged_in)
            val buzzword = stringResource(R.string.activities_trip_filter_label_not_logged_in_buzzword)
            val linkStyles = TextLinkStyles(
                style = SpanStyle(color = colors.brand.link, textDecoration = TextDecoration.Underline)
            )
            // Remembered per navigateToLogin so the listener is rebuilt only when that callback
            // changes.
            val interactionListener = remember(navigateToLogin) { LinkInteractionListener { navigateToLogin() } }
            // the buzzword inside the sentence becomes a link to the login
            val buzzwordStart = coreString.indexOf(buzzword)
            // The link annotation covers only the buzzword range of the appended sentence, styled
            // with the link colour and underline; clicking it calls navigateToLogin.
            val text = buildAnnotatedString {
                append(coreString)
                addLink(
                    LinkAnnotation.Clickable(buzzword, linkStyles, interactionListener),
                    buzzwordStart,
                    buzzwordStart + buzzword.length
                )
            }
            // The annotated text carries the clickable link, so a plain Text handles the tap
            // without an extra click modifier.
            Text(
                text = text,
                color = colors.brand.primary,
                style = AppTheme.typography.headlines.h4.regular,
            )
        }
    }
}
