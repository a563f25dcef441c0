/*
 * Turns a Boolean callback argument into a navigator call. invoke unboxes the argument and wraps
 * it, together with the shared payment-success state and this instance's id, in a
 * PreLoginNavOptions. It then passes that, with a PreLoginFullscreen built from null, to the
 * navigator's p method. ComposableScreenContent creates instances with id 0 or 1.
 */
package app.navigation3;

import app.navigation.route.PreLoginFullscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanEventHandler implements Function1 {
    /**
     * Picks the branch in invoke: 0 takes the first case and any other value takes the default.
     * The two branches differ only in the id, 0 or 1, that they hand on to PreLoginNavOptions.
     */
    public final int $r8$classId;
    public final m2.O_2 $navigator;
    public final Y.d0_2 $isPaymentSuccess$delegate;

    public BooleanEventHandler(m2.O_2 appNavigator, Y.d0_2 mutableState, int i) {
        this.$r8$classId = i;
        this.$navigator = appNavigator;
        this.$isPaymentSuccess$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.$r8$classId) {
            case 0:
                // The argument must be a Boolean: any other type fails the cast with
                // ClassCastException, and null fails on unboxing with NullPointerException.
                boolean loggedIn = ((Boolean) p0).booleanValue();
                m2.O_2 appNavigator = this.$navigator;
                PreLoginFullscreen preLoginFullscreen = new PreLoginFullscreen(null);
                PreLoginNavOptions preLoginNavOptions = new PreLoginNavOptions(loggedIn, this.$isPaymentSuccess$delegate, 0);
                appNavigator.p(preLoginFullscreen, preLoginNavOptions);
                return Unit.INSTANCE;
            default:
                boolean loggedIn2 = ((Boolean) p0).booleanValue();
                m2.O_2 appNavigator2 = this.$navigator;
                PreLoginFullscreen preLoginFullscreen2 = new PreLoginFullscreen(null);
                PreLoginNavOptions preLoginNavOptions2 = new PreLoginNavOptions(loggedIn2, this.$isPaymentSuccess$delegate, 1);
                appNavigator2.p(preLoginFullscreen2, preLoginNavOptions2);
                return Unit.INSTANCE;
        }
    }
}
