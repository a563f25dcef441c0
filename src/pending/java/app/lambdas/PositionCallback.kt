/*
 * Feeds a position-derived integer into w() of the held scroll state. Mode 0 passes an incoming
 * Int straight through, while any other mode receives layout coordinates and computes the value
 * from them.
 */
package app.lambdas

import H0.u_2
import Y.i0_2

class PositionCallback(
    val scrollState: i0_2,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val height = value as Int
                scrollState.w(height)
            }
            else -> {
                // Height left between the bottom of this node and the bottom of the reference layout
                val coords = value as u_2
                val rootCoords = coords.e()
                val rootPos = rootCoords?.l()?.let { f1.j_2(it) }
                val manager = coords.E()
                // Without a manager, the offset is 0, so only the low bits of l() count.
                val localOffset = if (manager != null) {
                    manager.O(coords, 0L)
                } else 0L
                // The low 32 bits of l() are added to the converted offset. The low 32 bits of the
                // root position minus that sum give the value; for example, 800 and 500 give 300,
                // and a missing root gives 0.
                var adjusted = q0.c_2.e(localOffset) + (coords.l() and 0xffffffffL).toInt()
                val pos = if (rootPos != null) {
                    val posMasked = (rootPos.a and 0xffffffffL).toInt()
                    (posMasked - adjusted).toInt()
                } else 0
                scrollState.w(pos)
            }
        }
    }
}
