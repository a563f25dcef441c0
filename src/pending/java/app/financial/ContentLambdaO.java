/*
 * Replays one WalletComposeKt.SignUpSection call from values captured at construction. These
 * include a nested two-argument content function that is handed over as it is. The composer comes
 * from the first invoke argument, and the second argument is ignored.
 */
package app.financial;

import app.verification.ui.InputStage;
import app.wallet.WalletComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sheet.FormField;

public final class ContentLambdaO implements Function2 {
    public final boolean enabled;
    public final FormField leading;
    public final InputStage color;
    public final int width;
    public final p0.t_2 style;
    public final boolean selected;
    /**
     * Passed to SignUpSection as an object; this class never calls it itself.
     */
    public final Function2 content;
    public final int changed;
    public final int changedFlags;

    public ContentLambdaO(boolean enabled, FormField leading, InputStage color, int width, p0.t_2 style, boolean selected, Function2 content, int changed, int changedFlags) {
        this.enabled = enabled;
        this.leading = leading;
        this.color = color;
        this.width = width;
        this.style = style;
        this.selected = selected;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Y.m_2 composer = (Y.m_2) composerObj;
        boolean enabled = this.enabled;
        FormField leading = this.leading;
        InputStage color = this.color;
        int width = this.width;
        p0.t_2 style = this.style;
        boolean selected = this.selected;
        Function2 content = this.content;
        // Only this first word gets its lowest bit set; with changed at 8, the value going into
        // Y.d_2.P is 9.
        int updatedChanged = Y.d_2.P(this.changed | 1);
        // The second flags word is passed on unchanged.
        int changedFlags = this.changedFlags;
        WalletComposeKt.SignUpSection(enabled, leading, color, width, style, selected, content, composer, updatedChanged, changedFlags);
        return Unit.INSTANCE;
    }
}
