/*
 * Stateless function object that makes two helper calls on the given scope, in a fixed order.
 */
package app.checkout2

import l1.c_2

object ParentConstraintBlock : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        N.u_2.n(scope.g, scope.c.f, 0.0f, 6)
        kotlin.text.g_2.A(null, "wrap", scope, null, "parent")
    }
}
