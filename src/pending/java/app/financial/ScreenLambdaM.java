/*
 * Replays one of two composable calls from values stored at construction: kind 0 feeds
 * WalletComposeKt.ContactInfoSection, and kind 1 feeds ComposeHelpers.renderField. Each
 * constructor sets kind and fills the same fields with values of different types, and invoke casts
 * them back per kind. Any kind other than 0 takes the default branch, so kind and the stored types
 * must agree, or a ClassCastException follows. The second invoke argument is ignored, and the
 * result is always Unit.INSTANCE.
 */
package app.financial;

import app.core.ItemState;
import app.verification.ui.InputStage;
import app.wallet.WalletComposeKt;

import app.cardwidget.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sheet.AddressFieldKeys;
import sheet.FormField;
import sheet.FormFieldState;
import sheet.SheetConfig;
import sheet.SheetPositions;
import sheet.SheetState;

import style.FieldStyle;

public final class ScreenLambdaM implements Function2 {
    public final int kind;
    /**
     * An ItemState for kind 0 and a FieldStyle for kind 1.
     */
    public final Object state;
    /**
     * Typed as FormField, yet the kind 1 constructor stores a SheetState here, and the default
     * branch casts it back to SheetState.
     */
    public final FormField leading;
    public final FormField secondary;
    public final FormFieldState trailing;
    /**
     * An InputStage for kind 0 and a SheetConfig for kind 1.
     */
    public final Object color;
    /**
     * A String for kind 0 and an AddressFieldKeys for kind 1.
     */
    public final Object label;
    /**
     * A k0.r_2 for kind 0 and a SheetPositions for kind 1.
     */
    public final Object modifier;
    public final boolean enabled;
    public final boolean checked;
    public final boolean loading;
    /**
     * The lowest bit is set before Y.d_2.P in both branches, so 10 goes in as 11.
     */
    public final int changed;

    /**
     * The argument order matches the parameters of ContactInfoSection, which differs from the
     * order of the fields.
     */
    public ScreenLambdaM(ItemState state, FormField leading, FormFieldState trailing, FormField secondary, boolean enabled, InputStage color, boolean checked, boolean loading, String label, k0.r_2 modifier, int changed) {
        this.kind = 0;
        this.state = state;
        this.leading = leading;
        this.trailing = trailing;
        this.secondary = secondary;
        this.enabled = enabled;
        this.color = color;
        this.checked = checked;
        this.loading = loading;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The argument order mirrors the parameter order of renderField, not the field layout.
     */
    public ScreenLambdaM(boolean enabled, FieldStyle state, boolean checked, boolean loading, SheetState leading, SheetState secondary, FormFieldState trailing, SheetConfig color, AddressFieldKeys label, SheetPositions modifier, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.state = state;
        this.checked = checked;
        this.loading = loading;
        this.leading = leading;
        this.secondary = secondary;
        this.trailing = trailing;
        this.color = color;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Y.m_2 composer = (Y.m_2) composerObj;
        switch (this.kind) {
            case 0: {
                ItemState state = (ItemState) this.state;
                FormField leading = this.leading;
                FormFieldState trailing = this.trailing;
                FormField secondary = this.secondary;
                boolean enabled = this.enabled;
                InputStage color = (InputStage) this.color;
                boolean checked = this.checked;
                boolean loading = this.loading;
                String label = (String) this.label;
                k0.r_2 modifier = (k0.r_2) this.modifier;
                int updatedChanged = Y.d_2.P(this.changed | 1);
                WalletComposeKt.ContactInfoSection(state, leading, trailing, secondary, enabled, color, checked, loading, label, modifier, composer, updatedChanged);
                break;
            }
            default: {
                boolean enabled = this.enabled;
                FieldStyle state = (FieldStyle) this.state;
                boolean checked = this.checked;
                boolean loading = this.loading;
                SheetState leading = (SheetState) this.leading;
                SheetState secondary = (SheetState) this.secondary;
                FormFieldState trailing = this.trailing;
                SheetConfig color = (SheetConfig) this.color;
                AddressFieldKeys label = (AddressFieldKeys) this.label;
                SheetPositions modifier = (SheetPositions) this.modifier;
                int updatedChanged = Y.d_2.P(this.changed | 1);
                ComposeHelpers.renderField(enabled, state, checked, loading, leading, secondary, trailing, color, label, modifier, composer, updatedChanged);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
