/*
 * Bundles many small callbacks into one function object. The integer kind, fixed at construction,
 * picks a branch of invoke. That branch casts captured, extra and the call argument p1 to the
 * types it needs, then acts on them. The branches cover detail transitions, result launchers,
 * lifecycle observers, dismissal reporting, connection URL routing, decoding, submit guards,
 * toggles, list content, payment method parsing, challenge handling, focus and layout tracking. If
 * a stored value or p1 has the wrong type for the chosen kind, the cast throws ClassCastException.
 * Any kind outside 0 to 28 runs the else branch.
 */
package app.dispatch

import I.c_2
import telneno.AddCardItems
import telneno.TelneNoScreenState
import telneno.LazyItemContent
import analytics.AnalyticsEvent
import analytics.EventLogger
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.auth.event.ConfirmEvent
import app.auth.event.PreLoginDataState
import app.auth.viewmodel.LoginAction
import app.auth.viewmodel.LoginDataState
import app.detail.DetailViewModel
import app.detail.TransitionTargets
import app.dragdrop.CardScreenLambda
import app.map.callbacks.MapCallback
import app.navigation.DisposeHandle
import app.otp2.OtpAction
import app.otp2.OtpState
import app.stripe.ActivityLaunchHandler
import app.stripe.FallbackLaunchHandler
import app.view.LifecycleObserverAdapter
import callbacks.HostCallbacks
import cards.CardSubmission
import challenge.ChallengeResult
import codec.JsonCodec
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import connections.ConnectionsClear
import connections.ConnectionsLoad
import connections.ConnectionsRemove
import connections.ConnectionsSync
import connections.ConnectionsSyncAlt
import connections.ConnectionsViewModel
import connections.SearchState
import di.LazyProvider
import forms.FocusChange
import forms.FormField
import forms.FormFieldState
import forms.PipelineSink
import handlers.ErrorHandler
import holders.LauncherHolder
import host.LaunchHost
import io.ktor.network.sockets.CIOReaderKt
import io.ktor.network.tls.TLSClientHandshake
import io.ktor.utils.io.ByteWriteChannel
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import model.IntentState
import org.json.JSONObject
import parsers.PaymentIntentParser
import payments.ConnectionsLaunchRequest
import payments.ConnectionsLaunchRequestAlt
import payments.ConnectionsLaunchRequestOther
import payments.PaymentMethodData
import paymentsheet.ui.FormElementState
import paymentsheet.ui.ToggleState
import recollection.RecollectionArgs
import recollection.RecollectionData
import recollection.RecollectionLauncher
import reporting.ReportEvent
import reporting.Reporter
import repository.PaymentMethodRepository
import selection.PaymentMethodInput
import selection.PaymentMethodResult
import session.SessionHolder
import tracking.Tracker
import transaction.HandleChallengeResult
import transition.TransitionResolver
import ui.setpassword.SetPasswordViewModel

/**
 * One callback whose behaviour is chosen by [kind]; [captured] and [extra] hold the values that kind works on.
 */
