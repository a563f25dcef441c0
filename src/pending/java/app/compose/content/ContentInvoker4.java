/*
 * Captures the arguments of StringResources.styledLabel so the label can be drawn later by
 * invoking this object with a Composer. The second invoke argument is ignored, and the call
 * returns Unit.
 */
package app.compose.content;

import app.text.styles.TextStyle;

import strings.StringResources;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker4 implements Function2 {
    /**
     * Holds the value passed as the constructor's textStyle argument.
     */
    public final TextStyle badgeText;
    public final boolean resolvedWidth;
    public final long color;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    public final String value;

    public ContentInvoker4(String value, long color, TextStyle textStyle, boolean resolvedWidth, boolean enabled, boolean selected, int changed) {
        this.value = value;
        this.color = color;
        this.badgeText = textStyle;
        this.resolvedWidth = resolvedWidth;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is set before updateChangedFlags, so 4 becomes 5. Unlike clickableLabel,
        // styledLabel receives no defaults mask.
        int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
        StringResources.styledLabel(this.value, this.color, this.badgeText, this.resolvedWidth, this.enabled, this.selected, (Composer) obj, updatedChanged);
        Unit result = Unit.INSTANCE;
        return result;
    }
}
