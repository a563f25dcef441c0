/*
 * Composes a complete text field as a skippable Function2: on each run it builds the base modifier
 * from the enabled flag, picks a cursor brush from the field colors, wraps the label, slots and
 * decoration values in a TextFieldContentRenderer registered through ComposableLambdaKt.remember,
 * and hands text, modifier, styles, line limits and that lambda to TextFieldCore.Render. All
 * inputs arrive through the constructor and stay final; the only per-run inputs are the Composer
 * and the Number holding the change flags.
 */
package material.textfield;

import editor.BorderStyle;
import editor.ShapeStyle;
import editor.TextFieldCore;

import app.text.styles.TextStyle;

import input.TextColors;

import app.events.ContentPadding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import graphics.BrushSpec;
import graphics.SolidColorBrush;

import ui.Modifier2;

import runtime.Composer;
import runtime.ComposerImpl;

import composable.ComposableLambda;
import composable.ComposableLambdaKt;

import modifiers.ClickableModifier;
import listeners.ClickListener;

public final class TextFieldLayoutRenderer implements Function2 {

    public final TextStyle border;

    public final ShapeStyle colors;

    public final BorderStyle contentPadding;

    public final boolean enabled;

    /**
     * Holds the FullyOutlinedTextFieldColors that invoke reads both cursor colors from and passes
     * to the content lambda.
     */
    public final FullyOutlinedTextFieldColors leadingSlot;

    public final TextColors labelSlot;

    public final boolean isError;

    public final int maxLines;

    public final int minLines;

    public final ContentPadding trailingSlot;

    public final Function2 maxHeight;
    public final Function2 minHeight;

    public final Function2 modifier;

    public final Function2 onValueChange;

    public final Function2 placeholderSlot;

    public final Function2 prefixSlot;
    /**
     * The Modifier2 the field modifier chain starts from, used unchanged when enabled is false.
     */
    public final Modifier2 readOnly;

    public final boolean singleLine;

    public final Function2 supportingSlot;

    public final String text;

    public final Function1 visualTransformation;

    public final boolean wrapper;

    public final BrushSpec brushSpec;

    public TextFieldLayoutRenderer(Modifier2 readOnly, boolean enabled, FullyOutlinedTextFieldColors leadingSlot, String text, Function1 visualTransformation, boolean wrapper, boolean singleLine, TextStyle border, ShapeStyle colors, BorderStyle contentPadding, boolean isError, int minLines, int maxLines, TextColors labelSlot, ContentPadding trailingSlot, Function2 modifier, Function2 onValueChange, Function2 minHeight, Function2 maxHeight, Function2 prefixSlot, Function2 placeholderSlot, Function2 supportingSlot, BrushSpec brushSpec) {
        this.readOnly = readOnly;
        this.enabled = enabled;
        this.leadingSlot = leadingSlot;
        this.text = text;
        this.visualTransformation = visualTransformation;
        this.wrapper = wrapper;
        this.singleLine = singleLine;
        this.border = border;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.isError = isError;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.labelSlot = labelSlot;
        this.trailingSlot = trailingSlot;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.prefixSlot = prefixSlot;
        this.placeholderSlot = placeholderSlot;
        this.supportingSlot = supportingSlot;
        this.brushSpec = brushSpec;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SolidColorBrush solidColorBrush;
        Modifier2 modifier2;
        Composer composer = (Composer) p1;
        ComposerImpl composerImpl;
        // Work is skipped only when the low two bits of p2 equal 2 (e.g. 2 or 6) and the composer
        // is skipping; otherwise the whole field is rebuilt.
        if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipCurrentGroup();
        } else {
            // An enabled field wraps readOnly in ClickableModifier.clickable with a new
            // ClickListener(11) on every run; a disabled field uses readOnly as is.
            if (this.enabled) {
                modifier2 = ClickableModifier.clickable(this.readOnly, false, new ClickListener(11));
            } else {
                modifier2 = this.readOnly;
            }
            modifier2 = androidx.compose.foundation.layout.c_2.a(modifier2, TextFieldDefaults.fieldMaxWidth, TextFieldDefaults.fieldHeight);
            FullyOutlinedTextFieldColors fieldColors = this.leadingSlot;
            // The same enabled flag picks the cursor brush: errorCursorColor when true,
            // cursorColor when false, each wrapped in a new SolidColorBrush.
            if (this.enabled) {
                solidColorBrush = new SolidColorBrush(fieldColors.errorCursorColor);
            } else {
                solidColorBrush = new SolidColorBrush(fieldColors.cursorColor);
            }
            String text = this.text;
            TextColors labelSlot = this.labelSlot;
            Function2 modifier = this.modifier;
            Function2 onValueChange = this.onValueChange;
            Function2 minHeight = this.minHeight;
            Function2 maxHeight = this.maxHeight;
            Function2 prefixSlot = this.prefixSlot;
            Function2 placeholderSlot = this.placeholderSlot;
            Function2 supportingSlot = this.supportingSlot;
            // The content lambda is registered under a fixed integer key with the current composer
            // and captures the slot lambdas, isError, wrapper, enabled, trailingSlot, the field
            // colors and brushSpec.
            ComposableLambda composableLambda = ComposableLambdaKt.remember(-1509138715, new TextFieldContentRenderer(text, labelSlot, modifier, onValueChange, minHeight, maxHeight, prefixSlot, placeholderSlot, supportingSlot, this.isError, this.wrapper, this.enabled, this.trailingSlot, fieldColors, this.brushSpec), composer);
            // text, wrapper, isError, labelSlot and trailingSlot reach both Render and the content
            // lambda, so both see the same values; the argument after labelSlot is passed null.
            TextFieldCore.Render(text, this.visualTransformation, modifier2, this.wrapper, this.singleLine, this.border, this.colors, this.contentPadding, this.isError, this.minLines, this.maxLines, labelSlot, null, this.trailingSlot, solidColorBrush, composableLambda, composer, 0, 196608, 4096);
        }
        return Unit.INSTANCE;
    }
}