class SwitchingCallback(val kind: Int, val captured: Any?, val extra: Any?) : (Any?) -> Any? {
    /**
     * Branches that only cause effects return Unit. Kinds 0, 7, 8, 10, 11 and 12 return whatever
     * the forwarded call returns. Kind 2 returns a DisposeHandle, kind 9 a Result, kind 17 a
     * PaymentMethodResult, kind 20 the launched Job, kind 22 a launch handler and kind 23 the item
     * read from the source.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // p1 is the resolver; it gets the view model's id and the target held by extra.
            0 -> {
                (p1 as TransitionResolver).resolve((captured as DetailViewModel).id, (extra as TransitionTargets).target)
            }
            1 -> {
                val data = p1 as RecollectionData
                val session = extra as SessionHolder
                val appearance = session.appearance
                val isLiveMode = session.settings.isLiveMode()
                val launcher = captured as RecollectionLauncher
                // A null key becomes an empty string. The last argument is the inverse of live
                // mode, so a live session passes false and a test session passes true.
                val args = RecollectionArgs(data.key ?: "", data.payload, appearance, !isLiveMode)
                launcher.resultLauncher.launch(args, null)
                Unit
            }
            2 -> {
                // The observer wraps the map callback and is added to the lifecycle before the
                // handle is built.
                val observer = LifecycleObserverAdapter(captured as MapCallback, 2)
                val lifecycle = extra as Lifecycle
                lifecycle.addObserver(observer)
                // The returned handle holds the same lifecycle and the same observer instance that
                // was just added.
                DisposeHandle(11, lifecycle, observer)
            }
            // The dismissal is reported before the callback runs, so it is recorded even if the
            // callback then throws. Kinds 4 and 5 follow the same order.
            3 -> {
                (captured as Reporter).report(ReportEvent.DISMISSED)
                (extra as () -> Any?)()
                Unit
            }
            4 -> {
                (captured as Tracker).track(AnalyticsEvent.DISMISSED)
                (extra as () -> Any?)()
                Unit
            }
            5 -> {
                (captured as EventLogger).log(AnalyticsEvent.DISMISSED)
                (extra as (Any?) -> Any?)(false)
                Unit
            }
            6 -> {
                val state = p1 as SearchState
                val url = captured as String
                val viewModel = extra as ConnectionsViewModel
                val request = viewModel.launchRequest
                // The primary prefix is checked first, so a URL that starts with both prefixes
                // takes the primary branch. In that branch the load and sync blocks get false; the
                // secondary branch passes true.
                if (url.startsWith(state.primaryUrl)) {
                    // A launch request of none of the three types launches nothing here. In the
                    // secondary branch below, the same holds.
                    when (request) {
                        is ConnectionsLaunchRequest ->
                            viewModel.viewModelScope.launch(viewModel.workContext, block = ConnectionsLoad(viewModel, false))
                        is ConnectionsLaunchRequestAlt ->
                            viewModel.viewModelScope.launch(viewModel.workContext, block = ConnectionsSync(viewModel, false))
                        is ConnectionsLaunchRequestOther ->
                            viewModel.viewModelScope.launch(block = ConnectionsSyncAlt(viewModel, url))
                    }
                } else if (url.startsWith(state.secondaryUrl)) {
                    when (request) {
                        is ConnectionsLaunchRequest ->
                            viewModel.viewModelScope.launch(viewModel.workContext, block = ConnectionsLoad(viewModel, true))
                        is ConnectionsLaunchRequestAlt ->
                            viewModel.viewModelScope.launch(viewModel.workContext, block = ConnectionsSync(viewModel, true))
                        is ConnectionsLaunchRequestOther ->
                            viewModel.viewModelScope.launch(block = ConnectionsRemove(viewModel))
                    }
                } else {
                    // A URL matching neither prefix is cleared with that URL, whatever the request
                    // type is.
                    viewModel.viewModelScope.launch(block = ConnectionsClear(viewModel, url))
                }
                // The Jobs returned by launch are discarded, so this kind returns Unit.
                Unit
            }
            7 -> {
                // Forwards the captured counter, the channel in extra and the buffer argument, in
                // that order.
                CIOReaderKt.a(captured as Ref.IntRef, extra as ReadableByteChannel, p1 as ByteBuffer)
            }
            8 -> {
                TLSClientHandshake.h(captured as TLSClientHandshake, extra as ByteWriteChannel, p1 as Throwable?)
            }
            9 -> {
                val submission = captured as CardSubmission
                val serializer = extra as KSerializer<*>
                val body = p1 as String
                // The codec cast and the decode both run inside runCatching. A body the serializer
                // rejects, or a codec that is not a JsonCodec, therefore gives a failed Result
                // rather than throwing.
                runCatching { (submission.codec as JsonCodec).decode(body, serializer) }
            }
            10 -> {
                `SequencesKt___SequencesKt$minus$1`.a(captured as Ref.BooleanRef, extra, p1)
            }
            11 -> {
                HandlerContext.Q(captured as HandlerContext, extra as ErrorHandler, p1 as Throwable?)
            }
            12 -> {
                FutureKt.b(captured as CompletableFuture<*>, extra as Deferred<*>, p1 as Throwable?)
            }
            13 -> {
                // Submit is sent only when the text is non-empty; empty input does nothing. Kinds
                // 18 and 19 apply the same guard to their own state.
                if ((captured as LoginDataState).text.isNotEmpty()) {
                    (extra as (Any?) -> Any?)(LoginAction.SUBMIT)
                }
                Unit
            }
            14 -> {
                // The new value is the negation of extra, not of isChecked. Because extra is not
                // updated here, repeated calls keep writing the same value until something else
                // changes extra. Kinds 15 and 27 behave the same way.
                val toggled = !(extra as MutableState<Boolean>).value
                ((captured as FormElementState).isChecked as MutableStateFlow<Boolean>).value = toggled
                Unit
            }
            15 -> {
                val toggled = !(extra as MutableState<Boolean>).value
                (captured as ToggleState).isChecked.value = toggled
                Unit
            }
            16 -> {
                val scope = p1 as LazyListScope
                val state = captured as TelneNoScreenState
                // Items are added in a fixed order, which sets their list positions: header,
                // content 0, section, content 1, content 2, footer, then the card item that gets
                // onAction.
                scope.item(content = AddCardItems.header)
                scope.item { LazyItemContent(state, 0) }
                scope.item(content = AddCardItems.section)
                scope.item { LazyItemContent(state, 1) }
                scope.item { LazyItemContent(state, 2) }
                scope.item(content = AddCardItems.footer)
                val onAction = extra as (Any?) -> Any?
                scope.item { CardScreenLambda(state, onAction) }
                Unit
            }
            17 -> {
                val intent = p1 as IntentState
                val data = extra as PaymentMethodData
                val json = data.json
                val repository = captured as PaymentMethodRepository
                // A parse failure is logged and turned into null instead of being thrown. A
                // PaymentMethodResult is still built from the intent.
                val paymentMethod = try {
                    PaymentIntentParser(27).parse(JSONObject(json))
                } catch (e: Exception) {
                    repository.logger.error("Failed to parse PaymentMethod", e)
                    null
                }
                // Without a parsed payment method, the title, subtitle and metadata are dropped as
                // well, because input is only built when parsing succeeded.
                val input = if (paymentMethod != null) {
                    PaymentMethodInput(paymentMethod, data.title, data.subtitle, data.metadata)
                } else {
                    null
                }
                PaymentMethodResult(intent, null, input)
            }
            18 -> {
                if ((captured as PreLoginDataState).text.isNotEmpty()) {
                    (extra as (Any?) -> Any?)(ConfirmEvent.SUBMIT)
                }
                Unit
            }
            19 -> {
                if ((captured as OtpState).code.isNotEmpty()) {
                    (extra as (Any?) -> Any?)(OtpAction.SUBMIT)
                }
                Unit
            }
            20 -> {
                val challengeResult = p1 as ChallengeResult
                val activity = captured as Stripe3ds2TransactionActivity
                // Launching in the activity's lifecycleScope cancels the handling if the
                // activity's lifecycle is destroyed first.
                activity.lifecycleScope.launch(
                    block = HandleChallengeResult(activity, challengeResult, extra as ViewModelLazy<*>)
                )
            }
            21 -> {
                val text = p1 as String
                (extra as MutableState<String>).value = text
                val state = (captured as SetPasswordViewModel).state
                // Each edit stores the new text and then clears any previous error. copy keeps the
                // other fields of the state.
                state.value = state.value.copy(error = null)
                Unit
            }
            22 -> {
                val host = p1 as LaunchHost
                // The provider is asked on every call. If the holder has no launcher, the fallback
                // handler is built from the host argument and the callbacks in extra.
                val launcher = ((captured as LazyProvider).get() as LauncherHolder).launcher
                if (launcher != null) ActivityLaunchHandler(launcher) else FallbackLaunchHandler(host, extra as HostCallbacks)
            }
            23 -> {
                // The index is read from the state at call time, so the item follows the state's
                // latest value.
                val index = (extra as MutableState<Int>).value
                (captured as PipelineSink).source.itemAt(index)
            }
            24 -> {
                // For example, a first pass of height 48 adds 48 to the counter and sets the flag.
                // A later pass of 52 then adds nothing. Callbacks that share the same flag also
                // add only once between them.
                val coordinates = p1 as LayoutCoordinates
                val measured = captured as Ref.BooleanRef
                // Only the first layout pass adds its height.
                if (!measured.element) {
                    (extra as Ref.IntRef).element += coordinates.size.height
                    measured.element = true
                }
                Unit
            }
            25 -> {
                // Only gaining focus launches the block; losing focus does nothing.
                if ((p1 as FocusState).isFocused) {
                    (captured as CoroutineScope).launch(block = FocusChange(extra as c_2))
                }
                Unit
            }
            26 -> {
                val focus = p1 as FocusState
                val wasFocused = extra as MutableState<Boolean>
                // hasFocus is written only when focus changes, but wasFocused is always updated so
                // the next call compares against the latest value. For example, false then true
                // writes true, and a second true writes nothing.
                if (wasFocused.value != focus.isFocused) {
                    (captured as FormFieldState).hasFocus.value = focus.isFocused
                }
                wasFocused.value = focus.isFocused
                Unit
            }
            27 -> {
                val toggled = !(extra as MutableState<Boolean>).value
                (captured as FormElementState).isExpanded.value = toggled
                Unit
            }
            28 -> {
                val text = p1 as String
                val field = captured as FormField
                // When the field has an input type, its name is reported before the new text is
                // applied. Without one, only the value change happens.
                val type = field.inputType()
                if (type != null) {
                    (extra as (Any?) -> Any?)(type.name)
                }
                field.onValueChange(text)
                Unit
            }
            else -> {
                // This follows the same change check as kind 26, with the roles swapped: captured
                // holds the previous focus and extra is the field notified.
                val focus = p1 as FocusState
                val wasFocused = captured as MutableState<Boolean>
                if (wasFocused.value != focus.isFocused) {
                    (extra as FormField).onFocusChange(focus.isFocused)
                }
                wasFocused.value = focus.isFocused
                Unit
            }
        }
    }
}
