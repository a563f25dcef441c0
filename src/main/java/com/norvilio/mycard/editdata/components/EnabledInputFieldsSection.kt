/*
 * Shows an editable contact form for address, email and phone, stacked top-to-bottom in one
 * column, using a shared outlined text field that is styled with the app's blue colour resource.
 * The section passes each starting string into its own field. Each field then keeps its text in
 * its own saved state, so typing changes what that field shows without any state being passed back
 * to the section.
 */
package com.norvilio.mycard.editdata.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvilio.mycard.R

/**
 * Places the fields in address, email, phone order; the caller's modifier applies only to the
 * column, while every field fills the column's width.
 */
@Composable
fun EnabledInputFieldsSection(
    modifier: Modifier = Modifier,
    address: String,
    email: String,
    phone: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty callbacks mean typed text is not reported to the section's caller; it stays
        // only in the field's own saved state.
        EnabledOutlinedTextField(
            labelResId = R.string.my_data_label_address,
            labelColor = colorResource(R.color.noeBlue),
            value = address,
            onValueChanged = {}
        )
        // The 6 dp gap goes between fields only, so three fields get two spacers.
        Spacer(modifier = Modifier.height(6.dp))
        EnabledOutlinedTextField(
            labelResId = R.string.my_data_label_email,
            labelColor = colorResource(R.color.noeBlue),
            value = email,
            onValueChanged = {}
        )
        Spacer(modifier = Modifier.height(6.dp))
        EnabledOutlinedTextField(
            labelResId = R.string.my_data_label_phone,
            labelColor = colorResource(R.color.noeBlue),
            value = phone,
            onValueChanged = {}
        )
    }
}

/**
 * Every colour parameter except the black text defaults to the same blue resource, so callers
 * override only the colours they want changed.
 */
@Composable
fun EnabledOutlinedTextField(
    labelResId : Int,
    labelColor: Color,
    value: String,
    onValueChanged: (String) -> Unit,
    unfocusedLabelColor: Color = colorResource(R.color.noeBlue),
    focusedLabelColor: Color = colorResource(R.color.noeBlue),
    unfocusedBorderColor: Color = colorResource(R.color.noeBlue),
    focusedBorderColor: Color = colorResource(R.color.noeBlue),
    textColor: Color = Color.Black,
    cursorColor: Color = colorResource(R.color.noeBlue)
) {
    // value seeds the state only on first composition or restore; with no keys, a later different
    // value argument does not replace the text.
    val textState = rememberSaveable {
        mutableStateOf(value)
    }

    // Each edit updates the local state before calling onValueChanged, so the field shows the new
    // text whatever the callback does.
    OutlinedTextField(
        value = textState.value,
        onValueChange = { newValue ->
            textState.value = newValue
            onValueChanged(newValue)
        },
        modifier = Modifier.fillMaxWidth(),
        textStyle = MaterialTheme.typography.body2,
        label = {
            Text(
                text = stringResource(labelResId),
                color = labelColor
            )
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = textColor,
            cursorColor = cursorColor,
            focusedBorderColor = focusedBorderColor,
            unfocusedBorderColor = unfocusedBorderColor,
            focusedLabelColor = focusedLabelColor,
            unfocusedLabelColor = unfocusedLabelColor
        )
    )
}
