/*
 * Lays out a box whose width is weight times maxWidthDp, combined through RangesKt.c with the
 * maximum width available in the scope's constraints, and runs content inside it. When f1.a_2.c on
 * the constraints is false, the available width is positive infinity, so the limit never lowers
 * the product. For example, weight 2 and maxWidthDp 150f give 300 before the limit is applied.
 */
package app.wallet.ui

import kotlin.ranges.RangesKt

/** Box whose width is [weight] times [maxWidthDp], limited to the available maximum width. */
class BoxWithConstraintsContent(
    @JvmField val weight: Int,
    @JvmField val maxWidthDp: Float,
    @JvmField val content: g0.l,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as E.z_2
        val composer = p2 as Y.m_2
        val changed = (p3 as Number).toInt()
        // When bits 6 of the flags are clear, f(scope) adds 4 or 2; the body is skipped only when
        // the result masked with 0x13 equals 18 and C() returns true.
        if (((if ((changed and 6) == 0) changed or (if ((composer as Y.q_2).f(scope)) 4 else 2) else changed) and 0x13) == 18
            && (composer as Y.q_2).C()
        ) {
            (composer as Y.q_2).P()
        } else {
            val width = weight * maxWidthDp
            val widthDp = f1.e_2(width)
            val constraints = scope.b
            val availableWidth: Float
            if (f1.a_2.c(constraints)) {
                val maxWidthPx = f1.a_2.g(constraints)
                // g gives the maximum width from the constraints, and it passes through scope.a.R
                // before being wrapped as f1.e_2 for the comparison.
                availableWidth = scope.a.R(maxWidthPx)
            } else {
                availableWidth = Float.POSITIVE_INFINITY
            }
            val boxWidth = (RangesKt.c(widthDp, f1.e_2(availableWidth)) as f1.e_2).c
            // boxWidth is the only size given; the next argument is 0.0f.
            val modifier = androidx.compose.foundation.layout.c_2.h(k0.o_2.c, boxWidth, 0.0f, 2)
            val measurePolicy = E.t_2.e(k0.b_2.a, false)
            val composerImpl = composer as Y.q_2
            val hash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = k0.a_2.d(composer, modifier)
            val factory = J0.k.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.i0()
            }
            Y.d_2.K(composer, measurePolicy, J0.k.g)
            Y.d_2.K(composer, localMap, J0.k.f)
            val setHash = J0.k.j
            if (composerImpl.O || composerImpl.L() != hash) {
                kotlin.text.g_2.z(hash, composerImpl, hash, setHash)
            }
            Y.d_2.K(composer, materialized, J0.k.d)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // content runs inside the node, with the box scope and flag 6, before q(true) ends the
            // node.
            content.invoke(boxScope, composer, 6)
            composerImpl.q(true)
        }
        return Unit
    }
}
