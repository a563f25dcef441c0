/*
 * Implements a one-argument callback that, depending on kind, casts its argument and writes it, or
 * a value derived from it, into state, or else returns a Boolean computed from the argument and
 * the state's current value. The cast must match the kind, because an argument of the wrong type
 * throws.
 */
package app.wallet.ui

import Q.O1_2
import android.content.res.Resources
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import form.FormState
import java.time.LocalDateTime
import p0.x_2
import app.resolver.ScreenState2
import sheet.SheetUiState
import timeout.TimeoutState
import timeout.TimeoutStatus

/** Callback that writes its argument into [state]; [kind] selects how the argument is read. */
class StateSetter(@JvmField val state: Y.d0_2<Any?>, @JvmField val kind: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        val s = state
        when (kind) {
            0 -> { val t = p as f1.j_2; s.value = t; return Unit }
            1 -> { val b = p as Boolean; s.value = b; return Unit }
            2 -> { val d = p as x_2; s.value = d.isFocused; return Unit }
            // The callback held in state receives the URIs, or an empty array when p is null, and
            // state is then cleared. A second call therefore finds null, skips the callback and
            // writes null again.
            3 -> { val t = p as Array<Uri>?; (s.value as ValueCallback<Array<Uri>>?)?.onReceiveValue(t ?: arrayOf()); s.value = null; return Unit }
            4 -> { val t = p as WebView; s.value = t; return Unit }
            5, 6, 7 -> { val d = p as x_2; s.value = d.isFocused; return Unit }
            8, 9, 10 -> { val t = p as String; s.value = t; return Unit }
            // Returns true unless p is Hidden and the timeout status is Active; for example,
            // Hidden with an Active timeout gives false.
            11 -> return p as O1_2 != O1_2.Hidden || (s.value as TimeoutState).status != TimeoutStatus.Active
            12, 23 -> {
                // Height part of the packed size, converted from pixels to dp
                val height = ((p as f1.j_2).a and 0xffffffffL).toInt() / Resources.getSystem().displayMetrics.density
                // For a lower half of 1200 and a system density of 2.0, the stored value is 600;
                // the density comes from the system resources.
                s.value = f1.e_2(height)
                return Unit
            }
            13 -> {
                val c = p as Q0.k
                // Q0.v_2.j with 0 runs in every case, and Q0.v_2.c follows only when no
                // ScreenState2 is stored or the stored one is not enabled.
                Q0.v_2.j(c, 0)
                val value = s.value as ScreenState2?
                if (value == null || !value.enabled) Q0.v_2.c(c)
                return Unit
            }
            // Only exactly 0f sets state to true; any other value leaves state unchanged.
            14 -> { if ((p as Float) == 0f) s.value = true; return Unit }
            15, 24 -> { val t = p as Boolean; s.value = t; return Unit }
            16 -> { val t = p as LocalDateTime; s.value = t; return Unit }
            17 -> { val r = p as FindAutocompletePredictionsResponse; s.value = r.autocompletePredictions; return Unit }
            // Stores the pair of true and the string.
            18 -> { val t = p as String; s.value = true to t; return Unit }
            19 -> { val t = p as String; s.value = t; return Unit }
            // Kinds 20, 21 and 25 and every unlisted kind only check the argument's type and
            // return the negation of a flag read from state; they never write to state.
            20 -> { p as O1_2; return !(s.value as SheetUiState).isBusy }
            21 -> { p as O1_2; return !(s.value as FormState).isSubmitting() }
            22 -> { val t = p as S0.M_2; s.value = t; return Unit }
            25 -> { p as O1_2; return !(s.value as Boolean) }
            else -> {
                p as O1_2
                return !(s.value as Boolean)
            }
        }
    }
}
