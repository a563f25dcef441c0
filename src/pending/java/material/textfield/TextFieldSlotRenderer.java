/*
 * Replays a TextFieldBoxHelper.TextFieldBox call with stored arguments: a trailing Function2,
 * eight ComposableLambda slots, the enabled flag, a height and PaddingValues. invoke takes the
 * Composer and an Integer second argument, which is unboxed and dropped, converts the two
 * change-flag ints and returns Unit.
 */
package material.textfield;

import layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

import composable.ComposableLambda;

public final class TextFieldSlotRenderer implements Function2 {
    /**
     * changed gets bit 0 forced on before changedFlags, while changed1 is converted as stored;
     * both go last in the TextFieldBox call.
     */
    public final int changed;
    public final int changed1;
    public final PaddingValues content;
    public final ComposableLambda counterSlot;
    public final boolean enabled;
    public final float height;
    public final ComposableLambda labelSlot;
    public final ComposableLambda leadingSlot;
    public final ComposableLambda placeholderSlot;
    public final ComposableLambda prefixSlot;
    public final ComposableLambda style;
    public final ComposableLambda suffixSlot;
    public final ComposableLambda supportingSlot;
    public final Function2 trailingSlot;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Locals hold the final fields unchanged; the argument order below, not field declaration
        // order, is what TextFieldBox receives.
        ComposableLambda leadingSlot = this.leadingSlot;
        ComposableLambda style = this.style;
        ComposableLambda prefixSlot = this.prefixSlot;
        ComposableLambda suffixSlot = this.suffixSlot;
        ComposableLambda placeholderSlot = this.placeholderSlot;
        ComposableLambda labelSlot = this.labelSlot;
        boolean enabled = this.enabled;
        float height = this.height;
        ComposableLambda supportingSlot = this.supportingSlot;
        ComposableLambda counterSlot = this.counterSlot;
        PaddingValues content = this.content;
        // trailingSlot is read straight from its field and goes first; e.g. changed 8 reaches
        // changedFlags as 9, while changed1 8 stays 8.
        TextFieldBoxHelper.TextFieldBox(this.trailingSlot, leadingSlot, style, prefixSlot, suffixSlot, placeholderSlot, labelSlot, enabled, height, supportingSlot, counterSlot, content, composer, ComposerUtils.changedFlags(this.changed | 1), ComposerUtils.changedFlags(this.changed1));
        return Unit.INSTANCE;
    }

    /**
     * Parameter order matches TextFieldBox with both flag ints last; the ComposableLambda
     * parameters share one type, so swapping two compiles but passes them to the wrong parameters.
     */
    public TextFieldSlotRenderer(Function2 trailingSlot, ComposableLambda leadingSlot, ComposableLambda style, ComposableLambda prefixSlot, ComposableLambda suffixSlot, ComposableLambda placeholderSlot, ComposableLambda labelSlot, boolean enabled, float height, ComposableLambda supportingSlot, ComposableLambda counterSlot, PaddingValues content, int changed, int changed1) {
        this.trailingSlot = trailingSlot;
        this.leadingSlot = leadingSlot;
        this.style = style;
        this.prefixSlot = prefixSlot;
        this.suffixSlot = suffixSlot;
        this.placeholderSlot = placeholderSlot;
        this.labelSlot = labelSlot;
        this.enabled = enabled;
        this.height = height;
        this.supportingSlot = supportingSlot;
        this.counterSlot = counterSlot;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
