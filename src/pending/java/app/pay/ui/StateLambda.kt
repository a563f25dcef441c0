/*
 * Applies enabled state in one of three ways chosen by mode, and target is cast to a different
 * type in each: a no-argument action, a Boolean supplier or a ClickHandler.
 */
package app.pay.ui

import app.bottomsheet.ClickAction
import app.bottomsheet.ClickHandler
import com.google.android.gms.wallet.button.PayButton
import Q0.a_2
import Q0.j_2
import Q0.k
import Q0.v_2
import kotlin.jvm.internal.Lambda
import r0.O_2

class StateLambda(
    private val enabled: Boolean,
    private val mode: Int,
    private val target: Any?
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {

        when (mode) {
            0 -> {

                val button = p1 as PayButton

                // A disabled button stays visible at half opacity and loses its click listener, so
                // every call either sets a new listener or clears it.
                button.alpha = if (enabled) 1f else 0.5f
                button.isEnabled = enabled

                if (enabled) {

                    button.setOnClickListener(

                        ClickListener(

                            @Suppress("UNCHECKED_CAST")
                            target as (() -> Unit),
                            0
                        )
                    )

                } else {

                    button.setOnClickListener(null)
                }

            }
            1 -> {

                val scope = p1 as O_2

                // Short-circuit evaluation invokes target only while disabled. With enabled true,
                // false is passed without calling it.
                @Suppress("UNCHECKED_CAST")
                scope.d(!enabled && (target as () -> Boolean).invoke())
            }
            else -> {

                val node = p1 as k

                // v_2.c runs only for disabled nodes, while the click action is attached in both
                // cases.
                if (!enabled) v_2.c(node)

                node.d(

                    j_2.g,

                    a_2(

                        null,

                        ClickAction(
                            target as ClickHandler,
                            1
                        )

                    ),
                )


            }
        }

    }

}
