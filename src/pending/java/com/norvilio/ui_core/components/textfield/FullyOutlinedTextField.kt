/*
 * Provides an outlined text field built on BasicTextField. FullyOutlinedTextField resolves the
 * text and selection colors, then passes the raw text field to
 * FullyOutlinedTextFieldDecorationBox, whose container slot is filled by Container. One
 * InteractionSource is shared by the text field, the decoration box and Container, so the focus
 * the text field reports drives both the text color and the border. Container draws a bordered,
 * filled box: animateBorderStrokeAsState supplies the stroke width and color, and the fill color
 * animates on its own. The remaining functions are previews of empty, filled, disabled, error,
 * masked and icon-decorated states.
 */
package com.norvilio.ui_core.components.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Public entry point. maxLines defaults to 1 for singleLine and is otherwise unbounded. The
 * default interactionSource is remembered here and is the same instance handed to BasicTextField,
 * the decoration box and Container, so a caller who passes their own source sees and drives the
 * same focus state. Content padding, label style and supporting-text style are not parameters:
 * they are fixed from FullyOutlinedTextFieldDefaults and the theme typography.
 */
@Composable
fun FullyOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = FullyOutlinedTextFieldDefaults.shape,
    colors: FullyOutlinedTextFieldColors = FullyOutlinedTextFieldDefaults.colors(),
) {
    // If color is not provided via the text style, use content color as a default
    val textColor =
        textStyle.color.takeOrElse {
            // This fallback runs only when textStyle has no specified color. Only then is the
            // focus state collected and passed to colors.textColor. When the style carries a
            // color, that color is used as is, whatever the enabled, error or focus state.
            colors.textColor(
                enabled = enabled,
                isError = isError,
                isFocused = interactionSource.collectIsFocusedAsState().value
            )
        }
    // Merging a style that holds only a color keeps every other attribute of textStyle and
    // overrides just the color with the resolved value.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // Providing the selection colors here makes the selection highlight and handles drawn inside
    // BasicTextField use colors.textSelectionColors instead of the ambient ones.
    CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
        // BasicTextField does the editing. Everything visual around the text comes from
        // decorationBox, which receives innerTextField and must place it. The caller's modifier
        // comes first, so its constraints apply before the error semantics and the minimum size
        // from the defaults.
        BasicTextField(
            value = value,
            modifier =
            modifier
                .defaultErrorSemantics(isError, "Error")
                .defaultMinSize(
                    minWidth = FullyOutlinedTextFieldDefaults.minWidth,
                    minHeight = FullyOutlinedTextFieldDefaults.minHeight,
                ),
            onValueChange = onValueChange,
            enabled = enabled,
            readOnly = readOnly,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            textStyle = mergedTextStyle,
            cursorBrush = SolidColor(colors.cursorColor(isError)),
            decorationBox =
                @Composable { innerTextField ->
                    FullyOutlinedTextFieldDecorationBox(
                        value = value,
                        visualTransformation = visualTransformation,
                        innerTextField = innerTextField,
                        placeholder = placeholder,
                        label = label,
                        leadingIcon = leadingIcon,
                        trailingIcon = trailingIcon,
                        prefix = prefix,
                        suffix = suffix,
                        supportingText = supportingText,
                        singleLine = singleLine,
                        enabled = enabled,
                        isError = isError,
                        interactionSource = interactionSource,
                        colors = colors,
                        contentPadding = FullyOutlinedTextFieldDefaults.contentPadding(),
                        supportingTextTextStyle = AlnoRioTheme.typography.body.xs.regular,
                        labelTextStyle = AlnoRioTheme.typography.body.base.regular,
                        container = {
                            Container(
                                enabled = enabled,
                                isError = isError,
                                interactionSource = interactionSource,
                                colors = colors,
                                shape = shape,
                                focusedBorderThickness = FullyOutlinedTextFieldDefaults.FocusedBorderThickness,
                                unfocusedBorderThickness = FullyOutlinedTextFieldDefaults.UnfocusedBorderThickness,
                            )
                        },
                    )
                }
        )
    }
}

/**
 * Adds a semantics error with the given message only while isError is true, so accessibility
 * services announce the field as invalid. Otherwise it returns the receiver unchanged and adds no
 * semantics node.
 */
