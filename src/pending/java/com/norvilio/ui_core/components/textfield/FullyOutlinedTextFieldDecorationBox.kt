/*
 * Builds the decoration around a text field's inner editor. It classifies the field as focused,
 * unfocused-empty or unfocused-filled, animates the label position, label colors and the
 * placeholder and prefix/suffix opacities between those phases, and hands the decorated slots to
 * FullyOutlinedTextFieldLayout. The public composable derives the phase and label colors. The
 * transition scope turns the phase into animated State values and calls back with them. The
 * Decoration helpers push each slot's color, and for text slots its style, into composition
 * locals.
 */
package com.norvilio.ui_core.components.textfield

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Every optional slot that is null stays null all the way to the layout, so the layout only
 * receives the decorations that were actually supplied.
 */
@Composable
internal fun FullyOutlinedTextFieldDecorationBox(
    value: String,
    innerTextField: @Composable () -> Unit,
    visualTransformation: VisualTransformation,
    label: @Composable (() -> Unit)?,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    interactionSource: InteractionSource,
    contentPadding: PaddingValues,
    colors: FullyOutlinedTextFieldColors,
    focusedLabelTextStyle: TextStyle,
    unfocusedLabelTextStyle: TextStyle,
    container: @Composable () -> Unit,
) {
    // Emptiness is judged on the visually transformed text, not on value, so a transformation that
    // outputs characters for an empty value counts as filled. The remember keys rerun filter only
    // when value or the transformation changes.
    val transformedText = remember(value, visualTransformation) {
        visualTransformation.filter(AnnotatedString(value))
    }.text.text

    // Reading the collected state's value here makes this composable recompose on every focus
    // change, which re-evaluates the phase and all state-dependent colors.
    val focused = interactionSource.collectIsFocusedAsState().value

    // Compute the initial state
    val inputState = when {
        // Focus is checked first, so a focused field with empty text is Focused and its label
        // rises on focus alone.
        focused -> InputPhase.Focused
        transformedText.isEmpty() -> InputPhase.UnfocusedEmpty
        else -> InputPhase.UnfocusedNotEmpty
    }

    // The same enabled, isError and focused triple is passed to every colors lookup below, so all
    // slot colors switch together.
    val labelColor = colors.labelColor(
        enabled,
        isError,
        focused
    )

    // When one or the other TextStyle's color is set, override both to ensure
    // animation between values occurs (i.e. if one is set the other should be as well)
    val labelTextStyleColorsDiffer =
        (unfocusedLabelTextStyle.color == Color.Unspecified &&
                focusedLabelTextStyle.color != Color.Unspecified) ||
                (unfocusedLabelTextStyle.color != Color.Unspecified &&
                        focusedLabelTextStyle.color == Color.Unspecified)
    // Worked example: focused style color is red and unfocused is Unspecified, so the styles
    // differ. focusedTextColor becomes red and unfocusedTextColor falls back to labelColor, which
    // gives the color animation two real endpoints. If both are Unspecified, both stay
    // Unspecified.
    val focusedTextColor =
        focusedLabelTextStyle.color.takeOrElse {
            if (labelTextStyleColorsDiffer) labelColor else Color.Unspecified
        }
    val unfocusedTextColor =
        unfocusedLabelTextStyle.color.takeOrElse {
            if (labelTextStyleColorsDiffer) labelColor else Color.Unspecified
        }

    // This composable controls the various transitions and animations that occur when various
    // aspects of the TextField change, i.e. when the focus changes, or when the user
    // changes the input.
    FullyOutlinedTextFieldTransitionScope(
        inputState = inputState,
        focusedColor = focusedTextColor,
        unfocusedColor = unfocusedTextColor,
        labelColor = labelColor,
        showLabel = label != null
    ) { labelProgress, labelTextStyleColor, labelContentColor, placeholderOpacity,
        prefixSuffixOpacity ->
        val labelProgressValue = labelProgress.value
        // Built only when a label exists. showLabel above uses the same null check to decide
        // placeholder and prefix/suffix opacities.
        val labelDecoration: @Composable (() -> Unit)? =
            label?.let {
                // The style is lerped by labelProgress, so 0 gives the unfocused style and 1 the
                // focused style. For example, 16sp and 12sp font sizes at progress 0.5 give 14sp.
                val labelDecorationBox: @Composable (() -> Unit) = {
                    // Animate label's TextStyle color to match label's color
                    val labelTextStyle = lerp(
                        start = unfocusedLabelTextStyle,
                        stop = focusedLabelTextStyle,
                        fraction = labelProgressValue
                    ).let {
                        // The lerped color is replaced only when exactly one style set a color.
                        // When both set one, lerp already interpolates it; when neither did, it
                        // stays Unspecified and the ambient color applies.
                        if (labelTextStyleColorsDiffer) {
                            it.copy(color = labelTextStyleColor.value)
                        } else {
                            it
                        }
                    }
                    Decoration(
                        contentColor = labelContentColor.value,
                        textStyle = labelTextStyle,
                        content = it
                    )
                }
                labelDecorationBox
            }

        val placeholderColor = colors.placeholderColor(enabled, isError, focused)
        // derivedStateOf turns the per-frame opacity into a boolean, so this scope recomposes only
        // when the placeholder crosses between invisible and visible, not on every animation
        // frame.
        val showPlaceholder by remember {
            derivedStateOf(structuralEqualityPolicy()) { placeholderOpacity.value > 0f }
        }

        // The placeholder exists only while the transformed text is empty and its animated opacity
        // is above zero. Its alpha is applied in graphicsLayer, so fading updates the layer
        // without recomposing the slot.
        val placeholderDecoration: @Composable ((Modifier) -> Unit)? =
            if (placeholder != null && transformedText.isEmpty() && showPlaceholder) {
                { modifier ->
                    Box(
                        modifier.graphicsLayer { alpha = placeholderOpacity.value },
                        propagateMinConstraints = false
                    ) {
                        // Placeholder, prefix, suffix and supporting text all use
                        // unfocusedLabelTextStyle as their base style, merged over LocalTextStyle.
                        Decoration(
                            contentColor = placeholderColor,
                            textStyle = unfocusedLabelTextStyle,
                            content = placeholder
                        )
                    }
                }
            } else {
                null
            }

        val prefixColor = colors.prefixColor(enabled, isError, focused)
        // One flag serves both prefix and suffix because they share a single animated opacity.
        val showPrefixSuffix by remember {
            derivedStateOf(structuralEqualityPolicy()) { prefixSuffixOpacity.value > 0f }
        }

        // The prefix is dropped entirely once its opacity reaches 0, which only happens in
        // UnfocusedEmpty with a label, so it does not sit under the resting label.
        val prefixDecoration: @Composable (() -> Unit)? =
            if (prefix != null && showPrefixSuffix) {
                {
                    Box(
                        modifier = Modifier.graphicsLayer { alpha = prefixSuffixOpacity.value },
                        propagateMinConstraints = false
                    ) {
                        Decoration(
                            contentColor = prefixColor,
                            textStyle = unfocusedLabelTextStyle,
                            content = prefix
                        )
                    }
                }
            } else {
                null
            }

        val suffixColor = colors.suffixColor(enabled, isError, focused)
        // Mirrors the prefix: same opacity, same visibility flag, same base style, but with its
        // own color from colors.suffixColor.
        val suffixDecoration: @Composable (() -> Unit)? =
            if (suffix != null && showPrefixSuffix) {
                {
                    Box(
                        modifier = Modifier.graphicsLayer { alpha = prefixSuffixOpacity.value },
                        propagateMinConstraints = false
                    ) {
                        Decoration(
                            contentColor = suffixColor,
                            textStyle = unfocusedLabelTextStyle,
                            content = suffix
                        )
                    }
                }
            } else {
                null
            }

        val leadingIconColor = colors.leadingIconColor(enabled, isError, focused)
        // Icons go through the two-argument Decoration, so they receive a content color but keep
        // the ambient text style.
        val leadingIconDecoration: @Composable (() -> Unit)? =
            leadingIcon?.let {
                {
                    Decoration(
                        contentColor = leadingIconColor,
                        content = it
                    )
                }
            }

        val trailingIconColor = colors.trailingIconColor(enabled, isError, focused)
        val trailingIconDecoration: @Composable (() -> Unit)? =
            trailingIcon?.let {
                {
                    Decoration(
                        contentColor = trailingIconColor,
                        content = it
                    )
                }
            }

        val supportingTextColor =
            colors.supportingTextColor(
                enabled,
                isError,
                focused
            )
        // Supporting text is not tied to any animated value; it is shown in every phase whenever
        // it is provided.
        val supportingTextCompose: @Composable (() -> Unit)? = supportingText
            ?.let {
            {
                Decoration(
                    contentColor = supportingTextColor,
                    textStyle = unfocusedLabelTextStyle,
                    content =  it
                )
            }
        }

        // Tags the container with the layout id "Container". propagateMinConstraints passes the
        // incoming minimum constraints to container(), so it fills at least the size the box is
        // given.
        val containerWithId: @Composable () -> Unit = {
            Box(Modifier.layoutId("Container"), propagateMinConstraints = true) {
                container()
            }
        }

        // The same progress value drives both the label style lerp above and the layout's
        // animationProgress, keeping label size and position in step.
        FullyOutlinedTextFieldLayout(
            modifier = Modifier,
            textField = innerTextField,
            placeholder = placeholderDecoration,
            label = labelDecoration,
            leadingIcon = leadingIconDecoration,
            trailingIcon = trailingIconDecoration,
            prefix = prefixDecoration,
            suffix = suffixDecoration,
            singleLine = singleLine,
            animationProgress = labelProgressValue,
            container = containerWithId,
            supportingText = supportingTextCompose,
            paddingValues = contentPadding
        )
    }
}

