/*
 * Applies constraints to the scope using the strings "wrap" and "parent".
 */
package app.cart2

import N.u_2
import l1.c_2

object WrapToParentConstraints : Function1<c_2, Unit> {
    override fun invoke(scope: c_2) {
        u_2.n(scope.g, scope.c.f, 0.0F, 6)
        kotlin.text.g_2.A(null, "wrap", scope, null, "parent")
    }
}
