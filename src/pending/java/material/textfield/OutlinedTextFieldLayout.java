/*
 * Stores the full argument list of ComposeScreensKt.SearchTextField and replays that call when
 * invoked with a Composer, returning Unit. The constructor assigns each of its 27 parameters to a
 * final field, and invoke reads them back into locals in the callee's order, converting three of
 * the four change-flag ints through ComposerUtils.changedFlags. The second invoke argument must be
 * an Integer because it is unboxed, otherwise a ClassCastException is thrown; its value is
 * discarded. OutlinedTextFieldRenderer has the same shape but targets
 * PaymentSheetComposables.TextFieldInput and has no defaultFlags.
 */
package material.textfield;

import editor.BorderStyle;
import editor.ShapeStyle;

import app.text.styles.TextStyle;

import input.TextColors;

import app.events.ContentPadding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose2.ComposeScreensKt;

import graphics.BrushSpec;

import runtime.Composer;
import runtime.ComposerUtils;

import ui.Modifier2;

public final class OutlinedTextFieldLayout implements Function2 {
    /**
     * changed travels to SearchTextField as a plain argument right after singleLine, while
     * changed1, changed2 and changed3 become its three changedFlags arguments.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    /**
     * Read straight from the field at call time and passed unmodified as the last argument, after
     * the three converted flag values.
     */
    public final int defaultFlags;
    public final Modifier2 color;
    public final boolean enabled;
    public final Function2 leadingSlot;
    public final boolean readOnly;
    public final ShapeStyle shapeStyle;
    public final BrushSpec text;
    public final ContentPadding textStyle;
    public final boolean border;
    public final String labelSlot;
    public final Function1 maxLines;
    public final boolean isError;
    public final TextStyle minLines;
    public final Function2 onValueChange;
    public final Function2 placeholderSlot;
    public final TextColors textColors;
    public final Function2 prefixSlot;
    /**
     * An int, not a boolean, placed in the argument slot right after isError.
     */
    public final int singleLine;
    public final Function2 supportingSlot;
    public final Function2 trailingSlot;
    public final BorderStyle borderStyle;
    public final FullyOutlinedTextFieldColors visualTransformation;
    public final Function2 wrapper;
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Every field is final, so these locals hold exactly the constructor's values; only
        // defaultFlags is read from the field in the call itself.
        String labelSlot = this.labelSlot;
        Function1 maxLines = this.maxLines;
        Modifier2 color = this.color;
        boolean enabled = this.enabled;
        boolean readOnly = this.readOnly;
        TextStyle minLines = this.minLines;
        Function2 onValueChange = this.onValueChange;
        Function2 wrapper = this.wrapper;
        Function2 prefixSlot = this.prefixSlot;
        Function2 trailingSlot = this.trailingSlot;
        Function2 supportingSlot = this.supportingSlot;
        Function2 leadingSlot = this.leadingSlot;
        Function2 placeholderSlot = this.placeholderSlot;
        boolean border = this.border;
        TextColors textColors = this.textColors;
        ShapeStyle shapeStyle = this.shapeStyle;
        BorderStyle borderStyle = this.borderStyle;
        boolean isError = this.isError;
        int singleLine = this.singleLine;
        int changed = this.changed;
        int changed1 = this.changed1;
        int changed2 = this.changed2;
        int changed3 = this.changed3;
        ContentPadding textStyle = this.textStyle;
        BrushSpec text = this.text;
        FullyOutlinedTextFieldColors visualTransformation = this.visualTransformation;
        // Only changed1 has bit 0 forced on before conversion, e.g. 6 becomes 7 and 7 stays 7;
        // changed2 and changed3 are converted as stored, and changed and defaultFlags are not
        // converted at all.
        ComposeScreensKt.SearchTextField(labelSlot, maxLines, color, enabled, readOnly, minLines, onValueChange, wrapper, prefixSlot, trailingSlot, supportingSlot, leadingSlot, placeholderSlot, border, textColors, shapeStyle, borderStyle, isError, singleLine, changed, textStyle, text, visualTransformation, composer, ComposerUtils.changedFlags(changed1 | 1), ComposerUtils.changedFlags(changed2), ComposerUtils.changedFlags(changed3), this.defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Parameters come in SearchTextField's order with the flag ints appended; many are Function2
     * or boolean, so a reordering here still compiles but silently moves slots or flags to the
     * wrong argument.
     */
    public OutlinedTextFieldLayout(String labelSlot, Function1 maxLines, Modifier2 color, boolean enabled, boolean readOnly, TextStyle minLines, Function2 onValueChange, Function2 wrapper, Function2 prefixSlot, Function2 trailingSlot, Function2 supportingSlot, Function2 leadingSlot, Function2 placeholderSlot, boolean border, TextColors textColors, ShapeStyle shapeStyle, BorderStyle borderStyle, boolean isError, int singleLine, int changed, ContentPadding textStyle, BrushSpec text, FullyOutlinedTextFieldColors visualTransformation, int changed1, int changed2, int changed3, int defaultFlags) {
        this.labelSlot = labelSlot;
        this.maxLines = maxLines;
        this.color = color;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.onValueChange = onValueChange;
        this.wrapper = wrapper;
        this.prefixSlot = prefixSlot;
        this.trailingSlot = trailingSlot;
        this.supportingSlot = supportingSlot;
        this.leadingSlot = leadingSlot;
        this.placeholderSlot = placeholderSlot;
        this.border = border;
        this.textColors = textColors;
        this.shapeStyle = shapeStyle;
        this.borderStyle = borderStyle;
        this.isError = isError;
        this.singleLine = singleLine;
        this.changed = changed;
        this.textStyle = textStyle;
        this.text = text;
        this.visualTransformation = visualTransformation;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaultFlags = defaultFlags;
    }
}