/**
 * Animates the label progress, label colors and the placeholder and prefix/suffix opacities
 * between the input phases and passes the animated states to [content].
 */
@Composable
private inline fun FullyOutlinedTextFieldTransitionScope(
    inputState: InputPhase,
    focusedColor: Color,
    unfocusedColor: Color,
    labelColor: Color,
    showLabel: Boolean,
    content: @Composable (
        labelProgress: State<Float>,
        labelTextStyleColor: State<Color>,
        labelContentColor: State<Color>,
        placeholderOpacity: State<Float>,
        prefixSuffixOpacity: State<Float>
    ) -> Unit
) {
    // All animated values hang off one transition keyed by inputState, so a phase change starts
    // every animation from the same frame.
    val transition = updateTransition(inputState, label = "TextFieldInputState")
    val labelProgress = transition.animateFloat(
        transitionSpec = {
            tween(durationMillis = AnimationDuration, easing = LinearEasing)
        },
        label = "LabelProgress"
    ) {
        // Progress is 1 whenever the field is focused or has text, so the label rests at 0 only
        // when the field is unfocused and empty.
        when (it) {
            InputPhase.Focused -> 1f
            InputPhase.UnfocusedEmpty -> 0f
            InputPhase.UnfocusedNotEmpty -> 1f
        }
    }

    // The delay applies only when heading to UnfocusedEmpty. For example, on blurring an empty
    // labelled field, the fade toward 0 waits PlaceholderAnimationDelayOrDuration, while fading in
    // on focus starts at once.
    val placeholderOpacity = transition.animateFloat(
        transitionSpec = {
            tween(
                durationMillis = PlaceholderAnimationDuration,
                easing = LinearEasing,
                delayMillis = if (targetState ==
                    InputPhase.UnfocusedEmpty
                ) {
                    PlaceholderAnimationDelayOrDuration
                } else {
                    0
                }
            )
        },
        label = "PlaceholderOpacity"
    ) { state ->
        when (state) {
            // Label is in the unfocused position.
            InputPhase.UnfocusedEmpty -> if (showLabel) 0f else 1f
            // UnfocusedNotEmpty targets 0. The placeholder slot is also gated on empty text, so it
            // never overlaps typed input.
            InputPhase.Focused -> 1f
            InputPhase.UnfocusedNotEmpty -> 0f
        }
    }
    // Uses the same delay rule as the placeholder but its own duration. Without a label, every
    // phase targets 1, so prefix and suffix never fade.
    val prefixSuffixOpacity = transition.animateFloat(
        transitionSpec = {
            tween(
                durationMillis = PrefixSuffixAnimationDuration,
                easing = LinearEasing,
                delayMillis = if (targetState ==
                    InputPhase.UnfocusedEmpty
                ) {
                    PlaceholderAnimationDelayOrDuration
                } else {
                    0
                }
            )
        },
        label = "PrefixSuffixOpacity"
    ) { state ->
        when (state) {
            // Label is in the unfocused position.
            InputPhase.UnfocusedEmpty -> if (showLabel) 0f else 1f
            // The prefix/suffix should always be visible when the label is in the
            // focused/unfocused position.
            InputPhase.Focused -> 1f
            InputPhase.UnfocusedNotEmpty -> 1f
        }
    }

    // Targets switch only between Focused and the two unfocused phases. The result is applied to
    // the label style only when labelTextStyleColorsDiffer is true.
    val labelTextStyleColor = transition.animateColor(
        transitionSpec = {
            tween(durationMillis = AnimationDuration, easing = LinearEasing)
        },
        label = "LabelTextStyleColor"
    ) {
        when (it) {
            InputPhase.Focused -> focusedColor
            InputPhase.UnfocusedEmpty -> unfocusedColor
            InputPhase.UnfocusedNotEmpty -> unfocusedColor
        }
    }

    // The target is labelColor in every phase, so this value follows labelColor itself rather than
    // the phase. It is always applied as the label's LocalContentColor.
    val labelContentColor = transition.animateColor(
        transitionSpec = {
            tween(durationMillis = AnimationDuration, easing = LinearEasing)
        },
        label = "LabelContentColor"
    ) {
        labelColor
    }

    // The values are passed as State objects, not read values, so reads happen inside the caller's
    // lambdas and graphicsLayer blocks and only those places react to each frame.
    content(
        labelProgress,
        labelTextStyleColor,
        labelContentColor,
        placeholderOpacity,
        prefixSuffixOpacity
    )
}

