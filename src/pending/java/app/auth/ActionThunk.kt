/*
 * Runs one of 29 numbered actions against a single stored argument when invoked with no
 * parameters. The kind passed at construction picks the branch, and arg is cast to whatever type
 * that branch needs. Some branches only cause side effects, such as sending an event, unlocking a
 * mutex or running a callback. Others return a value, such as an inflated view binding, a serial
 * descriptor or a field read.
 */
package app.auth

import Fe.f_2
import Fe.h_2
import Fe.q_2
import Fe.v_2
import Sd.Q1_2
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.brainbehind.AlnoRio.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.stripe.android.ui.core.cardscan.CardScanActivity
import app.voucher.Z_2
import app.evterio.m_2
import hf.x_2
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.util.cio.FileChannelsKt
import java.io.File
import java.util.concurrent.Callable
import kotlin.Lazy
import kotlin.reflect.KType
import kotlin.time.AbstractLongTimeSource
import kotlinx.serialization.descriptors.SerialDescriptor
import lg.f0_2
import paymentsheet.ui.v0_2
import app.auth.event.y_2
import paymentsheet.C_2
import paymentsheet.k0_2
import app.cardmodel.ShopCheckoutViewModel
import te.n_2
import xe.F_2
import xe.G_2
import xe.H_2
import app.manage.p_2

// Zero-argument action whose behaviour is selected by kind, applied to arg.
class ActionThunk(
    val arg: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Each branch first casts arg to the type its kind expects, so a mismatched pair fails with
     * ClassCastException. Branches run for effect end in Unit so that invoke never leaks the last
     * call's result. Any kind above 28, or below 0, falls into the final else branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> { AppComponent.also { (arg as TokenViewModel).handleEvent(it) }; Unit }
        1 -> { h9.d_2.B.also { (arg as m_2).c(it) }; Unit }
        2 -> {
            val view = (arg as x_2).layoutInflater.inflate(R.layout.stripe_challenge_submit_dialog, null, false)
            // A null lookup means the inflated layout has no progress_bar child. The exception
            // then names the missing resource instead of failing later on a bare null.
            val indicator = n4.a_2.y(view, R.id.progress_bar) as CircularProgressIndicator?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar)
                )
            // The layout root is cast to FrameLayout, so the layout's root element must be a
            // FrameLayout.
            Xe.d_2(view as FrameLayout, indicator)
        }
        3 -> {
            val serializer = arg as hg.d_2
            // The descriptor always gets the fixed serial name kotlinx.serialization.Polymorphic
            // and an empty descriptor array. The serializer from arg is wrapped in Z_2 with
            // selector 3.
            val descriptor = T.a_2.i0(
                "kotlinx.serialization.Polymorphic",
                jg.c_2.x,
                arrayOf<SerialDescriptor>(),
                Z_2(serializer, 3),
            )
            jg.b_2(descriptor, serializer.a)
        }
        4 -> (arg as ArrayList<KType>)[0].classifier
        // Only the three listed subtypes map to a wrapper. Any other value, null included, makes
        // this branch return null.
        5 -> when (val v = (arg as ie.d_2).b.b.value as v_2?) {
            is h_2 -> G_2(v)
            is f_2 -> F_2(v)
            is q_2 -> H_2(v)
            else -> null
        }
        6 -> OkHttpEngineKt.c((arg as OutgoingContent))
        7 -> CIOHeaders.b((arg as CIOHeaders))
        8 -> FileChannelsKt.a((arg as File))
        9 -> FileChannelsKt.b((arg as Lazy<*>))
        10 -> { (arg as ShopCheckoutViewModel).submitMutex.unlock(); Unit }
        11 -> { (arg as je.l).h.f(Q1_2.USBankAccount.code); Unit }
        12 -> {
            val view = (arg as CardScanActivity).layoutInflater.inflate(R.layout.stripe_activity_card_scan, null, false)
            // This branch only checks that fragment_container is present and does not keep the
            // view it finds. The root cast below requires the layout root to be a
            // ConstraintLayout.
            if (n4.a_2.y(view, R.id.fragment_container) as FragmentContainerView? == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.fragment_container)
                )
            }
            lf.a_2(view as ConstraintLayout)
        }
        13 -> (arg as jg.g_2).let { f0_2.f(it, it.k) }
        14 -> { ((arg as ke.h_2).f.get() as ke.v_2).a(p_2.b); Unit }
        15 -> AbstractLongTimeSource.a(arg as AbstractLongTimeSource)
        16 -> (arg as v0_2).G
        17 -> (arg as pe.e_2).n()
        18 -> (arg as qd.f_2).let { qd.c_2(it.e.a(it.a)) }
        19 -> { (arg as y_2).r(r8.e_2.a); Unit }
        20 -> {
            val spec = arg as paymentsheet.Z_2
            val names = (spec.b as Iterable<m2.g_2>).map { it.a }
            // Each name maps to itself wrapped in braces, so a name amount becomes amount ->
            // {amount}. Repeated names collapse into one key, and a name that is not a String
            // fails the cast.
            k0_2.c(spec.a, names.associateWith { "{" + (it as String) + "}" })
        }
        21 -> (arg as C_2).e()
        22 -> { (arg as t9.h_2).a(t9.c_2.c); Unit }
        23 -> (arg as n_2).A
        24 -> { ((arg as uf.i_2) as sf.d_2).j().invoke(); Unit }
        // If e is null, nothing runs and the branch still returns Unit.
        25 -> { (arg as uf.d_2).e?.invoke(); Unit }
        26 -> (arg as Callable<*>).call()
        27 -> (arg as c6.e_2).b()
        // The current value is cast to Boolean, so a null or non-Boolean value throws.
        28 -> (arg as vf.d_2).b.value as Boolean
        else -> (arg as W2.m_2).t(":memory:")
    }
}
