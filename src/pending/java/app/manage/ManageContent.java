/*
 * Two composable bodies share one ManageActivity, and index selects which one runs. Any index
 * other than 0 is the outer body: it hands a fresh index-0 instance to rf.o_2.a as content. Index
 * 0 gets stateCollector from activity.j().c through W2.d_2.i and remembers a StateSetter and an
 * ActivityLambda keyed on it and on the activity. It then passes them, with a
 * ComposeContentLambda, to z5.b_2.e.
 */
package app.manage;

import app.wallet.ui.StateSetter;

import account.ui.ComposeContentLambda;

import com.stripe.android.paymentelement.embedded.manage.ManageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ManageContent implements Function2 {
    public final int index;
    public final ManageActivity activity;

    public ManageContent(ManageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(this.index) {
            case 0: {
                Y.m_2 composer = (Y.m_2)p1;
                int uiState = ((Number)p2).intValue();
                // The work is skipped, calling P() instead, only when p2's low two bits equal 2
                // and C() returns true. For example, p2 = 2 with C() true skips; p2 = 3 always
                // runs.
                if((uiState & 3) != 2 || !((Y.q_2)composer).C()) {
                    Y.d0_2 stateCollector = W2.d_2.i(this.activity.j().c, composer, 0);
                    Y.q_2 composerImpl = (Y.q_2)composer;
                    composerImpl.V(938745555);
                    boolean update = composerImpl.f(stateCollector);
                    Object rememberedSetter = composerImpl.L();
                    Y.e0_2 host = Y.l.a;
                    // A new StateSetter is stored when f returns true for stateCollector or the
                    // slot still holds the sentinel in host; otherwise the stored one is reused.
                    if(update || rememberedSetter == host) {
                        rememberedSetter = new StateSetter(stateCollector, 21);
                        composerImpl.f0(rememberedSetter);
                    }

                    composerImpl.q(false);
                    vf.p_2 contact = t9.i_2.j(((Function1)rememberedSetter), composerImpl, 1);
                    composerImpl.V(938751499);
                    boolean roleFlow = composerImpl.h(this.activity);
                    Object rememberedAction = composerImpl.L();
                    // Same remember pattern, keyed on h(activity), so the action is rebuilt only
                    // when that check returns true or the slot is empty.
                    if(roleFlow || rememberedAction == host) {
                        rememberedAction = new ActivityLambda(this.activity, 4);
                        composerImpl.f0(rememberedAction);
                    }

                    composerImpl.q(false);
                    z5.b_2.e(contact, null, ((Function0)rememberedAction), g0.m_2.c(2019160135, new ComposeContentLambda(23, this.activity, stateCollector), composerImpl), composerImpl, 3080);
                } else {
                    ((Y.q_2)composer).P();
                }

                return Unit.INSTANCE;
            }
            default: {
                Y.m_2 composer = (Y.m_2)p1;
                int uiState = ((Number)p2).intValue();
                if((uiState & 3) != 2 || !((Y.q_2)composer).C()) {
                    // A new index-0 ManageContent is built on each pass, so the inner body always
                    // uses this same activity.
                    rf.o_2.a(null, null, null, g0.m_2.c(-1288253106, new ManageContent(this.activity, 0), composer), composer, 3072, 7);
                } else {
                    ((Y.q_2)composer).P();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
