/*
 * Draws an Android Drawable onto the draw scope's canvas, resizing it to the scope on every pass.
 * A lazily built Drawable.Callback increments invalidateCount when the drawable invalidates itself
 * and hands scheduled frames to mainHandler; because i reads that count, each invalidation reruns
 * drawing. d attaches the callback and starts Animatable drawables, and c and a undo that.
 */
package app.painter

import Y.D0_2
import Y.l0_2
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import f1.k
import kotlin.math.roundToInt
import q0.f_2
import r0.m_2
import painter.b_2

public class DrawablePainter(
    public val drawable: Drawable,

) : b_2(), D0_2 {
    private val invalidateCount: l0_2<Int> = Y.d_2.C(0)

    /**
     * Negative intrinsic width or height means no intrinsic size, so h reports the unspecified
     * constant.
     */
    private val intrinsicSize: l0_2<f_2> = Y.d_2.C(
        f_2(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                T.a_2.Y(drawable.intrinsicWidth, drawable.intrinsicHeight)
            } else {
                // Packed value of an unspecified size
                9205357640488583168L
            },
        ),
    )

    private val callback: Drawable.Callback by lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) {
                // Changing the state makes the painter draw again
                invalidateCount.value = invalidateCount.value + 1
            }

            /**
             * Runs scheduled animation frames on mainHandler at the time the drawable asks for.
             */
            override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
                mainHandler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                mainHandler.removeCallbacks(what)
            }
        }
    }

    /**
     * i replaces these bounds with the scope size before each draw.
     */
    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun d() {
        resolveCallback()
    }

    /**
     * Stops animation, hides the drawable and clears its callback so later invalidations no longer
     * change invalidateCount.
     */
    override fun c() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun a() {
        c()
    }

    override fun b(alpha: Float): Boolean {
        // Maps 0..1 alpha to 0..255, e.g. 0.5 gives 127.5, rounded to 128; values outside the
        // range are clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun e(colorFilter: m_2?): Boolean {
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun f(layoutDirection: k) {
        val layoutDir = when (layoutDirection) {
            k.Ltr -> android.util.LayoutDirection.LTR
            k.Rtl -> android.util.LayoutDirection.RTL
        }
        drawable.setLayoutDirection(layoutDir)
    }

    override fun h(): Long {
        return intrinsicSize.value.a
    }

    override fun i(scope: t0.d_2) {
        // Reading this ensures that this code is run every time the invalidate state is changed
        invalidateCount.value

        drawable.setBounds(
            0,
            0,
            f_2.d(scope.f()).roundToInt(),
            f_2.b(scope.f()).roundToInt(),
        )

        val canvas = scope.c0().F()

        // finally pairs canvas.s() with canvas.e() even when draw throws.
        try {
            canvas.e()
            drawable.draw(r0.d_2.a(canvas))
        } finally {
            canvas.s()
        }
    }

    /**
     * The callback is set before setVisible and start so invalidations they trigger reach this
     * painter.
     */
    private fun resolveCallback() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }
}