private fun Modifier.defaultErrorSemantics(isError: Boolean, defaultErrorMessage: String) =
    if (isError) {
        // mergeDescendants = false only attaches the error property to this node. It does not fold
        // child semantics into it.
        semantics(mergeDescendants = false) { error(defaultErrorMessage) }
    } else {
        this
    }

/**
 * Fills the given shape behind the content. The color is read through a ColorProducer inside the
 * draw lambda, so an animated color change only triggers a redraw, without recomposition or
 * relayout.
 */
private fun Modifier.textFieldBackground(color: ColorProducer, shape: Shape) =
    drawWithCache {
        // The outline is built in the cache block, so it is recomputed only when the size or
        // layout direction changes, not on every frame of a color animation.
        val outline = shape.createOutline(size, layoutDirection, this)
        onDrawBehind { drawOutline(outline, color = color()) }
    }

/**
 * Draws the field's frame: a Box with no children, whose size comes entirely from the modifier,
 * bordered with the animated stroke and filled with the animated container color. Both follow the
 * same enabled, error and focus inputs.
 */
@Composable
fun Container(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    modifier: Modifier = Modifier,
    colors: FullyOutlinedTextFieldColors = FullyOutlinedTextFieldDefaults.colors(),
    shape: Shape = FullyOutlinedTextFieldDefaults.shape,
    focusedBorderThickness: Dp = FullyOutlinedTextFieldDefaults.FocusedBorderThickness,
    unfocusedBorderThickness: Dp = FullyOutlinedTextFieldDefaults.UnfocusedBorderThickness,
) {
    // Reading focus from the shared interactionSource ties the border and fill to the actual focus
    // of the text field that emits into that source.
    val focused = interactionSource.collectIsFocusedAsState().value

    // This is a State that updates every animation frame; it is read inside the modifier chain
    // below.
    val borderStroke =
        animateBorderStrokeAsState(
            enabled = enabled,
            isError = isError,
            focused = focused,
            colors = colors,
            focusedBorderThickness = focusedBorderThickness,
            unfocusedBorderThickness = unfocusedBorderThickness
        )

    val containerColor =
        colors.containerColor(
            enabled = enabled,
            isError = isError,
            isFocused = focused,
        )
    // Fill-color changes animate with a 150 ms tween, the same length as ANIMATION_DURATION, even
    // when the field is disabled. The border, in contrast, snaps when disabled.
    val animatedContainerColor = animateColorAsState(targetValue = containerColor, tween(150))

    // border draws its stroke after the inner content, so the background fill from
    // textFieldBackground lies beneath the stroke and does not cover it.
    Box(
        modifier
            .border(borderStroke.value, shape)
            .textFieldBackground(ColorProducer { animatedContainerColor.value }, shape)
    )
}

/**
 * Returns the border stroke for the current state. While enabled, color and width animate toward
 * their targets over ANIMATION_DURATION. While disabled, the color jumps straight to its target
 * and the width is always the unfocused thickness. For example, an enabled field gaining focus
 * grows from UnfocusedBorderThickness to FocusedBorderThickness over 150 ms, while a disabled one
 * keeps UnfocusedBorderThickness.
 */
@Composable
private fun animateBorderStrokeAsState(
    enabled: Boolean,
    isError: Boolean,
    focused: Boolean,
    colors: FullyOutlinedTextFieldColors,
    focusedBorderThickness: Dp,
    unfocusedBorderThickness: Dp,
): State<BorderStroke> {
    val targetColor =
        colors.indicatorColor(
            enabled = enabled,
            isError = isError,
            isFocused = focused,
        )
    // The two branches call different composables. When enabled flips, the previous animation
    // state is dropped, and a newly started animateColorAsState begins at the current target, so
    // the toggle itself shows no color transition.
    val indicatorColor =
        if (enabled) {
            animateColorAsState(targetColor, tween(ANIMATION_DURATION))
        } else {
            rememberUpdatedState(targetColor)
        }
    // targetThickness is only used on the enabled path. The disabled path ignores focus.
    val targetThickness = if (focused) focusedBorderThickness else unfocusedBorderThickness
    val animatedThickness =
        if (enabled) {
            animateDpAsState(
                targetThickness,
                tween(ANIMATION_DURATION)
            )
        } else {
            rememberUpdatedState(unfocusedBorderThickness)
        }
    // A new BorderStroke is built on each recomposition from the current animated values. Reading
    // .value here makes this function recompose on every animation frame, and rememberUpdatedState
    // hands the latest stroke to the caller as a State.
    return rememberUpdatedState(
        BorderStroke(
            width = animatedThickness.value,
            color = indicatorColor.value
        )
    )
}

