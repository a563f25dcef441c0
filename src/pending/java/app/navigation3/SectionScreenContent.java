/*
 * Builds two composable destinations for the card flows. Variant 0 renders AddCardFlow with
 * NavActionFunction3 ids 8 and 9 and NavigationCommand ids 12 and 13. Any other variant renders
 * RegisterCardScreen with NavigationCommand 14, NavActionFunction2 id 14 and NavigationCommand 15.
 * Each callback is built only when its change check is true or L() yields the Y.l.a marker, and
 * the group opened with V is closed by q(false) before the screen call.
 */
package app.navigation3;

import app.addcard.AddCardScreenKt;
import app.registration.RegisterCardContent;

import Y.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import lambdas.Util;

public final class SectionScreenContent implements Function4 {
    /**
     * 0 selects AddCardFlow; every other value selects RegisterCardScreen.
     */
    public final int $r8$classId;
    public final m2.O_2 $navigator;

    public SectionScreenContent(m2.O_2 appNavigator, int i) {
        this.$r8$classId = i;
        this.$navigator = appNavigator;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (this.$r8$classId) {
            case 0:
                x.h_2 composable = (x.h_2) p0;
                m2.o_2 it = (m2.o_2) p1;
                Y.m_2 composer = (Y.m_2) p2;
                Util.checkNotNulls((Number) p3, composable, "$this$composable", it, "it");
                Y.q_2 composerImpl = (Y.q_2) composer;
                composerImpl.V(-549530648);
                m2.O_2 appNavigator = this.$navigator;
                boolean changed = composerImpl.h(appNavigator);
                Object it2 = composerImpl.L();
                e0_2 empty = Y.l.a;
                // Only the first callback tests h(appNavigator) directly. Each later callback
                // takes its rebuild flag from Util.restartGroupChanged, which is given false, a
                // key distinct from the others and the navigator.
                if (changed || it2 == empty) {
                    it2 = new NavActionFunction3(appNavigator, 8);
                    composerImpl.f0(it2);
                }
                Function3 function3 = (Function3) it2;
                boolean changedInstance = Util.restartGroupChanged(composerImpl, false, -549521056, appNavigator);
                Object it3 = composerImpl.L();
                if (changedInstance || it3 == empty) {
                    it3 = new NavActionFunction3(appNavigator, 9);
                    composerImpl.f0(it3);
                }
                Function3 function32 = (Function3) it3;
                boolean changedInstance2 = Util.restartGroupChanged(composerImpl, false, -549512068, appNavigator);
                Object it4 = composerImpl.L();
                if (changedInstance2 || it4 == empty) {
                    // NavigationCommand 12 looks up MyCardRoute, calls v, then navigateAny with
                    // MainRoute; it throws IllegalArgumentException if MyCardRoute is missing from
                    // the graph. NavigationCommand 13 only calls u().
                    it4 = new NavigationCommand(appNavigator, 12);
                    composerImpl.f0(it4);
                }
                Function0 function0 = (Function0) it4;
                boolean changedInstance3 = Util.restartGroupChanged(composerImpl, false, -549504460, appNavigator);
                Object it5 = composerImpl.L();
                if (changedInstance3 || it5 == empty) {
                    it5 = new NavigationCommand(appNavigator, 13);
                    composerImpl.f0(it5);
                }
                Function0 function02 = (Function0) it5;
                composerImpl.q(false);
                // The order is fixed: the two Function3 callbacks, ids 8 then 9, then the
                // Function0 callbacks 12 then 13. Swapping any pair would wire an action to the
                // wrong slot.
                AddCardScreenKt.AddCardFlow(null, function3, function32, function0, function02, composerImpl, 0);
                return Unit.INSTANCE;
            default:
                x.h_2 composable2 = (x.h_2) p0;
                m2.o_2 it6 = (m2.o_2) p1;
                Y.m_2 composer2 = (Y.m_2) p2;
                Util.checkNotNulls((Number) p3, composable2, "$this$composable", it6, "it");
                Y.q_2 composerImpl2 = (Y.q_2) composer2;
                composerImpl2.V(-549497432);
                m2.O_2 appNavigator2 = this.$navigator;
                boolean changed2 = composerImpl2.h(appNavigator2);
                Object it7 = composerImpl2.L();
                e0_2 empty2 = Y.l.a;
                if (changed2 || it7 == empty2) {
                    // NavigationCommand 14 does the MyCardRoute lookup and v call with no further
                    // navigation. NavigationCommand 15 falls into the default case and calls u().
                    it7 = new NavigationCommand(appNavigator2, 14);
                    composerImpl2.f0(it7);
                }
                Function0 function03 = (Function0) it7;
                boolean changedInstance4 = Util.restartGroupChanged(composerImpl2, false, -549490141, appNavigator2);
                Object it8 = composerImpl2.L();
                if (changedInstance4 || it8 == empty2) {
                    it8 = new NavActionFunction2(appNavigator2, 14);
                    composerImpl2.f0(it8);
                }
                Function2 function2 = (Function2) it8;
                boolean changedInstance5 = Util.restartGroupChanged(composerImpl2, false, -549477388, appNavigator2);
                Object it9 = composerImpl2.L();
                if (changedInstance5 || it9 == empty2) {
                    it9 = new NavigationCommand(appNavigator2, 15);
                    composerImpl2.f0(it9);
                }
                Function0 function04 = (Function0) it9;
                composerImpl2.q(false);
                // RegisterCardScreen receives, in order, Function0 14, the Function2 and Function0
                // 15, with a leading null and a trailing 0.
                RegisterCardContent.RegisterCardScreen(null, function03, function2, function04, composerImpl2, 0);
                return Unit.INSTANCE;
        }
    }
}
