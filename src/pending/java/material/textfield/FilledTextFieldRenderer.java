/*
 * Captures every argument of PaymentSheetComposables.SelectableChipContent so that call can run
 * later as a two-argument function receiving the Composer. invoke forwards the fields in
 * constructor order and returns Unit; the second argument must be an Integer, since it is unboxed
 * before being discarded.
 */
package material.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import paymentsheet.ui.PaymentSheetComposables;

import graphics.BrushSpec;

import runtime.Composer;
import runtime.ComposerUtils;

import app.events.ContentPadding;

import ui.Modifier2;

public final class FilledTextFieldRenderer implements Function2 {
    public final int changed;
    public final boolean enabled;
    public final float maxHeight;
    public final boolean minHeight;
    public final ContentPadding modifier;
    public final Modifier2 padding;
    public final FullyOutlinedTextFieldColors text;
    public final BrushSpec visualTransformation;
    public final float width;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only changed is altered on the way: bit 0 is forced on before changedFlags, e.g. 0
        // becomes 1.
        PaymentSheetComposables.SelectableChipContent(this.enabled, this.minHeight, this.modifier, this.padding, this.text, this.visualTransformation, this.width, this.maxHeight, composer, ComposerUtils.changedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Argument order matches the call in invoke; the two booleans and the two floats share types,
     * so swapping either pair compiles but passes values to the wrong parameters.
     */
    public FilledTextFieldRenderer(boolean enabled, boolean minHeight, ContentPadding modifier, Modifier2 padding, FullyOutlinedTextFieldColors text, BrushSpec visualTransformation, float width, float maxHeight, int changed) {
        this.enabled = enabled;
        this.minHeight = minHeight;
        this.modifier = modifier;
        this.padding = padding;
        this.text = text;
        this.visualTransformation = visualTransformation;
        this.width = width;
        this.maxHeight = maxHeight;
        this.changed = changed;
    }
}
