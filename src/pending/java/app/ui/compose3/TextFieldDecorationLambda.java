/*
 * Function2 that replays one PaymentUiKt.TextFieldDecorationBox call with fourteen values and two
 * flag words fixed at construction, taking only the composer from its first argument.
 */
package app.ui.compose3;

import E.D0_2;

import Q.A0_2;

import Y0.M_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.payment.ui2.PaymentUiKt;

import r0.S;

public final class TextFieldDecorationLambda implements Function2 {
    public final String value;
    /**
     * innerTextField and the placeholder, label and icon lambdas are handed over as is; this class
     * never calls them itself.
     */
    public final Function2 innerTextField;
    public final M_2 transformation;
    public final Function2 placeholder;
    public final Function2 label;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean enabled;
    public final boolean singleLine;
    /**
     * enabled, singleLine and focused are captured once, so showing a different focus state needs
     * a new instance.
     */
    public final boolean focused;
    public final D.k interactionSource;
    public final D0_2 contentPadding;
    public final S shape;
    public final A0_2 colors;
    /**
     * changed gets bit 0 set before Y.d_2.P, while changed1 goes through P unchanged. For example,
     * 2 and 2 are sent as P(3) and P(2).
     */
    public final int changed;
    public final int changed1;

    /**
     * Parameter order matches TextFieldDecorationBox so that invoke forwards the fields
     * positionally; keep the constructor, fields and call in step.
     */
    public TextFieldDecorationLambda(final String value, final Function2 innerTextField, final M_2 transformation, final Function2 placeholder, final Function2 label, final Function2 leadingIcon, final Function2 trailingIcon, final boolean enabled, final boolean singleLine, final boolean focused, final D.k interactionSource, final D0_2 contentPadding, final S shape, final A0_2 colors, final int changed, final int changed1) {
        this.value = value;
        this.innerTextField = innerTextField;
        this.transformation = transformation;
        this.placeholder = placeholder;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.focused = focused;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is never read, and repeated calls forward the same stored values.
        final Y.m_2 composer = (Y.m_2) p1;
        PaymentUiKt.TextFieldDecorationBox(
                this.value,
                this.innerTextField,
                this.transformation,
                this.placeholder,
                this.label,
                this.leadingIcon,
                this.trailingIcon,
                this.enabled,
                this.singleLine,
                this.focused,
                this.interactionSource,
                this.contentPadding,
                this.shape,
                this.colors,
                composer,
                Y.d_2.P(this.changed | 1),
                Y.d_2.P(this.changed1)
        );
        return Unit.INSTANCE;
    }
}
