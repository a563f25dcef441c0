/*
 * Packs many unrelated two-argument callbacks into one Function2. The constructor fixes a captured
 * object, arg, and a caseId, and invoke casts p1, p2 and arg to the types that case expects before
 * running it. The cases cover card widget view-model wiring, payment selection and billing
 * details, HTTP and URL helpers, state-flow updates, a collator comparison, and the
 * drag-to-reorder move handler. Case 0 shares ViewState with ChannelReceiveLoop: it sends scroll
 * amounts into scrollChannel, and that loop consumes them.
 */
package app.ui

import Gf.H_2
import Gf.Q_2
import Gf.v_2
import Ie.N_2
import Sd.Y1_2
import Te.p_2
import Te.q_2
import Yc.g0_2
import Yc.y_2
import actions.ExcursionViewModel
import app.actions.UpdateTripTime
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import io.ktor.client.engine.android.AndroidClientEngine
import io.ktor.http.URLBuilder
import java.net.HttpURLConnection
import java.text.Collator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paymentsheet.ui.A_2
import paymentsheet.ui.G_2
import paymentsheet.ui.o0_2
import org.joda.time.DateTime
import rg.z_2
import uf.f0_2
import xe.W_2
import xe.d2_2

/**
 * The branch is fixed at construction by caseId, and arg is the object that branch closes over.
 * Each branch casts arg to its own type, so pairing a caseId with the wrong arg fails with
 * ClassCastException only when the lambda is invoked.
 */
