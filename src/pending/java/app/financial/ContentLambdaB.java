/*
 * Holds the arguments of one ContentRenderer.renderContentB call and replays that call when
 * invoked as a two-argument function. The constructor copies each value as given, and invoke
 * forwards them in field order. Only the first invoke argument is used, as the composer; the
 * second is ignored in favor of the two stored change words.
 */
package app.financial;

import app.core.ItemState;
import app.verification.ui.InputStage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import render.ContentRenderer;

import sheet.FormField;
import sheet.FormFieldState;

public final class ContentLambdaB implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final InputStage color;
    public final boolean loading;
    public final boolean visible;
    public final boolean focusable;
    public final String label;
    public final ItemState state;
    public final FormField leading;
    public final FormFieldState trailing;
    public final FormField secondary;
    /**
     * style is the one captured value that ContentLambdaA lacks, while ContentLambdaA carries tag
     * and onLongClick, which this class does not.
     */
    public final p0.t_2 style;
    public final Function0 onClick;
    public final k0.r_2 modifier;
    /**
     * Gets its lowest bit set before Y.d_2.P, so a stored 0 goes in as 1.
     */
    public final int changed;
    /**
     * Passed through Y.d_2.P with no bit added, so a stored 0 stays 0 going in.
     */
    public final int changedFlags;

    public ContentLambdaB(boolean checked, boolean enabled, InputStage color, boolean loading, boolean visible, boolean focusable, String label, ItemState state, FormField leading, FormFieldState trailing, FormField secondary, p0.t_2 style, Function0 onClick, k0.r_2 modifier, int changed, int changedFlags) {
        this.checked = checked;
        this.enabled = enabled;
        this.color = color;
        this.loading = loading;
        this.visible = visible;
        this.focusable = focusable;
        this.label = label;
        this.state = state;
        this.leading = leading;
        this.trailing = trailing;
        this.secondary = secondary;
        this.style = style;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Any non-null first argument that is not a Y.m_2 makes this cast throw
        // ClassCastException.
        Y.m_2 composer = (Y.m_2) composerObj;
        boolean checked = this.checked;
        boolean enabled = this.enabled;
        InputStage color = this.color;
        boolean loading = this.loading;
        boolean visible = this.visible;
        boolean focusable = this.focusable;
        String label = this.label;
        ItemState state = this.state;
        FormField leading = this.leading;
        FormFieldState trailing = this.trailing;
        FormField secondary = this.secondary;
        p0.t_2 style = this.style;
        Function0 onClick = this.onClick;
        k0.r_2 modifier = this.modifier;
        int updatedChanged = Y.d_2.P(this.changed | 1);
        int updatedChangedFlags = Y.d_2.P(this.changedFlags);
        ContentRenderer.renderContentB(checked, enabled, color, loading, visible, focusable, label, state, leading, trailing, secondary, style, onClick, modifier, composer, updatedChanged, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
