/*
 * Packs many unrelated single-argument actions into one callback class: the kind fixed at
 * construction decides how invoke casts its input and the four captured slots. The branches
 * dispatch wallet menu items, build a WalletViewModel from checkout dependencies, send a place
 * suggestion to search, start guarded navigation to a payment-method screen, fill lazy lists for
 * option, profile and price screens, forward HTTP and TLS hooks, and submit a password value from
 * a keyboard scope. Slots carry no fixed meaning, so the caller must supply types that match the
 * chosen kind or invoke throws ClassCastException.
 */
package app.ui.form

import account.AccountManager
import app.card.ui.ActionInvoker
import actions.SectionLambda
import android.content.Context
import androidx.lifecycle.viewmodel.CreationExtras
import callbacks.CallbackLambda
import common.PairLambda
import composables.ActionLambda
import composables.ContentLambda
import composition.ComposableBlock
import confirm.DefaultConfirmer
import confirmation.ConfirmerFactory
import core.ConfirmationComponent
import core.Navigator
import customer.CustomerStateHolder
import dispatch.Dispatcher
import app.content.ExcursionFilter
import app.content.NetworkState
import focus.FocusController
import app.editor.SegmentModel
import app.shared.SharedHelpers
import host.PaymentHost
import app.checkout3.CheckoutDependencies
import input.KeyboardScope
import io.ktor.client.engine.android.AndroidClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.http.content.OutgoingContent
import io.ktor.network.tls.TLSConfigBuilder
import io.ktor.network.tls.TLSKt
import io.ktor.util.date.GMTDate
import java.net.HttpURLConnection
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.screens.DispatchLambda
import app.ui.lazy.ScopeBuilder
import logging.Logger
import menu.WalletListItem
import metadata.PaymentMethodMetadata
import model.LinkAccount
import navigation.DispatchJob
import navigation.NavigationTarget
import app.activities.filter.NullResultLambda
import app.activities.filter.OptionListLambda
import password.ActionEvent
import ui.setpassword.SetPasswordViewModel
import location.domain.PlaceSuggestion
import app.otp2.PriceHolder
import profile.ProfileActionLambda
import profile.ProfileSectionLambda
import profile.ProfileSingletons
import profile.ProfileState
import runtime.MutableValue
import runtime.SnapshotState
import app.location.search.OnSearchItemSelected
import search.SearchViewModel
import app.text.styles.LinkStyles

/**
 * Single-argument callback whose behaviour is selected by [kind]; the captured
 * values are interpreted differently for each kind.
 */
class WalletActionHandler : Function1<Any?, Any?> {
    /**
     * Values 0 to 8 each pick their own branch; any other value falls to the else branch, which
     * expects a KeyboardScope input.
     */
    val kind: Int
    /**
     * target and arg1 to arg3 are untyped; each branch casts them to its own types, so one slot
     * means different things per kind.
     */
    val target: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?

