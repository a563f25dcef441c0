/*
 * Shows first name, last name and birthdate as read-only outlined fields stacked in a column.
 * LockedInputFieldsSection gives each value and a translucent label color to
 * LockedOutlinedTextField, which disables its OutlinedTextField so that the disabled color slots
 * set its look. Nothing is held in state, so the fields show only the caller's current arguments
 * on each recomposition.
 */
package com.norvilio.mycard.editdata.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvilio.core.formatToGermanDate
import com.norvilio.mycard.R

/**
 * The modifier applies only to the outer Column, and each field fills the column's width on its
 * own.
 */
@Composable
internal fun LockedInputFieldsSection(
    modifier: Modifier = Modifier,
    firstName: String,
    lastName: String,
    birthdate: Long
) {
    Column(
        modifier = modifier
    ) {
        LockedOutlinedTextField(
            labelResId = R.string.my_data_label_first_name,
            labelColor = colorResource(R.color.noeBlue).copy(alpha = 0.4f),
            value = firstName
        )

        Spacer(modifier = Modifier.height(6.dp))

        LockedOutlinedTextField(
            labelResId = R.string.my_data_label_last_name,
            labelColor = colorResource(R.color.noeBlue).copy(alpha = 0.4f),
            value = lastName
        )

        Spacer(modifier = Modifier.height(6.dp))

        // The birthdate arrives as a Long and becomes display text through formatToGermanDate on
        // every recomposition; no formatting happens here.
        LockedOutlinedTextField(
            labelResId = R.string.my_data_label_birthdate,
            labelColor = colorResource(R.color.noeBlue).copy(alpha = 0.4f),
            value = formatToGermanDate(birthdate)
        )
    }
}

/**
 * With enabled false, the disabled text, border and label colors apply. The label Text is given
 * labelColor directly, so that color, not disabledLabelColor, sets the label's tint.
 */
@Composable
internal fun LockedOutlinedTextField(
    labelResId: Int,
    labelColor: Color,
    value: String,
    disabledLabelColor: Color = colorResource(R.color.noeBlue).copy(alpha = 0.4f),
    disabledBorderColor: Color = colorResource(R.color.noeBlue).copy(alpha = 0.4f),
    disabledTextColor: Color = Color.LightGray.copy(alpha = 0.8f)
) {
    // onValueChange does nothing, so the shown text changes only when the caller passes a new
    // value.
    OutlinedTextField(
        modifier = Modifier.fillMaxWidth(),
        value = value,
        onValueChange = { /* Field is locked, input is ignored */ },
        enabled = false,
        textStyle = MaterialTheme.typography.body2,
        label = {
            Text(
                text = stringResource(labelResId),
                color = labelColor
            )
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = disabledTextColor,
            disabledBorderColor = disabledBorderColor,
            disabledLabelColor = disabledLabelColor
        )
    )
}
