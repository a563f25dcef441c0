/*
 * Two-argument lambda with two behaviours chosen by caseIndex. Index 0 passes a label String,
 * built by B0.c_2.Y for the delete_card_label_description resource, to V.C3_2.b with a modifier
 * and the body base regular style. Any other index calls V.l.a.a with BaseColors.mist. In either
 * branch, when the low two bits of the changed argument equal 2 and C() on the composer returns
 * true, only P() is called and the rest is skipped.
 */
package app.invite;

import app.theme.AppTypography;

import app.theme.BaseColors;

import app.theme.BodyBaseTypographyBlock;

import app.theme.ThemeKt;

import k0.r_2;

import Y.m_2;

import Y.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardLambdas implements Function2 {

    /**
     * Index 1 takes the default branch; CardLambdaHolder wraps this instance.
     */
    public static final CardLambdas cardLambdaSecondary = new CardLambdas(1);
    public static final CardLambdas deleteCardLabelLambda = new CardLambdas(0);

    public CardLambdas(int i) {
        this.caseIndex = i;
    }

    public final int caseIndex;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        q_2 composerImpl;
        r_2 modifier;
        m_2 composer = (m_2) composerValue;
        // changed must be a Number; example: 6 gives 6 & 3 = 2, so the C() check runs, while 7
        // gives 3 and always takes the drawing path.
        int changed = ((Number) changedValue).intValue();
        switch (this.caseIndex) {
            case 0:
                if ((changed & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.P();
                    break;
                } else {
                    modifier = androidx.compose.foundation.layout.a_2.m(k0.o_2.c, 15, 0.0f, 2);
                    int v = com.brainbehind.AlnoRio.R.string.delete_card_label_description;
                    String label = B0.c_2.Y(composer, v);
                    q_2 currentComposer = (q_2) composer;
                    currentComposer.V(339115919);
                    // The typography read sits between V(339115919) and q(false) on the same
                    // composer, and its body.base.regular style is the one passed to V.C3_2.b
                    // below.
                    AppTypography appTypography = (AppTypography) currentComposer.k(ThemeKt.appTypographyLocal);
                    currentComposer.q(false);
                    BodyBaseTypographyBlock b = appTypography.body.base;
                    V.C3_2.b(label, modifier, 0L, 0L, null, null, null, 0L, null, new d1.i_2(3), 0L, 0, false, 0, 0, null, b.regular, composer, 48, 0, 65020);
                }
                break;
            default:
                if ((changed & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.P();
                    break;
                } else {
                    V.l.a.a(null, 0.0f, 0.0f, null, BaseColors.mist, composer, 196608, 15);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
