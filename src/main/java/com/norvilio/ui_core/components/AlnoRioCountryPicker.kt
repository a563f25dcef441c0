/*
 * Shows a read-only text field with the chosen country's localized name, and opens a country
 * selection dialog when that field gains focus. The field and the focus observer share one
 * interaction source, and an effect keyed on focus sets a remembered flag that decides whether the
 * dialog is shown. Choosing a country passes it to the callback. Both choosing and dismissing hide
 * the dialog and clear focus.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import com.norvilio.countrypicker.CountryDialog
import com.norvilio.countrypicker.data.CountryData
import com.norvilio.countrypicker.data.CountryNames
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun AlnoRioCountryPicker(
    modifier: Modifier,
    title: String,
    data: CountryData?,
    errorMessage: String? = null,
    onCountryPicked: (CountryData) -> Unit,
) {
    // Remembered across recompositions; it starts false and is set true only by the focus effect
    // below.
    val isPickerVisible = remember {
        mutableStateOf(false)
    }
    // Read during composition because the dialog callbacks run later, outside composable scope.
    val focusManager = LocalFocusManager.current
    // Remembered so the field and the focus collector below keep watching the same source across
    // recompositions.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Null data shows an empty string; otherwise the ISO code is mapped to a string resource and
    // resolved for the current locale.
    AlnoRioTextField(
        value = data?.let { stringResource(CountryNames.getCountryNameByCode(it.countryIso)) }
            ?: "",
        modifier = modifier,
        onValueChange = {},
        readOnly = true,
        singleLine = true,
        label = { Text(text = title) },
        trailingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
        supportingText =
            if (errorMessage != null) {
                {
                    ErrorMessage(modifier = Modifier.fillMaxWidth(), errors = arrayOf(errorMessage))
                }
            } else {
                null
            },
        isError = errorMessage != null,
        interactionSource = interactionSource,
    )
    // Focusing the read-only field opens the country dialog
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Runs only when focus changes, and losing focus never hides the dialog.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            isPickerVisible.value = true
        }
    }

    if (isPickerVisible.value == true) {
        // Clearing focus in both callbacks lets a later tap focus the field again, so the effect
        // reruns and the dialog reopens.
        CountryDialog(
            onDismissRequest = {
                isPickerVisible.value = false
                focusManager.clearFocus()
            },
            onSelect = {
                onCountryPicked(it)
                isPickerVisible.value = false
                focusManager.clearFocus()
            },
            titleTextStyle = AlnoRioTheme.typography.body.base.medium,
            entryTextStyle = AlnoRioTheme.typography.body.base.regular,
            countries = CountryData.entries.toList(),
            pinnedCountries = listOf(
                CountryData.Austria, CountryData.Germany, CountryData.Switzerland
            ),
            backgroundColor = AlnoRioTheme.colorSystem.surface.primary,
            dividerColor = AlnoRioTheme.colorSystem.border.secondary,
        )
    }
}
