/*
 * Builds the CvcRecollectionActivity screen as a two-argument callback in two variants: any
 * non-zero variant nests a variant-0 instance inside rf.o_2.a. Variant 0 makes the sheet state,
 * reads the activity's viewState flow, caches a CvcSheetEffect and a DismissEvent, then hands the
 * sheet state, dismiss callback and a ComposeContentLambda over the activity and flow to z5.b_2.e.
 * Both skip and call P() when the flag's low two bits are 2 and C() is true.
 */
package app.linkstate;

import Y.L_2;
import Y.d0_2;

import account.ui.ComposeContentLambda;

import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CvcRecollectionContent implements Function2 {
    public final int variant;
    public final CvcRecollectionActivity activity;

    public CvcRecollectionContent(CvcRecollectionActivity cvcRecollectionActivity, int variant) {
        this.variant = variant;
        this.activity = cvcRecollectionActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Y.m_2 p0 = (Y.m_2) p1;
                int intValue = ((Number) p2).intValue();
                if ((intValue & 3) != 2 || !((Y.q_2) p0).C()) {
                    vf.p_2 bottomSheetState = t9.i_2.j(null, p0, 3);
                    // The activity's v must hold a CvcRecollectionState, or this cast throws.
                    d0_2 stateStateFlow = W2.d_2.i(((CvcRecollectionState) this.activity.v.getValue()).viewState, p0, 0);
                    Y.q_2 composerImpl = (Y.q_2) p0;
                    composerImpl.V(-1122425641);
                    // A single | keeps both h calls running on every pass, even when the first
                    // returns true.
                    boolean sheetChanged = composerImpl.h(this.activity) | composerImpl.h(bottomSheetState);
                    Object sheetEffect = composerImpl.L();
                    // A new CvcSheetEffect is made and stored with f0 only when the activity or
                    // sheet state changed or the slot holds Y.l.a; otherwise the stored one is
                    // reused.
                    if (sheetChanged || sheetEffect == Y.l.a) {
                        sheetEffect = new CvcSheetEffect(this.activity, bottomSheetState, null);
                        composerImpl.f0(sheetEffect);
                    }
                    Function2 function2 = (Function2) sheetEffect;
                    composerImpl.q(false);
                    L_2.d(composerImpl, bottomSheetState, function2);
                    composerImpl.V(-1122410087);
                    boolean activityChanged = composerImpl.h(this.activity);
                    Object dismissEvent = composerImpl.L();
                    // DismissEvent variant 2 is rebuilt only when the activity changed or the slot
                    // holds Y.l.a, so onDismiss otherwise keeps its identity across passes.
                    if (activityChanged || dismissEvent == Y.l.a) {
                        dismissEvent = new DismissEvent(this.activity, 2);
                        composerImpl.f0(dismissEvent);
                    }
                    Function0 onDismiss = (Function0) dismissEvent;
                    composerImpl.q(false);
                    z5.b_2.e(bottomSheetState, null, onDismiss, g0.m_2.c(-943727818, new ComposeContentLambda(6, this.activity, stateStateFlow), composerImpl), composerImpl, 3080);
                } else {
                    ((Y.q_2) p0).P();
                }
                return Unit.INSTANCE;
            }
            // Every variant other than 0 lands here and nests variant 0 for the same activity.
            default: {
                Y.m_2 p0 = (Y.m_2) p1;
                int intValue = ((Number) p2).intValue();
                if ((intValue & 3) != 2 || !((Y.q_2) p0).C()) {
                    rf.o_2.a(null, null, null, g0.m_2.c(1441971965, new CvcRecollectionContent(this.activity, 0), p0), p0, 3072, 7);
                } else {
                    ((Y.q_2) p0).P();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
