/*
 * A single shared constraint lambda that links scope.g to scope.c.f with 0f and 6, then passes the
 * scope to g_2.A with "wrap" and "parent".
 */
package app.cart.ui

import constraint.CardViewHolder
import constraintlayout.ConstrainScope
import kotlin.text.g_2

class WrapContentConstraints : Function1<ConstrainScope, Unit> {
    companion object {
        val instance = WrapContentConstraints()
    }

    override fun invoke(scope: ConstrainScope) {
        CardViewHolder.linkTo(scope.g, scope.c.f, 0f, 6)
        g_2.A(null, "wrap", scope, null, "parent")
    }
}
