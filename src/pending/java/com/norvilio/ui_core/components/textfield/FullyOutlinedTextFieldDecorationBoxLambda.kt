/*
 * Captures every argument of a fully outlined text field's decoration box in one function object,
 * so the box can be passed wherever a function of a Composer and an Int is expected. Nothing is
 * computed here: the fields are fixed at construction, and each call forwards them, followed by
 * the two call arguments, to decorationBoxLambda.
 */
package com.norvilio.ui_core.components.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Only label and placeholder may be null; every other slot must be supplied. mask, mask2 and mask3
 * are passed on untouched.
 */
internal class FullyOutlinedTextFieldDecorationBoxLambda(
    private val value: String,
    private val innerTextField: Function2<Composer?, Int?, Unit>,
    private val visualTransformation: VisualTransformation,
    private val label: Function2<Composer?, Int?, Unit>?,
    private val placeholder: Function2<Composer?, Int?, Unit>?,
    private val leadingIcon: Function2<Composer?, Int?, Unit>,
    private val trailingIcon: Function2<Composer?, Int?, Unit>,
    private val prefix: Function2<Composer?, Int?, Unit>,
    private val suffix: Function2<Composer?, Int?, Unit>,
    private val supportingText: Function2<Composer?, Int?, Unit>,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val focused: Boolean,
    private val interactionSource: InteractionSource,
    private val contentPadding: PaddingValues,
    private val colors: FullyOutlinedTextFieldColors,
    private val textStyle: TextStyle,
    private val unfocusedLabelTextStyle: TextStyle,
    private val container: Function2<Composer?, Int?, Unit>,
    private val mask: Int,
    private val mask2: Int,
    private val mask3: Int,
) : Function2<Composer?, Int?, Unit> {

    override fun invoke(p1: Composer?, p2: Int?) {
        // Argument order must match decorationBoxLambda's parameter list exactly, since several
        // neighbours share the same type and a swap would still compile.
        decorationBoxLambda(
            value,
            innerTextField,
            visualTransformation,
            label,
            placeholder,
            leadingIcon,
            trailingIcon,
            prefix,
            suffix,
            supportingText,
            enabled,
            isError,
            focused,
            interactionSource,
            contentPadding,
            colors,
            textStyle,
            unfocusedLabelTextStyle,
            container,
            mask,
            mask2,
            mask3,
            p1,
            p2,
        )
    }
}
