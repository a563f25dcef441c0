/*
 * Two-argument callback with four composable bodies chosen by kind. Each body is guarded by the
 * same changed-mask check, which takes the composer's P() path instead of drawing. Kind 0 draws
 * SheetComponents.Sheet from a SheetState. Kind 1 wraps a g0.l in ContentLambda and shows it
 * through an androidx.compose.animation call gated by flag. Kind 2 draws a V.C_2.a control whose
 * checked state is flag and whose colors come from the theme. Any other kind draws text that is
 * empty when flag is true.
 */
package app.cardwidget;

import Ed.ActionLambda;

import Kc.ContentLambda;

import Ma.ColorScheme;
import Ma.ColorSystem;
import Ma.ThemeKt;

import Q.h3_2;

import V.f2_2;

import Y.c1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uf.SheetComponents;
import uf.SheetState;

public final class SheetContentLambda implements Function2 {
    // Selects which composable body this lambda renders.
    public final int kind;
    /**
     * Its type depends on kind: SheetState for 0, g0.l for 1, Function0 for 2, and String for any
     * other kind.
     */
    public final Object value;
    public final boolean flag;

    public SheetContentLambda(SheetState value, boolean flag) {
        this.kind = 0;
        this.value = value;
        this.flag = flag;
    }

    /**
     * Kind is taken as given. value must match it, since each case casts value without checking.
     */
    public SheetContentLambda(boolean flag, int kind, Object value) {
        this.kind = kind;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                Y.m_2 composer = (Y.m_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                if ((changed & 3) == 2 && ((Y.q_2) composer).C()) {
                    ((Y.q_2) composer).P();
                } else {
                    SheetComponents.Sheet((SheetState) value, flag, 6, null, null, 0, 0, null, false, false, composer, 384, 1016);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Y.m_2 composer = (Y.m_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                if ((changed & 3) == 2 && ((Y.q_2) composer).C()) {
                    ((Y.q_2) composer).P();
                } else {
                    k0.r_2 modifier = androidx.compose.foundation.layout.c_2.d(k0.o_2.c, 1.0F);
                    g0.l content = g0.m_2.c(409471539, new ContentLambda((g0.l) value, 3), composer);
                    androidx.compose.animation.a_2.d(flag, modifier, null, null, null, content, composer, 196656, 28);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Y.m_2 composer = (Y.m_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                if ((changed & 3) == 2 && ((Y.q_2) composer).C()) {
                    ((Y.q_2) composer).P();
                } else {
                    // The default V.z_2 from f2_2.q is copied through V.z_2.b with the theme's
                    // primary color in three of its slots. Each lookup of ThemeKt.localColors is
                    // bracketed by its own V(1836625366) and q(false) pair.
                    V.z_2 defaultColors = f2_2.q(composer);
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    composerImpl.V(1836625366);
                    c1_2 localColors = ThemeKt.localColors;
                    ColorSystem colorSystem = (ColorSystem) composerImpl.k(localColors);
                    composerImpl.q(false);
                    ColorScheme colors = colorSystem.colors;
                    composerImpl.V(1836625366);
                    ColorSystem colorSystem1 = (ColorSystem) composerImpl.k(localColors);
                    composerImpl.q(false);
                    ColorScheme colors1 = colorSystem1.colors;
                    composerImpl.V(1836625366);
                    ColorSystem colorSystem2 = (ColorSystem) composerImpl.k(localColors);
                    composerImpl.q(false);
                    ColorScheme colors2 = colorSystem2.colors;
                    V.z_2 switchColors = V.z_2.b(defaultColors, colors.primary, 0L, colors1.primary, colors2.primary, 0L, 0L, 3707);
                    composerImpl.V(1792531252);
                    Function0 onClick = (Function0) value;
                    // A new ActionLambda(6, onClick) is built and handed to f0 only when
                    // f(onClick) is true or L() returned Y.l.a. Otherwise the object that L()
                    // returned is reused as the callback.
                    boolean changedClick = composerImpl.f(onClick);
                    Object remembered = composerImpl.L();
                    if (changedClick || remembered == Y.l.a) {
                        remembered = new ActionLambda(6, onClick);
                        composerImpl.f0(remembered);
                    }
                    Function1 onCheckedChange = (Function1) remembered;
                    composerImpl.q(false);
                    V.C_2.a(flag, onCheckedChange, null, false, switchColors, null, composerImpl, 0, 44);
                }
                return Unit.INSTANCE;
            }
            default: {
                Y.m_2 composer = (Y.m_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                if ((changed & 3) == 2 && ((Y.q_2) composer).C()) {
                    ((Y.q_2) composer).P();
                } else {
                    // When flag is true the shown text is an empty string; otherwise value is cast
                    // to String and shown.
                    h3_2.b(!flag ? (String) value : "", androidx.compose.foundation.layout.c_2.d(k0.o_2.c, 1.0F), 0L, 0L,
                            null, null, null, 0L, null, new d1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0,
                            130556);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