/**
 * Duration in milliseconds, as tween expects, shared by the border color and width animations.
 */
private const val ANIMATION_DURATION = 150

/**
 * Each preview wraps one field in AlnoRioTheme and a Column spaced by space.s2, and passes a no-op
 * onValueChange. The field never changes, so each preview shows one static state.
 */
@Preview(showBackground = false)
@Composable
private fun FullyOutlinedTextFieldEmptyPreview() {
    AlnoRioTheme {
        Column(verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.space.s2)) {
            FullyOutlinedTextField(value = "", onValueChange = {})
        }
    }
}

/**
 * An empty value with only a placeholder, to check how the placeholder appears without a label.
 */
@Preview(showBackground = false)
@Composable
private fun FullyOutlinedTextFieldEmptyWithPlaceholderPreview() {
    AlnoRioTheme {
        Column(verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.space.s2)) {
            FullyOutlinedTextField(value = "", onValueChange = {}, placeholder = { Text("Placeholder") })
        }
    }
}

/**
 * An empty value combining label, placeholder and supporting text.
 */
@Preview(showBackground = false)
@Composable
private fun FullyOutlinedTextFieldEmptyWithSupportingTextPreview() {
    AlnoRioTheme {
        Column(verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.space.s2)) {
            FullyOutlinedTextField(
                value = "",
                onValueChange = {},
                supportingText = { Text("Helper text") },
                label = { Text("Label") },
                placeholder = { Text("Placeholder") }
            )
        }
    }
}

@Preview(showBackground = false)
@Composable
private fun FullyOutlinedTextFieldPreview() {
    AlnoRioTheme {
        Column(verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.space.s2)) {
            FullyOutlinedTextField(value = "Typed text", onValueChange = {}, placeholder = { Text("Placeholder") })
        }
    }
}

@Preview(showBackground = false)
@Composable
private fun FullyOutlinedTextFieldWithSupportingTextPreview() {
    AlnoRioTheme {
        Column(verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.space.s2)) {
            FullyOutlinedTextField(
                value = "Typed text",
                onValueChange = {},
                supportingText = { Text("Helper text") },
                label = { Text("Label") },
                placeholder = { Text("Placeholder") }
            )
        }
    }
}

/**
 * enabled = false exercises the disabled branch of animateBorderStrokeAsState, where the border
 * uses the unfocused thickness and unanimated color.
 */
@Preview(showBackground = false)
@Composable
private fun FullyOutlinedTextFieldDisabledPreview() {
    AlnoRioTheme {
        Column(verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.space.s2)) {
            FullyOutlinedTextField(
                value = "Typed text",
                onValueChange = {},
                enabled = false,
                supportingText = { Text("Helper text") },
                label = { Text("Label") },
                placeholder = { Text("Placeholder") }
            )
        }
    }
}

/**
 * isError = true also adds the "Error" semantics through defaultErrorSemantics.
 */
@Preview(showBackground = false)
@Composable
private fun FullyOutlinedTextFieldErrorPreview() {
    AlnoRioTheme {
        Column(verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.space.s2)) {
            FullyOutlinedTextField(
                value = "Typed text",
                onValueChange = {},
                isError = true,
                label = { Text("Label") },
                placeholder = { Text("Placeholder") }
            )
        }
    }
}

@Preview(showBackground = false)
@Composable
private fun FullyOutlinedTextFieldErrorWithSupportingTextPreview() {
    AlnoRioTheme {
        Column(verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.space.s2)) {
            FullyOutlinedTextField(
                value = "Typed text",
                onValueChange = {},
                isError = true,
                supportingText = { Text("Helper text") },
                label = { Text("Label") },
                placeholder = { Text("Placeholder") }
            )
        }
    }
}

