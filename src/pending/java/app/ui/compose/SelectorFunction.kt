/*
 * Maps a value to a result picked by the id fixed at construction, returning Any?. Many ids only
 * check the value's type with a cast and return Unit. Others read a field such as the AppConfig
 * feature flags, test for empty plain text, set a flag on the argument, or return an entry's a
 * only when its b is true. Ids 20, 21, 25 and 26 call v_2.k with the receiver and a fixed label.
 * Any id above 28 or below 0 falls through to the final string check.
 */
package app.ui.compose

import Q0.k
import Q0.t_2
import Q0.v_2
import S0.M_2
import Sd.j_2
import account.ui.SettingsEvent
import api.model.AppConfig
import app.text.PlainText
import app.text.TextNode
import mg.i_2
import x.l
import xe.x0_2
import zf.a_2

class SelectorFunction(val id: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (id) {
            0 -> {
                // The cast throws ClassCastException for a non-String, so returning Unit only
                // confirms the type.
                p0 as String
                Unit
            }
            1 -> {
                p0 as String
                Unit
            }
            2 -> {
                p0 as String
                Unit
            }
            3 -> (p0 as AppConfig).featureFlags.secondary
            4 -> (p0 as AppConfig).featureFlags.primary
            5 -> {
                // True only for plain text that is empty.
                val node = p0 as TextNode
                // Example: PlainText with text "" gives true, while PlainText with "a", or any
                // other kind of TextNode, gives false.
                node is PlainText && node.text.length == 0
            }
            6 -> {
                p0 as SettingsEvent
                Unit
            }
            7 -> {
                p0 as String
                Unit
            }
            8 -> {
                p0 as SettingsEvent
                Unit
            }
            // Changes the argument in place rather than returning a new value.
            9 -> {
                (p0 as i_2).a = true
                Unit
            }
            10 -> (p0 as j_2).code
            11 -> (p0 as x0_2).c
            12 -> {
                p0 as k
                Unit
            }
            13 -> {
                p0 as M_2
                Unit
            }
            14 -> {
                p0 as Function3<*, *, *, *>
                Unit
            }
            15 -> {
                p0 as Function3<*, *, *, *>
                Unit
            }
            16 -> {
                val receiver = p0 as k
                receiver.d(t_2.n, Unit)
                Unit
            }
            17 -> {
                p0 as l
                // Ids 17 to 19 use the l argument only for the type check and return a constant
                // from Md.a_2.a.
                Md.a_2.a.d
            }
            18 -> {
                p0 as l
                Md.a_2.a.a
            }
            19 -> {
                p0 as l
                Md.a_2.a.b
            }
            20 -> {
                // Ids 20 and 26 pass the same label.
                v_2.k(p0 as k, "CircularProgressIndicator")
                Unit
            }
            21 -> {
                v_2.k(p0 as k, "CompletedIcon")
                Unit
            }
            22 -> {
                val entry = p0 as a_2
                // Ids 22 to 24 share this body: they return the entry's a when b is true and null
                // when it is false.
                if (entry.b) {
                    entry.a
                } else {
                    null
                }
            }
            23 -> {
                val entry = p0 as a_2
                if (entry.b) {
                    entry.a
                } else {
                    null
                }
            }
            24 -> {
                val entry = p0 as a_2
                if (entry.b) {
                    entry.a
                } else {
                    null
                }
            }
            25 -> {
                v_2.k(p0 as k, "LinkLogoIcon")
                Unit
            }
            26 -> {
                v_2.k(p0 as k, "CircularProgressIndicator")
                Unit
            }
            27 -> {
                p0 as String
                Unit
            }
            28 -> {
                p0 as String
                Unit
            }
            else -> {
                // Fallback for every id not listed, which only checks that the value is a String.
                p0 as String
                Unit
            }
        }
    }
}
