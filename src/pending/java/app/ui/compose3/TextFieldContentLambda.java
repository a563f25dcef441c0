/*
 * Function2 that replays one PaymentUiKt.StyledTextField call. The constructor stores twenty-one
 * field arguments and three flag words, and each invoke passes them back in the same order, taking
 * the composer from its first argument. The second argument is ignored, so every call renders from
 * the same captured inputs.
 */
package app.ui.compose3;

import L.d0_2;
import L.e0_2;

import Q.A0_2;

import S0.Q_2;

import Y0.B_2;
import Y0.M_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.payment.ui2.PaymentUiKt;

import r0.S;

public final class TextFieldContentLambda implements Function2 {
    /**
     * Field order mirrors StyledTextField's parameter list, so adding or reordering a field means
     * changing the constructor and invoke in step.
     */
    public final B_2 value;
    public final Function1 onValueChange;
    public final k0.r_2 modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final Q_2 textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean isError;
    /**
     * labelText is a plain string stored alongside the label lambda, and both reach
     * StyledTextField unchanged.
     */
    public final String labelText;
    public final M_2 transformation;
    public final e0_2 shapeStyle;
    public final d0_2 borderStyle;
    public final boolean singleLine;
    /**
     * minLines and maxLines are forwarded as given, with no range check in this class.
     */
    public final int minLines;
    public final int maxLines;
    public final D.k interactionSource;
    public final S shape;
    public final A0_2 colors;
    /**
     * Of the three flag words, only changed gets bit 0 set in invoke; changed1 and changed2 pass
     * through Y.d_2.P as they are.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Takes only values that do not depend on the composer; the composer is supplied on each
     * invoke.
     */
    public TextFieldContentLambda(final B_2 value, final Function1 onValueChange, final k0.r_2 modifier, final boolean enabled, final boolean readOnly, final Q_2 textStyle, final Function2 label, final Function2 placeholder, final Function2 leadingIcon, final Function2 trailingIcon, final boolean isError, final String labelText, final M_2 transformation, final e0_2 shapeStyle, final d0_2 borderStyle, final boolean singleLine, final int minLines, final int maxLines, final D.k interactionSource, final S shape, final A0_2 colors, final int changed, final int changed1, final int changed2) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.labelText = labelText;
        this.transformation = transformation;
        this.shapeStyle = shapeStyle;
        this.borderStyle = borderStyle;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a Y.m_2 fails this cast with ClassCastException.
        final Y.m_2 composer = (Y.m_2) p1;
        // For example, changed 4 is sent as P(5), while changed1 4 is sent as P(4).
        PaymentUiKt.StyledTextField(
                this.value,
                this.onValueChange,
                this.modifier,
                this.enabled,
                this.readOnly,
                this.textStyle,
                this.label,
                this.placeholder,
                this.leadingIcon,
                this.trailingIcon,
                this.isError,
                this.labelText,
                this.transformation,
                this.shapeStyle,
                this.borderStyle,
                this.singleLine,
                this.minLines,
                this.maxLines,
                this.interactionSource,
                this.shape,
                this.colors,
                composer,
                Y.d_2.P(this.changed | 1),
                Y.d_2.P(this.changed1),
                Y.d_2.P(this.changed2)
        );
        return Unit.INSTANCE;
    }
}
