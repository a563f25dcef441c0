/*
 * Captures every argument of one ContentRenderer.renderContentA call so that the call can be
 * replayed later as a two-argument function. The constructor stores the values unchanged. invoke
 * reads them back, takes the composer from its first argument and forwards everything in the same
 * order. The second invoke argument is never read; the stored change words are used instead.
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

public final class ContentLambdaA implements Function2 {
    public final String tag;
    public final ItemState state;
    public final FormField leading;
    public final FormFieldState trailing;
    public final FormField secondary;
    public final InputStage color;
    public final boolean enabled;
    public final boolean checked;
    public final boolean loading;
    public final boolean visible;
    public final boolean focusable;
    public final String label;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final k0.r_2 modifier;
    /**
     * Change word for the first parameter group. invoke sets its lowest bit before passing it
     * through Y.d_2.P, so a stored 4 goes in as 5.
     */
    public final int changed;
    /**
     * Second change word. Unlike changed, it goes through Y.d_2.P without the lowest bit being
     * set, so a stored 4 goes in as 4.
     */
    public final int changedFlags;

    public ContentLambdaA(String tag, ItemState state, FormField leading, FormFieldState trailing, FormField secondary,
            InputStage color, boolean enabled, boolean checked, boolean loading, boolean visible, boolean focusable,
            String label, Function0 onClick, Function0 onLongClick, k0.r_2 modifier, int changed, int changedFlags) {
        this.tag = tag;
        this.state = state;
        this.leading = leading;
        this.trailing = trailing;
        this.secondary = secondary;
        this.color = color;
        this.enabled = enabled;
        this.checked = checked;
        this.loading = loading;
        this.visible = visible;
        this.focusable = focusable;
        this.label = label;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Any non-null first argument that is not a Y.m_2 makes this cast throw
        // ClassCastException.
        Y.m_2 composer = (Y.m_2) composerObj;
        String tag = this.tag;
        ItemState state = this.state;
        FormField leading = this.leading;
        FormFieldState trailing = this.trailing;
        FormField secondary = this.secondary;
        InputStage color = this.color;
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        boolean loading = this.loading;
        boolean visible = this.visible;
        boolean focusable = this.focusable;
        String label = this.label;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        k0.r_2 modifier = this.modifier;
        int updatedChanged = Y.d_2.P(this.changed | 1);
        int updatedChangedFlags = Y.d_2.P(this.changedFlags);
        ContentRenderer.renderContentA(tag, state, leading, trailing, secondary, color, enabled, checked, loading, visible, focusable, label, onClick, onLongClick, modifier, composer, updatedChanged, updatedChangedFlags);
        // The result is always Unit.INSTANCE; any effect comes from the renderer call.
        return Unit.INSTANCE;
    }
}