/**
 * Masks the text with a custom VisualTransformation. The mask repeats "*" once per character of
 * password: 8 characters give 8 asterisks. Since the masked text has the same length,
 * OffsetMapping.Identity maps each offset 0 to 8 one to one. readOnly keeps the value fixed.
 */
@Preview(showBackground = false)
@Composable
private fun FullyOutlinedTextFieldVisualTransformerPreview() {
    // The mask length is taken from this constant, not from the text passed to the transformation;
    // the two match only because the field shows this same string.
    val password = "password"
    AlnoRioTheme {
        Column(verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.space.s2)) {
            FullyOutlinedTextField(
                modifier = Modifier,
                value = password,
                onValueChange = {},
                readOnly = true,
                supportingText = { Text("Helper text") },
                label = { Text("Label") },
                placeholder = { Text("Placeholder") },
                visualTransformation = VisualTransformation { TransformedText(
                    text = AnnotatedString("*".repeat(password.count())),
                    offsetMapping = OffsetMapping.Identity
                )
                }
            )
        }
    }
}

/**
 * Same masked field as above, in the error state with an error label.
 */
@Preview(showBackground = false)
@Composable
private fun FullyOutlinedTextFieldVisualTransformerErrorPreview() {
    val password = "password"
    AlnoRioTheme {
        Column(verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.space.s2)) {
            FullyOutlinedTextField(
                modifier = Modifier,
                value = password,
                onValueChange = {},
                readOnly = true,
                supportingText = { Text("Helper text") },
                isError = true,
                label = { Text("Error label") },
                placeholder = { Text("Placeholder") },
                visualTransformation = VisualTransformation { TransformedText(
                    text = AnnotatedString("*".repeat(password.count())),
                    offsetMapping = OffsetMapping.Identity
                )
                }
            )
        }
    }
}

/**
 * Fills every slot (prefix, suffix, both icons, label, supporting text) at full width.
 */
@Preview(showBackground = false)
@Composable
private fun FullyOutlinedTextFieldIconsPreview() {
    AlnoRioTheme {
        Column(verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.space.s2)) {
            FullyOutlinedTextField(
                value = "Typed text",
                onValueChange =  {},
                modifier = Modifier.fillMaxWidth(),
                prefix = { Text("+ 1") },
                suffix = { Text("cm") },
                trailingIcon = { Icon(imageVector = Icons.Default.Info, contentDescription = null) },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Lock,
                        contentDescription = null,
                    )
                },
                label = { Text(text = "Label") },
                supportingText = { Text(text = "Suppoting text") }
            )
        }
    }
}

/**
 * The full-slot layout from the previous preview, in the error state.
 */
@Preview(showBackground = false)
@Composable
private fun FullyOutlinedTextFieldIconsErrorPreview() {
    AlnoRioTheme {
        Column(verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.space.s2)) {
            FullyOutlinedTextField(
                value = "Typed text",
                onValueChange =  {},
                isError = true,
                modifier = Modifier.fillMaxWidth(),
                prefix = { Text("+ 1") },
                suffix = { Text("cm") },
                trailingIcon = { Icon(imageVector = Icons.Default.Info, contentDescription = null) },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Lock,
                        contentDescription = null,
                    )
                },
                label = { Text(text = "Label") },
                supportingText = { Text(text = "Suppoting text") }
            )
        }
    }
}

/**
 * Puts long strings in the value, prefix, suffix, label and supporting text at full width, to show
 * how the layout handles text wider than the field.
 */
@Preview(showBackground = false)
@Composable
private fun FullyOutlinedTextFieldIconsLongTextsPreview() {
    AlnoRioTheme {
        Column(verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.space.s2)) {
            FullyOutlinedTextField(
                value = "Typed text must be truncate with ellipsis at the end of the line",
                onValueChange =  {},
                modifier = Modifier.fillMaxWidth(),
                prefix = { Text("Beginning of the prefix text  with a lot of text") },
                suffix = { Text("Beginning of the suffix text  with a lot of text") },
                trailingIcon = { Icon(imageVector = Icons.Default.Info, contentDescription = null) },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Lock,
                        contentDescription = null,
                    )
                },
                label = { Text(text = "Label text should be ellipsized as well") },
                supportingText = { Text(text = "Supporting text must be truncate with ellipsis at the end of the line") }
            )
        }
    }
}
