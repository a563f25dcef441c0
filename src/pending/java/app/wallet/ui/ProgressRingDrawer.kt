/*
 * Draws a ring in the draw scope: a track in trackColor with radius minDimension / 2 minus half
 * the stroke, then an arc in indicatorColor whose start angle is the animatable's current value,
 * with 90f as its sweep argument. The arc's box is inset by half the stroke on each side. For
 * example, a 100×100 area with an 8 px stroke gives a radius of 46 and a 92×92 arc box at offset
 * (4, 4).
 */
package app.wallet.ui

/** Draws the track circle and the rotating indicator arc of a progress ring. */
class ProgressRingDrawer(
    @JvmField val strokeWidth: Float,
    @JvmField val trackColor: Long,
    @JvmField val indicatorColor: Long,
    @JvmField val animatable: y.J_2,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val drawScope = p1 as t0.d_2
        val strokePx = drawScope.Z(strokeWidth)
        val minDimension = q0.f_2.c(drawScope.f())
        val halfStroke = strokePx / 2f
        val trackStroke = t0.h_2(strokePx, 0.0f, 1, 0, 26)
        t0.d_2.t(drawScope, trackColor, minDimension / 2f - halfStroke, 0L, trackStroke, 108)
        val startAngle = (animatable.w.value as Number).toFloat()
        val arcStroke = t0.h_2(strokePx, 0.0f, 1, 0, 26)
        val arcSize = T.a_2.Y(q0.f_2.d(drawScope.f()) - strokePx, q0.f_2.b(drawScope.f()) - strokePx)
        val topLeft = Se.g_2.j(halfStroke, halfStroke)
        drawScope.M(indicatorColor, startAngle, 90f, topLeft, arcSize, 1f, arcStroke, null, 3)
        return Unit
    }
}
