/*
 * Stateless singleton used as a four-argument destination body. It hands the animated scope, the
 * back-stack entry (each with its parameter label) and the fourth argument to Util.checkNotNulls.
 * It then renders DialogRenderer with two null arguments and the fixed ints 0 and 3.
 */
package app.wallet.ui;

import animation.AnimatedScope;
import navigation.NavBackStackEntry;

import runtime.Composer;

import lambdas.Util;

import dialogs.DialogRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class NavScreenLambda implements Function4 {
    public static final NavScreenLambda INSTANCE;

    static {
        INSTANCE = new NavScreenLambda();
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final AnimatedScope composable = (AnimatedScope)o;
        final NavBackStackEntry navBackStackEntry = (NavBackStackEntry)o2;
        final Composer composer = (Composer)o3;
        // Because of the Number cast, a fourth argument that is not a Number throws a
        // ClassCastException before checkNotNulls runs.
        Util.checkNotNulls((Number)o4, composable, "$this$composable", navBackStackEntry, "it");
        DialogRenderer.render(null, null, composer, 0, 3);
        return Unit.INSTANCE;
    }
}