/**
 * This composable sets the content color and text style for the provided [content] according
 * to the text field's current state and focus interaction.
 *
 * @param contentColor the input content color according to the textfield's state. This new
 * value will be used as an input to [LocalContentColor] to all of the [content] composable.
 * @param textStyle the base/default text style that will be merged with `LocalTextStyle.current` to
 * define the style in the [content] composable
 * @param content the content to apply the focus and non-focus styles to.
 */
@Composable
private fun Decoration(
    contentColor: Color,
    textStyle: TextStyle,
    content: @Composable () -> Unit
) {
    // In the merge, fields that textStyle specifies win, and unspecified ones, such as an
    // Unspecified color, keep the ambient LocalTextStyle value.
    val mergedStyle = LocalTextStyle.current.merge(textStyle)
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalTextStyle provides mergedStyle,
        content = content
    )
}

/**
 * This composable sets the [contentColor] for the provided [content] according to the text field's
 * current state and focus interaction.
 *
 * @param contentColor the input content color according to the textfield's state. This new
 * value will be used as an input to [LocalContentColor] to all of the [content] composable.
 * @param content the content to apply the focus and non-focus styles to.
 */
@Composable
private fun Decoration(
    contentColor: Color,
    content: @Composable () -> Unit
) {
    // Sets only the content color and leaves LocalTextStyle untouched, which is why the icon slots
    // use this overload.
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        content = content
    )
}
