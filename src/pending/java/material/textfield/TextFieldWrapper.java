/*
 * Stores the arguments of ItemBadge.TextFieldContent and replays that call when invoked as a
 * Function2 with a Composer and an Integer, returning Unit. The constructor takes the text,
 * callback, slot lambdas, flags and styling values in TextFieldContent's order, and invoke copies
 * them into locals and forwards them unchanged. The two ints minLines and maxLines go only into
 * the two trailing arguments, each through ComposerUtils.changedFlags.
 */
package material.textfield;

import layout.PaddingValues;

import app.events.ContentPadding;
import app.text.styles.TextStyle;

import input.TextColors;

import composable.ComposableLambda;

import badge.ItemBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class TextFieldWrapper implements Function2 {

    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;

    public final TextColors interactionSource;

    public final Function2 colors;

    public final Function2 shape;

    public final Function2 wrapper;

    public final Function2 prefix;

    public final Function2 trailingIcon;

    public final Function2 supportingText;

    /**
     * A PaddingValues, forwarded in the argument slot right after modifier.
     */
    public final PaddingValues textStyle;

    public final ComposableLambda border;

    /**
     * minLines is sent with bit 0 forced on, e.g. 4 as 5, and maxLines as stored; neither reaches
     * TextFieldContent any other way.
     */
    public final int maxLines;
    public final int minLines;

    public final ContentPadding modifier;

    public final Function2 leadingIcon;
    /**
     * Holds a FullyOutlinedTextFieldColors and is passed right after textStyle.
     */
    public final FullyOutlinedTextFieldColors contentPadding;

    public final TextStyle placeholder;

    public final TextStyle suffix;

    public final String text;

    public final Function2 onValueChange;

    /**
     * Nineteen values fill TextFieldContent's leading parameters in this exact order and the last
     * two ints become its flags; eight parameters are Function2, so a swap among them compiles but
     * passes the wrong lambda.
     */
    public TextFieldWrapper(String text, Function2 onValueChange, TextColors interactionSource, Function2 colors, Function2 shape, Function2 wrapper, Function2 prefix, Function2 trailingIcon, Function2 supportingText, Function2 leadingIcon, boolean singleLine, boolean enabled, boolean readOnly, ContentPadding modifier, PaddingValues textStyle, FullyOutlinedTextFieldColors contentPadding, TextStyle placeholder, TextStyle suffix, ComposableLambda border, int minLines, int maxLines) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
        this.wrapper = wrapper;
        this.prefix = prefix;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.leadingIcon = leadingIcon;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.contentPadding = contentPadding;
        this.placeholder = placeholder;
        this.suffix = suffix;
        this.border = border;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        String text = this.text;
        Function2 onValueChange = this.onValueChange;
        TextColors interactionSource = this.interactionSource;
        Function2 colors = this.colors;
        Function2 shape = this.shape;
        Function2 wrapper = this.wrapper;
        Function2 prefix = this.prefix;
        Function2 trailingIcon = this.trailingIcon;
        Function2 supportingText = this.supportingText;
        Function2 leadingIcon = this.leadingIcon;
        boolean singleLine = this.singleLine;
        boolean enabled = this.enabled;
        boolean readOnly = this.readOnly;
        ContentPadding modifier = this.modifier;
        PaddingValues textStyle = this.textStyle;
        FullyOutlinedTextFieldColors contentPadding = this.contentPadding;
        TextStyle placeholder = this.placeholder;
        TextStyle suffix = this.suffix;
        ComposableLambda border = this.border;
        // If p2 is not an Integer, the unboxing cast above throws before this call runs.
        ItemBadge.TextFieldContent(text, onValueChange, interactionSource, colors, shape, wrapper, prefix, trailingIcon, supportingText, leadingIcon, singleLine, enabled, readOnly, modifier, textStyle, contentPadding, placeholder, suffix, border, composer, ComposerUtils.changedFlags(this.minLines | 1), ComposerUtils.changedFlags(this.maxLines));
        return Unit.INSTANCE;
    }
}
