/*
 * Builds the body of two composable destinations that share one shape. invoke casts its arguments
 * and opens a group with V. It obtains a no-argument callback and a Boolean callback, both tied to
 * the navigator, closes the group with q(false), and renders a screen with the view model and both
 * callbacks. Variant 0 renders NetworkCardScreen with NavigationActionRunner 29 and
 * BooleanEventHandler 0. Any other variant renders AuthWebContent with NavigationAction 4 and
 * BooleanEventHandler 1.
 */
package app.navigation3;

import app.auth.AuthWebScreen;
import app.compose.NetworkCardScreenKt;
import app.content.NetworkState;

import Y.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import lambdas.Util;

public final class ComposableScreenContent implements Function4 {
    /**
     * 0 selects the network card screen; every other value selects the auth web content.
     */
    public final int $r8$classId;
    public final NetworkState $viewModel;
    public final m2.O_2 $navigator;
    public final Y.d0_2 $isPaymentSuccess$delegate;

    public ComposableScreenContent(NetworkState networkState, m2.O_2 appNavigator, Y.d0_2 mutableState, int i) {
        this.$r8$classId = i;
        this.$viewModel = networkState;
        this.$navigator = appNavigator;
        this.$isPaymentSuccess$delegate = mutableState;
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
                composerImpl.V(-548969260);
                m2.O_2 appNavigator = this.$navigator;
                boolean changed = composerImpl.h(appNavigator);
                Object it2 = composerImpl.L();
                e0_2 empty = Y.l.a;
                // A new callback is built only when h(appNavigator) returns true or L() returns
                // the Y.l.a marker. Otherwise the object that L() returned is used as is. A newly
                // built object is passed to f0.
                if (changed || it2 == empty) {
                    it2 = new NavigationActionRunner(appNavigator, 29);
                    composerImpl.f0(it2);
                }
                Function0 function0 = (Function0) it2;
                // The Boolean callback follows the same rebuild rule, but its flag comes from
                // Util.restartGroupChanged, which is given the composer, false, its own key and
                // the navigator.
                boolean changedInstance = Util.restartGroupChanged(composerImpl, false, -548966475, appNavigator);
                Object it3 = composerImpl.L();
                if (changedInstance || it3 == empty) {
                    // Id 0 sends the Boolean on through PreLoginNavOptions with id 0 and the
                    // shared payment-success state.
                    it3 = new BooleanEventHandler(appNavigator, this.$isPaymentSuccess$delegate, 0);
                    composerImpl.f0(it3);
                }
                Function1 function1 = (Function1) it3;
                composerImpl.q(false);
                // The no-argument callback comes before the Boolean one; the leading null and the
                // trailing 0 are fixed.
                NetworkCardScreenKt.NetworkCardScreen(null, this.$viewModel, function0, function1, composerImpl, 0);
                return Unit.INSTANCE;
            default:
                x.h_2 composable2 = (x.h_2) p0;
                m2.o_2 it4 = (m2.o_2) p1;
                Y.m_2 composer2 = (Y.m_2) p2;
                Util.checkNotNulls((Number) p3, composable2, "$this$composable", it4, "it");
                Y.q_2 composerImpl2 = (Y.q_2) composer2;
                composerImpl2.V(-548941388);
                m2.O_2 appNavigator2 = this.$navigator;
                boolean changed2 = composerImpl2.h(appNavigator2);
                Object it5 = composerImpl2.L();
                e0_2 empty2 = Y.l.a;
                if (changed2 || it5 == empty2) {
                    // The auth variant pairs NavigationAction 4, whose case only calls u() on the
                    // navigator, with BooleanEventHandler 1.
                    it5 = new NavigationAction(appNavigator2, 4);
                    composerImpl2.f0(it5);
                }
                Function0 function02 = (Function0) it5;
                boolean changedInstance2 = Util.restartGroupChanged(composerImpl2, false, -548938347, appNavigator2);
                Object it6 = composerImpl2.L();
                if (changedInstance2 || it6 == empty2) {
                    it6 = new BooleanEventHandler(appNavigator2, this.$isPaymentSuccess$delegate, 1);
                    composerImpl2.f0(it6);
                }
                Function1 function12 = (Function1) it6;
                composerImpl2.q(false);
                // Unlike NetworkCardScreen, AuthWebContent takes an extra null argument just
                // before the composer.
                AuthWebScreen.AuthWebContent(null, this.$viewModel, function02, function12, null, composerImpl2, 0);
                return Unit.INSTANCE;
        }
    }
}
