/*
 * Maps one untyped argument to a result by casting it to the type the chosen branch expects. The
 * branch then configures the argument, passes it to a helper, or builds a keyed pair. Some
 * branches have identical bodies. An argument of the wrong type for the selected index fails with
 * ClassCastException.
 */
package app.auth2

import J2.i_2
import Q0.k
import Q0.t_2
import Sd.CardBrand
import Se.j_2
import Te.s_2
import com.brainbehind.AlnoRio.R
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import kotlin.coroutines.CoroutineContext
import kotlin.text.MatchResult
import kotlin.text.StringsKt
import kotlin.time.InstantKt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import mg.JsonBuilder
import app.ui3.d_2
import uf.N_2
import uf.Z0_2
import uf.b1_2
import zf.a_2

// Several small function bodies sharing one class; [index] selects which one runs.
class MappingFunction(val index: Int) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? {
        return when (index) {
            // Sets up a Ktor logging plugin to use the default logger and log every event.
            0 -> {
                val config = any as LoggingConfig
                config.logger = Logger.DEFAULT
                config.level = LogLevel.ALL
                Unit
            }
            1 -> {
                val jsonBuilder = any as JsonBuilder
                jsonBuilder.c = true
                Unit
            }
            2 -> Unit
            3 -> {
                val state = any as s_2
                state.a()
            }
            // Indices 4 through 9 each pass the Char argument to a different InstantKt function
            // and return its result.
            4 -> InstantKt.f(any as Char)
            5 -> InstantKt.e(any as Char)
            6 -> InstantKt.a(any as Char)
            7 -> InstantKt.d(any as Char)
            8 -> InstantKt.c(any as Char)
            9 -> InstantKt.b(any as Char)
            10 -> CoroutineDispatcher.Key.a(any as CoroutineContext.Element)
            11 -> ExecutorCoroutineDispatcher.Key.a(any as CoroutineContext.Element)
            12 -> DebugProbesImpl.b(any as DebugProbesImpl.CoroutineOwner<*>)
            13 -> Unit
            // Pairs the brand's code with N_2.y. Index 15 does the same under N_2.z, but puts null
            // in place of the code for CardBrand.Unknown.
            14 -> {
                val brand = any as CardBrand
                N_2.y to a_2(brand.code, true)
            }
            15 -> {
                val brand = any as CardBrand
                val code = brand.code
                N_2.z to a_2(if (brand != CardBrand.Unknown) code else null, true)
            }
            16 -> {
                val entry = any as a_2
                // Month stays -1 unless d_2.f returns exactly four characters; for "1227", the
                // first two characters give 12.
                var month = -1
                val value = entry.a
                if (value != null) {
                    val digits = d_2.f(value)
                    if (digits.length == 4) {
                        // Throws if those two characters do not parse as an Int.
                        month = requireNotNull(digits.take(2).toIntOrNull())
                    }
                }
                N_2.C to a_2.a(StringsKt.J(2, month.toString()), entry)
            }
            17 -> {
                val entry = any as a_2
                var year = -1
                val value = entry.a
                if (value != null) {
                    val digits = d_2.f(value)
                    if (digits.length == 4) {
                        // The last two characters count as a two-digit year, so "1227" gives 27 +
                        // 2000 = 2027; in every other case year stays -1.
                        year = requireNotNull(digits.takeLast(2).toIntOrNull()) + 2000
                    }
                }
                N_2.D to a_2.a(year.toString(), entry)
            }
            18 -> {
                val receiver = any as k
                receiver.d(t_2.i, Unit)
                Unit
            }
            19 -> {
                val cardBrand = any as CardBrand
                // Only American Express gets its own CVC hint string; every other brand uses the
                // generic number hint.
                if (cardBrand == CardBrand.AmericanExpress) R.string.stripe_cvc_amex_hint
                else R.string.stripe_cvc_number_hint
            }
            // Index 24 repeats this body, and indices 21 and 23 also share one body.
            20 -> j_2.p(i_2.E(any as String))
            21 -> (any as b1_2).a()
            22 -> {
                val brand = any as CardBrand
                Z0_2(brand.cvcIcon, false, null, 10)
            }
            23 -> (any as b1_2).a()
            24 -> j_2.p(i_2.E(any as String))
            25 -> {
                val jsonBuilder = any as JsonBuilder
                jsonBuilder.c = true
                Unit
            }
            26 -> {
                // Subtracts 55 from the code of the character that StringsKt.y returns and gives
                // back the difference as text, so a code of 65 yields "10".
                val match = any as MatchResult
                (StringsKt.y(match.value).code - 55).toString()
            }
            27 -> {
                val jsonBuilder = any as JsonBuilder
                jsonBuilder.c = true
                jsonBuilder.h = "#class"
                jsonBuilder.g = true
                Unit
            }
            // Index 28 does nothing; any index outside 0 to 28 treats the argument as a Boolean
            // and returns its text.
            28 -> Unit
            else -> (any as Boolean).toString()
        }
    }
}
