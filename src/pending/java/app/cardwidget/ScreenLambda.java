/*
 * Callback that stores the inputs of one ComposeHelpers.PaymentScreen call and repeats that call
 * each time it is invoked with a composer. Sixteen stored values are passed through in constructor
 * order. The last two ints are not passed as they are; each is converted into one of the two
 * trailing int arguments. The changed argument is unboxed and otherwise ignored, so every invoke
 * renders with the same captured inputs.
 */
package app.cardwidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import paymentsheet.ui.FieldConfig;
import paymentsheet.ui.FieldState;

import uf.AddressFieldKeys;
import uf.FormFieldState;
import uf.SheetConfig;
import uf.SheetPositions;
import uf.SheetState;

public final class ScreenLambda implements Function2 {
    public final DismissEvent state;
    public final He.FieldStyle config;
    public final boolean expanded;
    public final boolean clearable;
    public final boolean loading;
    public final SheetState leading;
    public final SheetState trailing;
    /**
     * The names shape, border, elevation and colors do not match their types. Each of these fields
     * is passed by position as PaymentScreen's eighth to eleventh argument.
     */
    public final FormFieldState shape;
    public final SheetConfig border;
    public final AddressFieldKeys elevation;
    public final SheetPositions colors;
    public final FieldState labelStyle;
    public final FieldConfig textStyle;
    public final k0.r_2 modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int iconRes;
    public final int flags;

    public ScreenLambda(final DismissEvent state, final He.FieldStyle config, final boolean expanded, final boolean clearable, final boolean loading,
                        final SheetState leading, final SheetState trailing, final FormFieldState shape, final SheetConfig border,
                        final AddressFieldKeys elevation, final SheetPositions colors, final FieldState labelStyle, final FieldConfig textStyle,
                        final k0.r_2 modifier, final boolean enabled, final Function0 onClick, final int iconRes, final int flags) {
        this.state = state;
        this.config = config;
        this.expanded = expanded;
        this.clearable = clearable;
        this.loading = loading;
        this.leading = leading;
        this.trailing = trailing;
        this.shape = shape;
        this.border = border;
        this.elevation = elevation;
        this.colors = colors;
        this.labelStyle = labelStyle;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.iconRes = iconRes;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerObj, final Object changedObj) {
        Y.m_2 composer = (Y.m_2) composerObj;
        ((Integer) changedObj).intValue();
        // iconRes is treated as a bit mask here: bit 0 is forced on before Y.d_2.P, and the result
        // becomes the first trailing int.
        int j = Y.d_2.P(iconRes | 1);
        // flags is converted without forcing any bit and becomes the final argument.
        int k = Y.d_2.P(flags);
        DismissEvent dismissEvent = state;
        He.FieldStyle fieldStyle = config;
        boolean z = expanded;
        boolean z2 = clearable;
        boolean z3 = loading;
        SheetState sheetLoaded = leading;
        SheetState sheetState = trailing;
        FormFieldState formFieldState = shape;
        SheetConfig sheetConfig = border;
        AddressFieldKeys addressFieldKeys = elevation;
        SheetPositions sheetPositions = colors;
        FieldState fieldState = this.labelStyle;
        FieldConfig fieldLoading = this.textStyle;
        k0.r_2 modifier = this.modifier;
        boolean z4 = enabled;
        Function0 function0 = onClick;
        // The argument order must match the field order. leading and trailing share the SheetState
        // type, and several booleans sit side by side, so swapping any of them still compiles.
        ComposeHelpers.PaymentScreen(dismissEvent, fieldStyle, z, z2, z3, sheetLoaded, sheetState, formFieldState, sheetConfig,
                addressFieldKeys, sheetPositions, fieldState, fieldLoading, modifier, z4, function0, composer, j, k);
        return Unit.INSTANCE;
    }
}