class CardWidgetLambda(
    val arg: Any?,
    val caseId: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        2 -> {
            val lifecycleOwner = p1 as LifecycleOwner
            val cardWidgetViewModel = p2 as Q_2
            val cardWidget = arg as CardMultilineWidget

            // The view model gets the new value and a fresh P_2 job only when the widget's N is
            // non-null and differs from the stored y. Repeated calls with the same number launch
            // nothing.
            cardWidget.N?.let { cardNumber ->
                if (cardWidgetViewModel.y != cardNumber) {
                    cardWidgetViewModel.y = cardNumber
                    cardWidgetViewModel.viewModelScope.launch(
                        cardWidgetViewModel.v,
                        block = Gf.P_2(cardWidgetViewModel, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            val widgetStateFlow = cardWidgetViewModel.x

            // The job is launched in lifecycleScope, so it is cancelled together with that scope.
            // v_2 receives STARTED, the flow x and the widget.
            lifecycleOwner.lifecycleScope.launch(
                block = v_2(lifecycleOwner, Lifecycle.State.STARTED, widgetStateFlow, null, cardWidget)
                        as suspend CoroutineScope.() -> Unit
            )

            Unit
        }
        9 -> {
            val preSelect = p1 as Boolean
            val selection = p2 as Fe.e_2?
            val excursionViewModel = arg as q_2

            val key = excursionViewModel.a_4
            val currentBillingDetails = excursionViewModel.g
            // This stays null when the view model has no g, and P_2 then gets no billing details.
            // Otherwise a copy of g is built with the name looked up from the selection by key,
            // which is null if the selection is null.
            var billingDetails: Nd.a_2? = null
            if (currentBillingDetails != null) {
                val name = selection?.f(key)?.e
                billingDetails = Nd.a_2.a(currentBillingDetails, null, name, 63)
            }

            Te.P_2(
                key,
                preSelect,
                excursionViewModel.e,
                excursionViewModel.b,
                excursionViewModel.c,
                billingDetails
            )
        }
        19 -> {
            val cardBrand = p1 as Sd.j_2
            val value = p2 as String
            val cvcValidator = (arg as o0_2).c
            val maxCvcLength = cardBrand.maxCvcLength
            A_2.a(cardBrand, value, maxCvcLength)
        }
        15 -> {
            val checkoutFrameScope = p1 as Vc.c_2
            p2 as Boolean
            val store = (arg as je.l).g

            // update may run its lambda more than once before its compare-and-set succeeds, so the
            // lambda must stay free of side effects. Only checkoutFrameScope comes from the
            // arguments; the Boolean p2 is only checked by its cast.
            store.f.update {
                je.p_2.a(it, null, false, null, false, null, checkoutFrameScope, 63)
            }
            Unit
        }
        12 -> {
            val method = p1 as String
            val urlString = p2 as String
            AndroidClientEngine.A(arg as HttpURLConnection, method, urlString)
        }
        14 -> {
            val key = p1 as String
            val values = p2 as List<String>

            io.ktor.http.a(arg as URLBuilder, key, values)
        }
        13 -> {
            val method = p1 as String
            val urlString = p2 as String
            io.ktor.client.engine.okhttp.b(arg as z_2, method, urlString)
        }
        17 -> {
            val thing = arg as CompletableDeferred<*>
            val receiver = p1
            val error = p2 as Throwable?
            kotlinx.coroutines.future.c(thing, receiver, error)
        }
        20 -> {
            val value = p1 as String
            // With a null maximum the bound is 0, so every string passes. For example, "123" with
            // a maximum of 4 passes only if f0_2's v is true.
            val maximumLength = p2 as Int?
            value.length >= (maximumLength ?: 0) || (arg as f0_2).v
        }
        8 -> {
            val requireFullBankDetailsForm = p1 as List<*>
            val initialPaymentSelection = p2 as Y1_2?
            val selectionHost = arg as p_2

            val key = selectionHost.a_4
            // A null initial selection falls back to the first list element. With an empty list
            // that is also null, let skips the call, and the result is null.
            when (initialPaymentSelection) {
                null -> requireFullBankDetailsForm.firstOrNull() as Y1_2?
                else -> initialPaymentSelection
            }?.let {
                Se.f_2.G(it, selectionHost.g, key, null)
            }
        }
        4 -> {
            var state = p1 as Ie.g_2
            val enabled = p2 as Boolean

            // The mandate text is computed only for a non-null w. The state is rebuilt only when w
            // and the text are both non-null; otherwise p1 is returned unchanged.
            var mandateText: Vc.c_2? = null
            val paymentSheet = state.w
            if (paymentSheet != null) {
                mandateText = (arg as N_2).a(paymentSheet.z, enabled)
            }

            val current = state.w
            if (current != null && mandateText != null) {
                state = Ie.g_2.f(
                    state,
                    false,
                    Ie.b_2(
                        current.c,
                        current.e,
                        current.v,
                        current.w,
                        current.x,
                        mandateText,
                        current.z,
                        current.A
                    ),
                    23
                )
            }
            state
        }
        16 -> {
            val emitterIndex = p1 as Int
            val previousElement = p2 as CoroutineContext.Element
            val safeCollector = arg as SafeCollector<*>
            kotlinx.coroutines.flow.internal.a(safeCollector, emitterIndex, previousElement)
        }
        10 -> {
            val event = p1 as Vc.c_2
            val consumeEvent = p2 as Boolean
            val viewModel = arg as g0_2
            viewModel.g(y_2(event, consumeEvent))
            Unit
        }
        1 -> {
            val lifecycleOwner = p1 as LifecycleOwner
            val cardWidgetViewModel = p2 as Q_2
            // Unlike case 2, this stores the captured string and launches P_2 unconditionally,
            // even when the string equals the current y.
            cardWidgetViewModel.y = arg as String

            cardWidgetViewModel.viewModelScope.launch(
                block = Gf.P_2(cardWidgetViewModel, null) as suspend CoroutineScope.() -> Unit,
                context = cardWidgetViewModel.v
            )

            Unit
        }
        11 -> {
            val isTripFound = p1 as Boolean
            val newTime = p2 as DateTime

            (arg as ExcursionViewModel).start(UpdateTripTime(isTripFound, newTime))
            Unit
        }
        7 -> {
            val items = p1 as List<Y1_2>
            val extractor = p2 as String?

            items.map {
                // Every item is mapped with the same f and b from arg and the nullable extractor,
                // so an empty list yields an empty list.
                Se.f_2.G(it, (arg as Te.f_2).f, (arg as Te.f_2).b, extractor)
            }
        }
        18 -> {
            val newValue = p1 as Boolean
            val key = p2 as String

            listOf((arg as G_2).a_4 to zf.a_2(key, newValue))
        }
        6 -> {
            val paymentSelectionItem = p1 as Fe.v_2
            val isSelecting = p2 as Boolean
            val viewModel = arg as Ue.d_2
            when (isSelecting) {
                false -> viewModel.n(paymentSelectionItem)
                true -> viewModel.h(paymentSelectionItem)
            }
            Unit
        }
        3 -> {
            val lifecycleOwner = p1 as LifecycleOwner
            val cardWidgetViewModel = p2 as Q_2
            val widgetStateFlow = cardWidgetViewModel.x
            val lifecycleScope = lifecycleOwner.lifecycleScope
            val cardNumberEditText = arg as CardNumberEditText
            // Same pattern as case 2's collector, but H_2 receives the card number field, and the
            // view model is not changed.
            lifecycleScope.launch(
                block = H_2(lifecycleOwner, Lifecycle.State.STARTED, widgetStateFlow, null, cardNumberEditText)
                        as suspend CoroutineScope.() -> Unit
            )
            Unit
        }
        5 -> {
            val l = p1 as Rc.c_2
            val r = p2 as Rc.c_2
            val collator = arg as Collator
            val l1 = l.e
            val r1 = r.e
            collator.compare(l1, r1)
        }
        0 -> {
            val supplementalInfoSink = p1 as D0.w_2
            val input = p2 as q0.c_2

            supplementalInfoSink.a()
            val state = arg as ViewState
            val dragOffset = state.dragOffset
            val previousOffset = dragOffset.t()
            // The delta from input.a, converted by e, is added onto the stored offset, so
            // dragOffset holds the running total of deltas.
            dragOffset.w(q0.c_2.e(input.a) + previousOffset)

            val draggingItemIndex = state.draggingItemIndex
            val index = draggingItemIndex.value as Int?
            if (index != null) {
                val draggingItem = state.draggingItem as F.w_2?
                if (draggingItem != null) {
                    val startOffset = dragOffset.t() + draggingItem.p
                    val endOffset = dragOffset.t() + (draggingItem.p + draggingItem.q)
                    // Example: an item with p=100 and q=50 at offset 20 gives start 120, end 170
                    // and middle 25 + 120 = 145. The target must span 145 and must not be the
                    // dragged item itself.
                    val middleOffset = (endOffset - startOffset) / 2 + startOffset
                    val listState = state.listState

                    // Another draggable item lying under the centre of the dragged one
                    val target = listState.h().j.firstOrNull { candidate ->
                        val item = candidate as F.w_2
                        val middle = middleOffset.toInt()
                        item.p <= middle && middle <= item.q + item.p &&
                                draggingItem.a != item.a && item.m is DraggableItem
                    }

                    if (target != null) {
                        val targetItem = target as F.w_2
                        val targetIndex = (targetItem.m as DraggableItem).index
                        state.onMove.invoke(index, targetIndex)
                        // The index and the held item follow the target, and the offset shifts by
                        // p minus the target's p so the start stays put. For example, p=100 and
                        // target p=150 take 20 to -30, and -30 + 150 = 120 as before.
                        draggingItemIndex.value = targetIndex
                        dragOffset.w(dragOffset.t() + (draggingItem.p - targetItem.p))
                        state.draggingItem = target
                    } else {
                        // Example: with k = 150 and start 120, startOverflow is -30 and so is
                        // scrollAmount. A start overflow takes precedence over an end overflow,
                        // and when neither occurs the amount is 0.
                        val startOverflow = startOffset - listState.h().k
                        val endOverflow = endOffset - listState.h().l
                        val scrollAmount = if (startOverflow < 0f) {
                            startOverflow.coerceAtMost(0f)
                        } else if (endOverflow > 0f) {
                            endOverflow.coerceAtLeast(0f)
                        } else {
                            0f
                        }
                        // Auto-scroll past the viewport edge, except for the first and last item
                        if (scrollAmount != 0f && index != 0 && index != state.itemCount - 1) {
                            // trySend never suspends. ChannelReceiveLoop receives the amount and
                            // scrolls listState by it.
                            state.scrollChannel.trySend(scrollAmount)
                        }
                    }
                }
            }

            Unit
        }
        else -> {
            val booleanValue = p1 as Boolean
            val items = p2 as List<*>
            // With the flag true, the list is never scanned. Otherwise the flag is re-read from
            // arg for each W_2 entry, and any stops at the first match, so an empty list gives
            // false.
            if (!booleanValue) {
                // True when any W_2 entry accepts the current flag
                items.filterIsInstance<W_2>().any { item ->
                    val flag = (arg as d2_2).i.h.e.invoke() as Boolean
                    item.a.d(flag)
                }
            } else {
                true
            }
        }
    }
}
