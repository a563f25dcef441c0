/*
 * Packs a value and a fixed case number into a one-argument function object, so many small
 * callbacks share one class. FormStateStore uses case 4 as a state mutation; since update may run
 * a mutation more than once, the pure copies in cases 0 and 4 suit it. Other cases update a view,
 * build an Intent, fill descriptor builders or forward to library helpers.
 */
package app.voucher

import android.content.Intent
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.activity.ComponentActivity
import app.checkout.RecipientType
import app.checkout2.CheckoutForm
import app.checkout2.CheckoutType
import app.events.EventHandler
import app.events.ItemEvent
import app.items.Item
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.auth.providers.BasicAuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.DigestAuthProvider
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CodecsKt
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.MimesKt
import io.ktor.http.auth.HttpAuthHeader
import io.ktor.http.cio.MultipartEvent
import io.ktor.network.tls.cipher.CBCCipher
import io.ktor.websocket.PingPongKt
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.tasks.TasksKt
import kotlinx.serialization.descriptors.SerialDescriptor
import lg.t0_2
import lg.u0_2
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

// Runs one of several function bodies, chosen by kind, against the captured value.
class MultiCaseFunction(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 and captured to what it needs, so a kind paired with the wrong types
     * fails with ClassCastException when invoked, not when constructed. Branches run for effect
     * return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Returns a copy with the new recipient type; the input form is left unchanged.
        0 -> (p1 as VoucherPersonalisationForm).copy(recipientType = captured as RecipientType)
        1 -> {
            val item = p1 as Item
            (captured as EventHandler).onEvent(ItemEvent(item))
            Unit
        }
        2 -> {
            val bmp = p1 as Bitmap?
            val v = captured as ImageView
            // A non-null bitmap makes the view visible (0 is View.VISIBLE) and shows it; null
            // hides it with 8, View.GONE, which also frees its layout space.
            if (bmp != null) {
                v.visibility = 0
                v.setImageBitmap(bmp)
            } else {
                v.visibility = 8
            }
            Unit
        }
        3 -> {
            // Adds elements named "type" and "value" to p; for a class whose simple name is Shape,
            // the value element's descriptor is named "kotlinx.serialization.Polymorphic<Shape>".
            // p.b is then taken from the serializer.
            val p = p1 as jg.a_2
            ig.a_2.d(String.Companion)
            jg.a_2.a(p, "type", t0_2.b)
            val serializer = captured as hg.d_2
            jg.a_2.a(p, "value", T.a_2.j0("kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">", jg.j_2.x, arrayOf<SerialDescriptor>()))
            p.b = serializer.b
            Unit
        }
        // Used by FormStateStore.setRules as a pure copy with the given type.
        4 -> (p1 as CheckoutForm).copy(type = captured as CheckoutType)
        5 -> {
            val args = p1 as hd.d_2
            val activity = captured as ComponentActivity
            // The Intent is only built and returned, never started here; 65536 is
            // Intent.FLAG_ACTIVITY_NO_ANIMATION.
            val intent = Intent(activity, FinancialConnectionsSheetLiteActivity::class.java)
            intent.addFlags(65536)
            intent.putExtra("FinancialConnectionsSheetActivityArgs", args)
            intent
        }
        // Cases 6 to 19 and 23 to 25 pass captured and p1, in that order, to a library helper and
        // return its result; nine of them take a Throwable.
        6 -> HttpClient.n(captured as HttpClient, p1 as Throwable)
        7 -> HttpClientConfig.b(captured as HttpClientPlugin<*, *>, p1 as HttpClient)
        8 -> HttpClientKt.a(captured as HttpClientEngine, p1 as Throwable)
        9 -> MockEngine.A(captured as MockEngine, p1 as Throwable)
        10 -> OkHttpEngine.O(captured as rg.I_2, p1 as Throwable)
        11 -> BasicAuthConfig.a(captured as BasicAuthConfig, p1 as HttpRequestBuilder)
        12 -> BearerAuthProvider.b(captured as BearerTokens, p1 as HeadersBuilder)
        13 -> DigestAuthProvider.a(captured as HttpAuthHeader.Parameterized, p1 as HeadersBuilder)
        14 -> DefaultClientSSESession.a(captured as DefaultClientSSESession, p1 as Throwable)
        // The cast unboxes p1, so a null argument throws here.
        15 -> CodecsKt.d(captured as StringBuilder, p1 as Byte)
        16 -> MimesKt.b(captured as ContentType, p1 as String)
        17 -> MultipartEvent.MultipartPart.a(captured as MultipartEvent.MultipartPart, p1 as Throwable)
        18 -> CBCCipher.a(captured as CBCCipher, p1 as eg.m_2)
        19 -> PingPongKt.a(captured as CompletableJob, p1 as Throwable)
        20 -> {
            (captured as je.l).d.a(p1 as Fe.v_2)
            Unit
        }
        21 -> {
            // Ignores p1; j() is called once for the check and again for the action, which runs
            // only when z() is false.
            val activity = captured as ManageActivity
            if (!(activity.j().c.e.invoke() as ke.u_2).z()) {
                activity.j().a(ke.p_2.b)
            }
            Unit
        }
        22 -> (p1 as Te.s_2).b((captured as ke.s_2).c)
        23 -> TypeReference.a(captured as TypeReference, p1 as KTypeProjection)
        24 -> FutureKt.a(captured as CompletableFuture<*>, p1 as Throwable)
        25 -> TasksKt.c(captured as K4.b_2, p1 as Throwable)
        26 -> {
            val p = p1 as jg.a_2
            // Replaces whatever p.b held with the captured list.
            p.b = (captured as lg.A_2).d as List<Annotation>
            Unit
        }
        27 -> {
            // If f(2) returns "x" and h(2).a() returns "y", the result for index 2 is "x: y".
            val index = p1 as Int
            "${(captured as SerialDescriptor).f(index)}: ${(captured as SerialDescriptor).h(index).a()}"
        }
        28 -> {
            // Elements are added in the order first, second, third, using the descriptors of
            // serializer a, b and c.
            val p = p1 as jg.a_2
            val serializer = captured as u0_2
            jg.a_2.a(p, "first", serializer.a.descriptor)
            jg.a_2.a(p, "second", serializer.b.descriptor)
            jg.a_2.a(p, "third", serializer.c.descriptor)
            Unit
        }
        else -> {
            // Any kind not listed, negatives included, lands here; m receives the list's size and,
            // wrapped, the list itself twice.
            val p = p1 as F.j_2
            val list = captured as List<*>
            p.m(list.size, null, ma.c_2(0, ma.b_2.c, list), g0.l(true, -632812321, F.i_2(list, 2)))
            Unit
        }
    }
}
