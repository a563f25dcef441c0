/*
 * Function6 that builds the optional label, placeholder, leading-icon and trailing-icon lambdas
 * for a text field and passes them, with a container-colored modifier, to TextFieldLayout.layout.
 * Its arguments are a progress float, two u_2 colors, a placeholder alpha, the composer and an int
 * flag word. The stored colors object supplies the icon and container colors from enabled and
 * focused.
 */
package app.ui.compose3;

import E.D0_2;

import Q.A0_2;

import Y.b1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

import r0.S;
import r0.u_2;

import material.textfield.VariantRenderer;

public final class TextFieldLayoutLambda implements Function6 {
    public final Function2 label;
    public final Function2 placeholder;
    public final String text;
    public final A0_2 colors;
    public final boolean enabled;
    public final boolean focused;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final S shape;
    public final Function2 content;
    public final boolean singleLine;
    public final D0_2 padding;
    public final boolean isActive;

    public TextFieldLayoutLambda(final Function2 label, final Function2 placeholder, final String text, final A0_2 colors, final boolean enabled, final boolean focused, final D.k interactionSource, final Function2 leadingIcon, final Function2 trailingIcon, final S shape, final Function2 content, final boolean singleLine, final D0_2 padding, final boolean isActive) {
        this.label = label;
        this.placeholder = placeholder;
        this.text = text;
        this.colors = colors;
        this.enabled = enabled;
        this.focused = focused;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.content = content;
        this.singleLine = singleLine;
        this.padding = padding;
        this.isActive = isActive;
    }

    @Override
    public final Object invoke(final Object o1, final Object o2, final Object o3, final Object o4, final Object o5, final Object o6) {
        final float progress = ((Number) o1).floatValue();
        final long activeColor = ((u_2) o2).a;
        final long labelColor = ((u_2) o3).a;
        final float placeholderAlpha = ((Number) o4).floatValue();
        final Y.m_2 composer = (Y.m_2) o5;
        final int intValue = ((Number) o6).intValue();
        // Builds a flag word with a two-bit slot per argument: 0x6 for progress, 0x30 for
        // activeColor, 0x180 for labelColor and 0xC00 for placeholderAlpha. A slot already set in
        // the incoming int is kept. An empty slot gets its high bit if the composer's c or e check
        // on the value returns true, and its low bit otherwise.
        int dirty;
        if ((intValue & 0x6) == 0x0) {
            dirty = (((Y.q_2) composer).c(progress) ? 4 : 2) | intValue;
        }
        else {
            dirty = intValue;
        }
        if ((intValue & 0x30) == 0x0) {
            dirty |= (((Y.q_2) composer).e(activeColor) ? 32 : 16);
        }
        if ((intValue & 0x180) == 0x0) {
            dirty |= (((Y.q_2) composer).e(labelColor) ? 256 : 128);
        }
        final int flags = (intValue & 0xC00) == 0x0 ? dirty | (((Y.q_2) composer).c(placeholderAlpha) ? 2048 : 1024) : dirty;
        Y.q_2 skipping;
        // Skipping needs bit 0 clear and bits 1, 4, 7, 10 and 13 set. For example, incoming 0x2000
        // with all four checks false gives 0x2000|2|16|128|1024 = 0x2492, so if C() is true only
        // P() runs.
        if ((flags & 0x2493) == 0x2492 && (skipping = (Y.q_2) composer).C()) {
            skipping.P();
        }
        else {
            final Y.q_2 composerImpl = (Y.q_2) composer;
            composerImpl.V(-914409223);
            g0.l labelLambda;
            if (this.label == null) {
                labelLambda = null;
            }
            else {
                // labelColor becomes the ProgressLambda's color and activeColor its
                // backgroundColor.
                labelLambda = g0.m_2.c(-424665208, new ProgressLambda(progress, labelColor, this.label, this.isActive, activeColor), composerImpl);
            }
            composerImpl.q(false);
            composerImpl.V(-914386744);
            g0.l placeholderLambda;
            // The placeholder lambda is built only if a placeholder exists, the text is empty and
            // placeholderAlpha is above 0. Because of short-circuiting, text is read only when a
            // placeholder is set, so it must then be non-null.
            if (this.placeholder != null && this.text.length() == 0 && placeholderAlpha > 0.0f) {
                placeholderLambda = g0.m_2.c(154418702, new PlaceholderLambda(placeholderAlpha, this.colors, this.enabled, this.placeholder), composerImpl);
            }
            else {
                placeholderLambda = null;
            }
            composerImpl.q(false);
            // The icon colors are read from colors.c and colors.e on every call, whether or not
            // the matching icon lambda exists.
            final long leadingColor = ((u_2) this.colors.c(this.enabled, this.focused, composerImpl).getValue()).a;
            composerImpl.V(-914363597);
            g0.l leadingLambda;
            if (this.leadingIcon == null) {
                leadingLambda = null;
            }
            else {
                // VariantRenderer kind 2 is used for the leading icon and kind 3 for the trailing
                // icon.
                leadingLambda = g0.m_2.c(704901338, new VariantRenderer(leadingColor, this.leadingIcon, 2), composerImpl);
            }
            composerImpl.q(false);
            final long trailingColor = ((u_2) this.colors.e(this.enabled, this.focused, composerImpl).getValue()).a;
            composerImpl.V(-914353868);
            g0.l trailingLambda;
            if (this.trailingIcon == null) {
                trailingLambda = null;
            }
            else {
                trailingLambda = g0.m_2.c(-1742107582, new VariantRenderer(trailingColor, this.trailingIcon, 3), composerImpl);
            }
            composerImpl.q(false);
            final k0.o_2 companion = k0.o_2.c;
            composerImpl.V(-1423938813);
            // colors.o is wrapped in u_2 and passed to Y.d_2.I; the resulting value's color,
            // together with shape, builds the modifier.
            final b1_2 containerColor = Y.d_2.I(new u_2(this.colors.o), composerImpl);
            composerImpl.q(false);
            final k0.r_2 modifier = androidx.compose.foundation.a_2.b(companion, ((u_2) containerColor.getValue()).a, this.shape);
            // Only bits 1 to 3 of flags reach layout, moved to bits 22 to 24. For example, a
            // progress slot of 4 becomes 0x800000.
            TextFieldLayout.layout(modifier, this.content, labelLambda, placeholderLambda, leadingLambda, trailingLambda, this.singleLine, progress, this.padding, composerImpl, flags << 21 & 0x1C00000);
        }
        return Unit.INSTANCE;
    }
}
