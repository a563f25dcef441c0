/*
 * Two-argument callback that holds a payload along with a flag, a modifier and two ints, and
 * replays one of four composable calls chosen by kind. Kinds 0 and 1 come from dedicated
 * constructors: kind 0 renders a FormFieldState section, and kind 1 renders ScreenContent.Content
 * with an r0.u_2 payload. Kinds 2 and 3 need the general constructor and render
 * ScreenHelpers.OrderScreen or SheetComponents.CvcSection. The roles of code and flags swap
 * between these two pairs.
 */
package app.cardwidget;

import Re.ScreenContent;

import Se.ScreenHelpers;

import Te.SegmentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uf.CvcIcon;
import uf.FormFieldState;
import uf.SheetComponents;

public final class RenderLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final boolean flag;
    public final k0.r_2 modifier;
    public final int code;
    public final int flags;

    /**
     * General constructor that takes kind as given: 2 selects OrderScreen, and any value other
     * than 0, 1 or 2 selects CvcSection. The payload must match the chosen kind, because invoke
     * casts it without checking.
     */
    public RenderLambda(final Object payload, final boolean flag, final k0.r_2 modifier, final int code, final int flags, final int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.modifier = modifier;
        this.code = code;
        this.flags = flags;
    }

    public RenderLambda(final boolean flag, final int code, final r0.u_2 parcelableState, final k0.r_2 modifier, final int flags) {
        this.kind = 1;
        this.flag = flag;
        this.code = code;
        this.payload = parcelableState;
        this.modifier = modifier;
        this.flags = flags;
    }

    public RenderLambda(final boolean flag, final FormFieldState parcelableState, final int code, final k0.r_2 modifier, final int flags) {
        this.kind = 0;
        this.flag = flag;
        this.payload = parcelableState;
        this.code = code;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerObj, final Object changedObj) {
        switch (kind) {
            case 0: {
                Y.m_2 composer = (Y.m_2) composerObj;
                ((Integer) changedObj).intValue();
                // In every case the changed argument is unboxed and ignored. Kinds 0 and 1 force
                // bit 0 on in flags before Y.d_2.P and pass code through as a plain int argument.
                int updated = Y.d_2.P(flags | 1);
                boolean z = flag;
                FormFieldState formFieldState = (FormFieldState) payload;
                int i = code;
                k0.r_2 modifier = this.modifier;
                ComposeHelpers.FormFieldSection(z, formFieldState, i, modifier, composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                Y.m_2 composer = (Y.m_2) composerObj;
                ((Integer) changedObj).intValue();
                int updated = Y.d_2.P(flags | 1);
                boolean z = flag;
                int i = code;
                r0.u_2 parcelableState = (r0.u_2) payload;
                k0.r_2 modifier = this.modifier;
                ScreenContent.Content(z, i, parcelableState, modifier, composer, updated);
                return Unit.INSTANCE;
            }
            case 2: {
                Y.m_2 composer = (Y.m_2) composerObj;
                ((Integer) changedObj).intValue();
                // Kinds 2 and 3 reverse the roles: code has bit 0 forced on and goes through
                // Y.d_2.P, while flags is passed unchanged as the last argument.
                int updated = Y.d_2.P(code | 1);
                boolean z = flag;
                SegmentModel segmentModel = (SegmentModel) payload;
                k0.r_2 modifier = this.modifier;
                int i = flags;
                ScreenHelpers.OrderScreen(segmentModel, z, modifier, composer, updated, i);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here and expects a CvcIcon payload.
            default: {
                Y.m_2 composer = (Y.m_2) composerObj;
                ((Integer) changedObj).intValue();
                int updated = Y.d_2.P(code | 1);
                boolean z = flag;
                CvcIcon cvcIcon = (CvcIcon) payload;
                k0.r_2 modifier = this.modifier;
                int i = flags;
                SheetComponents.CvcSection(cvcIcon, z, modifier, composer, updated, i);
                return Unit.INSTANCE;
            }
        }
    }
}
