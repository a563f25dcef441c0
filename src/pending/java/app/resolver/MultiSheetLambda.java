/*
 * Wraps five different calls behind one Function2, choosing among them by kind. Each of the five
 * constructors fixes kind to a value from 0 to 4 and puts its arguments into the shared Object
 * slots modifier, value, detail, action and options, whose meaning changes per kind. enabled,
 * viewOnlyMode and changed mean the same in every kind. invoke casts the slots back to the types
 * its target call expects and passes the stored changed, with bit 0 set, through Y.d_2.P. The
 * second invoke argument is unboxed but otherwise ignored.
 */
package app.resolver;

import app.actions.ItemActions;
import app.badge.ItemBadge;
import app.selmenix.ui.ComposeUiHelpers;
import app.selmenix.ui.ExcursionUiKt;
import app.editor.EditorState;
import app.elements.AppUtils;
import app.elements.UiUtils;
import app.selection.CustomerSelection;
import app.selection.SelectionOptions;
import app.stripe.StripeConfig;
import app.style.LabelStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiSheetLambda implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int kind;
    /**
     * The five Object slots hold different types per kind. For example, modifier is a k0.r_2 in
     * kinds 0, 1, 3 and 4 but a String label in kind 2. value is an Fe.b_2, EditorState, g0.l,
     * CustomerSelection or String for kinds 0 to 4 in turn.
     */
    public final Object modifier;
    public final Object value;
    public final Object detail;
    public final Object action;
    public final Object options;
    public final boolean enabled;
    public final boolean viewOnlyMode;
    public final int changed;

    /**
     * Kind 4, for ExcursionUiKt.OrderSummaryRow: detail is an Integer, action a String and options
     * a List.
     */
    public MultiSheetLambda(k0.r_2 modifier, String value, Integer detail, String action, List options, boolean enabled,
            boolean viewOnlyMode, int changed) {
        kind = 4;
        this.modifier = modifier;
        this.value = value;
        this.detail = detail;
        this.action = action;
        this.options = options;
        this.enabled = enabled;
        this.viewOnlyMode = viewOnlyMode;
        this.changed = changed;
    }

    /**
     * Kind 3, for ComposeUiHelpers.SavedPaymentMethodRow: detail holds the SelectionOptions,
     * action the Function0 click callback and options the Function3 content.
     */
    public MultiSheetLambda(CustomerSelection value, boolean enabled, boolean viewOnlyMode, k0.r_2 modifier,
            SelectionOptions detail, Function0 action, Function3 options, int changed) {
        kind = 3;
        this.value = value;
        this.enabled = enabled;
        this.viewOnlyMode = viewOnlyMode;
        this.modifier = modifier;
        this.detail = detail;
        this.action = action;
        this.options = options;
        this.changed = changed;
    }

    /**
     * Kind 0, for ItemBadge.render: detail holds the StripeConfig, action the Function0 and
     * options the ItemActions.
     */
    public MultiSheetLambda(boolean enabled, Fe.b_2 value, StripeConfig detail, boolean viewOnlyMode, Function0 action,
            k0.r_2 modifier, ItemActions options, int changed) {
        kind = 0;
        this.enabled = enabled;
        this.value = value;
        this.detail = detail;
        this.viewOnlyMode = viewOnlyMode;
        this.action = action;
        this.modifier = modifier;
        this.options = options;
        this.changed = changed;
    }

    /**
     * Kind 1, for UiUtils.PaymentMethodRow: here action carries a Function3 rather than a
     * Function0, and options the SelectionOptions.
     */
    public MultiSheetLambda(boolean enabled, boolean viewOnlyMode, EditorState value, LabelStyle detail,
            k0.r_2 modifier, Function3 action, SelectionOptions options, int changed) {
        kind = 1;
        this.enabled = enabled;
        this.viewOnlyMode = viewOnlyMode;
        this.value = value;
        this.detail = detail;
        this.modifier = modifier;
        this.action = action;
        this.options = options;
        this.changed = changed;
    }

    /**
     * Kind 2, for AppUtils.ListHeaderRow: detail, action and modifier all hold Strings, passed in
     * that order after the g0.l in value.
     */
    public MultiSheetLambda(boolean enabled, boolean viewOnlyMode, g0.l value, String detail, String action,
            String modifier, SelectionOptions options, int changed) {
        kind = 2;
        this.enabled = enabled;
        this.viewOnlyMode = viewOnlyMode;
        this.value = value;
        this.detail = detail;
        this.action = action;
        this.modifier = modifier;
        this.options = options;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A kind of 4, or any value outside 0 to 3, takes the default branch to OrderSummaryRow.
        switch (this.kind) {
            case 0:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // A stored changed of 8 reaches Y.d_2.P as 9; every branch applies the same
                    // bit-0 step.
                    int updatedChanged = Y.d_2.P(changed | 1);
                    Function0 onClick = (Function0) action;
                    ItemActions itemActions = (ItemActions) options;
                    ItemBadge.render(this.enabled, (Fe.b_2) this.value, (StripeConfig) detail, this.viewOnlyMode,
                            onClick, (k0.r_2) this.modifier, itemActions, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = Y.d_2.P(changed | 1);
                    Function3 content = (Function3) action;
                    SelectionOptions selectionOptions = (SelectionOptions) options;
                    UiUtils.PaymentMethodRow(this.enabled, this.viewOnlyMode, (EditorState) this.value,
                            (LabelStyle) detail, (k0.r_2) this.modifier, content, selectionOptions, composer,
                            updatedChanged);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = Y.d_2.P(changed | 1);
                    // Kind 2 is the only branch that reads modifier as a String rather than a
                    // k0.r_2.
                    g0.l lambda = (g0.l) this.value;
                    String label = (String) this.modifier;
                    SelectionOptions selectionOptions = (SelectionOptions) options;
                    AppUtils.ListHeaderRow(this.enabled, this.viewOnlyMode, lambda, (String) detail, (String) action,
                            label, selectionOptions, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = Y.d_2.P(changed | 1);
                    Function0 onClick = (Function0) action;
                    // Kind 3 takes its Function3 from options, whereas kind 1 took it from action,
                    // and its SelectionOptions from detail.
                    Function3 content = (Function3) options;
                    ComposeUiHelpers.SavedPaymentMethodRow((CustomerSelection) this.value, this.enabled,
                            this.viewOnlyMode, (k0.r_2) this.modifier, (SelectionOptions) detail, onClick, content,
                            composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Y.m_2 composer = (Y.m_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = Y.d_2.P(changed | 1);
                    boolean enabled = this.enabled;
                    boolean viewOnlyMode = this.viewOnlyMode;
                    ExcursionUiKt.OrderSummaryRow((k0.r_2) this.modifier, (String) this.value, (Integer) detail,
                            (String) action, (List) options, enabled, viewOnlyMode, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }
}
