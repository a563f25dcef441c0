/*
 * Holds a boolean, an l value and a flag word. On invoke it calls FormSection, ProvideAppTheme or
 * ThemedSection with them, according to kind. The first invoke argument is cast to m_2 and
 * forwarded, while the second is only checked to be a non-null Integer.
 */
package app.form.layout;

import app.theme.ThemeKt;

import appearance.AppTheme;

import Y.d_2;
import Y.m_2;

import g0.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restartable composable call taking a flag and a content lambda, selected by kind.
public final class ParamSetter implements Function2 {
    public final int kind;
    public final boolean flag;
    public final l state;
    /**
     * A flag word despite its name. Invoke always passes offset | 1, so 0 becomes 1, 4 becomes 5,
     * and 3 stays 3.
     */
    public final int offset;

    public ParamSetter(boolean flag, l state, int offset, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.state = state;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        m_2 composer = (m_2) composerArg;
        ((Integer) changedArg).getClass();
        // Kinds 0 and 1 have their own cases; kind 2 and any other value reach the default
        // ThemedSection call.
        switch (kind) {
            case 0:
                {
                    int updatedFlags = d_2.P(offset | 1);
                    l state = this.state;
                    PageScaffold.FormSection(flag, state, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updatedFlags = d_2.P(offset | 1);
                    l state = this.state;
                    ThemeKt.ProvideAppTheme(flag, state, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = d_2.P(offset | 1);
                    l state = this.state;
                    AppTheme.ThemedSection(flag, state, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