    constructor(kind: Int, target: Any?, arg1: Any?, arg2: Any?, arg3: Any?) {
        this.kind = kind
        this.target = target
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Stores function in target and state in arg3, with kind last, which is the layout kind 2
     * reads (target as Function0, arg3 as SnapshotState).
     */
    constructor(arg1: Any?, arg2: Any?, function: Function0<*>?, state: SnapshotState?, kind: Int) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
        target = function
        arg3 = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Each menu item type triggers one captured no-arg callback: set-default uses target,
            // remove uses arg1, cancel uses arg2 and update uses arg3; any other WalletListItem is
            // ignored, and Unit is returned either way.
            0 -> {
                val item = input as WalletListItem
                when (item) {
                    is SetDefaultMenuItem -> (target as Function0<*>).invoke()
                    is RemoveItemMenuItem -> (arg1 as Function0<*>).invoke()
                    is CancelMenuItem -> (arg2 as Function0<*>).invoke()
                    is UpdateMenuItem -> (arg3 as Function0<*>).invoke()
                    else -> {}
                }
                Unit
            }
            1 -> {
                // The cast only checks that the input is CreationExtras; nothing from it is used.
                // Every dependency comes from the captured CheckoutDependencies, and the new
                // WalletViewModel is this branch's return value.
                input as CreationExtras
                val dependencies = target as CheckoutDependencies
                val session = dependencies.session
                val accountManager = dependencies.accountManagerProvider.get() as AccountManager
                val confirmerFactory = dependencies.confirmerFactoryProvider.get() as ConfirmerFactory
                val confirmationHandler =
                    (dependencies.confirmationComponentProvider.get() as ConfirmationComponent).confirmationHandler
                // The confirmer takes its session and logger from the confirmer factory, not from
                // dependencies.session or the logger provider.
                val confirmer = DefaultConfirmer(confirmerFactory.session, confirmerFactory.logger, confirmationHandler)
                val logger = dependencies.loggerProvider.get() as Logger
                val dispatcher = dependencies.dispatcherProvider.get() as Dispatcher
                val navigator = dependencies.navigatorProvider.get() as Navigator
                val account = arg1 as LinkAccount
                val onComplete = arg2 as Function1<*, *>
                val onNavigate = arg3 as Function1<*, *>
                val flags = dependencies.flags
                WalletViewModel(
                    session, account, accountManager, confirmer, logger, dispatcher, flags, navigator,
                    onComplete, onNavigate
                )
            }
            // Bundles the query-change callback, done callback and state into an ActionLambda and
            // hands it, with the suggestion, to the SearchViewModel as one OnSearchItemSelected
            // event.
            2 -> {
                val suggestion = input as PlaceSuggestion
                val state = arg3 as SnapshotState
                val onQueryChange = arg2 as Function2<*, *, *>
                val onDone = target as Function0<*>
                val callback = ActionLambda(onQueryChange, onDone, state, 7)
                val event = OnSearchItemSelected(suggestion, callback)
                (arg1 as SearchViewModel).onEvent(event)
                Unit
            }
            3 -> {
                // Input is the selected payment method code; the screen for it is built from the
                // host, metadata, customer state and segment model.
                val selectedPaymentMethodCode = input as String
                val host = target as PaymentHost
                val model = arg3 as SegmentModel
                val screen = SharedHelpers.createScreen(
                    selectedPaymentMethodCode, host, arg1 as PaymentMethodMetadata,
                    arg2 as CustomerStateHolder, model
                )
                val destination = NavigationTarget(screen, false)
                val coordinator = host.coordinator
                // Screen, destination and invoker are all built before the flag check, so they are
                // created even when the request is then dropped.
                val invoker = ActionInvoker(4, coordinator, destination)
                // Only one navigation may be in flight at a time.
                if (!coordinator.isNavigating.getAndSet(true)) {
                    // getAndSet(true) tests and sets the flag in one atomic step, so only the
                    // caller that flips it from false launches a job; this branch never resets it.
                    val job = DispatchJob(invoker, coordinator, null)
                    // The job is launched in the coordinator's scope, so its lifetime follows that
                    // scope rather than the caller's.
                    coordinator.scope.launch(block = job as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            4 -> {
                // Adds one lazy item per option; the size is read once here, and the contentType
                // lambda and OptionListLambda both capture the same options list.
                val scope = input as ScopeBuilder
                val options = target as List<*>
                val size = options.size
                val contentType = DispatchLambda(22, NullResultLambda.INSTANCE, options)
                val filter = arg2 as ExcursionFilter
                val onSelect = arg3 as Function1<*, *>
                val network = arg1 as NetworkState
                val content = OptionListLambda(options, network, filter, onSelect)
                scope.items(size, null, contentType, ComposableBlock(true, -632812321, content))
                Unit
            }
            5 -> {
                // Passes the connection received as input, with the captured coroutine context,
                // request, body and GMTDate, to AndroidClientEngine.O and returns whatever that
                // call returns.
                val connection = input as HttpURLConnection
                val request = arg1 as HttpRequestData
                val body = arg2 as OutgoingContent
                AndroidClientEngine.O(target as CoroutineContext, request, body, arg3 as GMTDate, connection)
            }
            6 -> {
                // Passes the builder received as input, with the trust manager, the nullable
                // server name, the certificate list and a nullable string, to TLSKt.a and returns
                // its result.
                val builder = input as TLSConfigBuilder
                val serverName = arg1 as String?
                val certificates = arg2 as List<*>
                TLSKt.a(target as X509TrustManager, serverName, certificates, arg3 as String?, builder)
            }
            7 -> {
                // Call order is item order: leading, sections 0 to 4, section 5 if unlocked, a
                // styles/context item, actions 3, 4, 0, 1 and 2, an extra item if editable and
                // unlocked, then trailing.
                val scope = input as ScopeBuilder
                scope.item(content = ProfileSingletons.leading)
                val state = target as ProfileState
                scope.item(content = ComposableBlock(true, -1778627876, ProfileSectionLambda(state, 0)))
                scope.item(content = ComposableBlock(true, 475664315, ProfileSectionLambda(state, 1)))
                scope.item(content = ComposableBlock(true, -1565010790, ProfileSectionLambda(state, 2)))
                scope.item(content = ComposableBlock(true, 689281401, ProfileSectionLambda(state, 3)))
                scope.item(content = ComposableBlock(true, -1351393704, ProfileSectionLambda(state, 4)))
                if (!state.isLocked()) {
                    scope.item(content = ComposableBlock(true, -199258056, ProfileSectionLambda(state, 5)))
                }
                val styles = arg1 as LinkStyles
                val context = arg2 as Context
                scope.item(content = ComposableBlock(true, 902898487, PairLambda(23, styles, context)))
                val onAction = arg3 as Function1<*, *>
                scope.item(content = ComposableBlock(true, -1137776618, ProfileActionLambda(state, onAction, 3)))
                scope.item(content = ComposableBlock(true, 1116515573, ProfileActionLambda(state, onAction, 4)))
                scope.item(content = ComposableBlock(true, -924159532, ProfileActionLambda(state, onAction, 0)))
                scope.item(content = ComposableBlock(true, -1823197350, ProfileActionLambda(state, onAction, 1)))
                scope.item(content = ComposableBlock(true, 431094841, ProfileActionLambda(state, onAction, 2)))
                // Example: an unlocked, editable state yields 15 items; unlocked but not editable
                // yields 14; locked yields 13 whatever isEditable is.
                if (state.isEditable && !state.isLocked()) {
                    val extra = ContentLambda(11, onAction, state, styles, context)
                    scope.item(content = ComposableBlock(true, -548707359, extra))
                }
                scope.item(content = ProfileSingletons.trailing)
                Unit
            }
            8 -> {
                // Adds four items in order: a header section for the price holder, a
                // holder/onChange pair, an item built only from onChange, and a footer that also
                // takes link styles and the two-argument result callback.
                val scope = input as ScopeBuilder
                val holder = target as PriceHolder
                scope.item(content = ComposableBlock(true, 326947380, SectionLambda(holder, 18)))
                val onChange = arg1 as Function1<*, *>
                scope.item(content = ComposableBlock(true, -2111971107, PairLambda(25, holder, onChange)))
                scope.item(content = ComposableBlock(true, 539047420, CallbackLambda(1, onChange)))
                val styles = arg2 as LinkStyles
                val onResult = arg3 as Function2<*, *, *>
                val footer = ContentLambda(14, holder, onChange, styles, onResult)
                scope.item(content = ComposableBlock(true, -1104901349, footer))
                Unit
            }
            else -> {
                // Focus is cleared before the event is sent; the MutableValue must hold a String
                // at this moment or the cast throws, and the done callback travels inside the
                // ActionEvent rather than being called here.
                input as KeyboardScope
                (arg1 as FocusController).clearFocus()
                val value = (arg3 as MutableValue<*>).value as String
                val onDone = target as Function0<*>
                val event = ActionEvent(value, onDone)
                (arg2 as SetPasswordViewModel).onEvent(event)
                Unit
            }
        }
    }
}
