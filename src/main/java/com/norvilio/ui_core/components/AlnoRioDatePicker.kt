/*
 * A read-only text field shows a Joda LocalDate as dd.MM.yyyy, or stays empty when the date is
 * null, and opens a Material 3 date picker dialog once it gains focus. The focus state of a shared
 * interaction source sets the pickDate flag, and that flag decides whether the dialog is composed.
 * Confirming turns the picker's selected millis into a LocalDate and hands it to onDatePicked.
 * Each way of closing the dialog resets the flag and clears focus, so that focusing the field
 * again reopens it.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager

import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * The caller owns the shown date: the field displays it, but it is never given to the picker
 * state. selectableDates limits which days the picker lets the user choose.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlnoRioDatePicker(
    modifier: Modifier,
    title: String,
    date: LocalDate?,
    selectableDates: SelectableDates,
    error: String? = null,
    onDatePicked: (LocalDate) -> Unit,
) {
    // Only the focus effect sets this to true, and only the three dialog exits set it back to
    // false.
    var pickDate by remember { mutableStateOf(false) }
    // The picker state is remembered, so a day chosen before Cancel is still selected the next
    // time the dialog opens.
    val datePickerState = rememberDatePickerState(
        selectableDates = selectableDates
    )
    // Clearing focus on close lets focused become false; without that, the next tap would not
    // change focused and the effect would not run again.
    val focusManager = LocalFocusManager.current
    // The same source is passed to the field so that its focus can be observed below.
    val interactionSource = remember { MutableInteractionSource() }

    // Because the field is read-only and onValueChange does nothing, its text changes only when
    // the caller passes a new date.
    AlnoRioTextField(
        value = date?.toString("dd.MM.yyyy") ?: "",
        supportingText = if (error != null) {
            {
                // The supporting text and isError both depend on error being non-null, so the
                // message and the error styling always appear together.
                ErrorMessage(
                    Modifier.fillMaxWidth(),
                    error
                )
            }
        } else null,
        isError = error != null,
        readOnly = true,
        onValueChange = {},
        trailingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
        label = { Text(title) },
        singleLine = true,
        interactionSource = interactionSource,
        modifier = modifier
    )
    // Opens the picker as soon as the read-only field gains focus
    val focused by interactionSource.collectIsFocusedAsState()
    // The effect runs again on every change of focused; on losing focus it does nothing.
    LaunchedEffect(focused) {
        if (focused) {
            pickDate = true
        }
    }
    if (pickDate) {
        // If no day is selected, confirming still closes the dialog but skips the callback. The
        // millis are read in UTC, so 0 gives 1970-01-01 in any device time zone.
        DatePickerDialog(
            onDismissRequest = {
                pickDate = false
                focusManager.clearFocus()
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        pickDate = false
                        datePickerState.selectedDateMillis?.let { timestamp ->
                            LocalDate(timestamp, DateTimeZone.UTC).also { newDate ->
                                onDatePicked(
                                    newDate
                                )
                            }
                        }
                        focusManager.clearFocus()
                    }
                ) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = {
                    pickDate = false
                    focusManager.clearFocus()
                }) { Text("Cancel") }
            },
            colors = DatePickerDefaults.colors(
                containerColor = AlnoRioTheme.colorSystem.surface.primary
            )
        ) {
            // Selected, today and title colours use the theme accent, and the date input field
            // matches the theme's input border and text colours.
            DatePicker(
                state = datePickerState,
                colors = DatePickerDefaults.colors(
                    containerColor = AlnoRioTheme.colorSystem.surface.primary,
                    selectedDayContainerColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                    selectedYearContainerColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                    titleContentColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                    headlineContentColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                    todayDateBorderColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                    todayContentColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                    dateTextFieldColors = TextFieldDefaults.colors(
                        focusedIndicatorColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                        unfocusedIndicatorColor = AlnoRioTheme.colorSystem.border.input,
                        focusedContainerColor = AlnoRioTheme.colorSystem.surface.primary,
                        unfocusedContainerColor = AlnoRioTheme.colorSystem.surface.primary,
                        focusedLabelColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                        unfocusedLabelColor = AlnoRioTheme.colorSystem.border.input,
                        focusedTextColor = AlnoRioTheme.colorSystem.text.primary,
                        unfocusedTextColor = AlnoRioTheme.colorSystem.text.primary,
                        cursorColor = AlnoRioTheme.colorSystem.surface.accentBlue
                    )
                )
            )
        }
    }
}
