/*
 * Adapts the pay button content to a two-argument function that forwards the captured values and
 * the first argument to FontLoader.PayButtonContent.
 */
package app.pay.ui

import app.shared.FontLoader
import k0.r_2
import kotlin.jvm.internal.Lambda
import Y.d_2
import Y.m_2

class ContentLambda(
    private val onClick: Function0<Unit>,
    private val text: String,
    private val modifier: r_2,
    private val state: ViewState,
    private val event: BookSelectedEvent,
    private val value: Float,
    private val enabled: Boolean,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {

        // The changed value has its lowest bit forced on, so 6 becomes 7 and 7 stays 7. The second
        // argument is ignored.
        FontLoader.PayButtonContent(onClick, text, modifier, state, event, value, enabled, p1 as m_2, d_2.P(changed or 1))

    }
}
