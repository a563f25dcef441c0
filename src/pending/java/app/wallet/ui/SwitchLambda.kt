/*
 * Packs many small one-argument callbacks into one class: kind picks the body, and three untyped
 * slots hold whatever each body captured. Callers build an instance with one of the constructors
 * and later call invoke with one argument. Depending on kind, that argument is a result, a list
 * builder, a pointer position, a string or a platform object. Bodies cast the slots to the types
 * they expect, so a slot filled with the wrong type fails with a ClassCastException only when
 * invoke runs. Some bodies update state or launch coroutines and return Unit. Others build and
 * return a view model, launcher, config or list content.
 */
package app.wallet.ui

import actions.QueryAction
import addressresult.AddressResult
import addressresult.DismissCoroutine
import android.content.Context
import androidx.lifecycle.viewModelScope
import bankaccount.BankAccountLauncher
import bankform.BankFormController
import bankform.BankFormState
import bankresult.BankResultCallback
import brandfilter.CardBrandFilter
import brandfilter.DefaultCardBrandFilter
import brandfilter.PreferredCardBrandFilter
import buttonstyle.ButtonStyle
import callbacks.CallbackLambda
import cardranges.CardAccountRangeRepositoryFactory
import colorproviders.StyleLambda
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import component.SheetComponent
import composables.ComposableBlock
import confirmfactory.InteractorFactory
import consent.ConsentKeys
import consent.ConsentLambda
import consent.ConsentSections
import consent.ConsentState
import consentmodel.DetailedConsent
import consentmodel.SimpleConsent
import customer.CustomerStore
import defaults.SheetDefaults
import effects.DisposeLambda
import events.EventReporter
import focus.FocusController
import formbuilder.FormBuilder
import formcallbacks.FormCallbacks
import formfactory.FormFactory
import forms.FieldValues
import forms.FormHelper
import forms.FormSession
import formscreen.FormViewModel
import geometry.PointerPosition
import googlepay.PayEnvironment
import googlepay.PayLauncherConfig
import groupkeys.GroupKeyLambda
import inject.ValueProvider
import inputs.TextInput
import interactor.ConfirmationInteractor
import io.ktor.client.plugins.cache.HttpCacheKt
import io.ktor.http.content.OutgoingContent
import io.ktor.network.tls.TLSClientHandshake
import io.ktor.network.tls.extensions.HashAndSign
import itemactions.ItemActions
import itemrows.ItemRowLambda
import java.security.Signature
import keyfunctions.KeyLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.TasksKt
import labels.DisplayTexts
import lazylist.LazyListBuilder
import listkeys.ListKeyLambda
import managescreen.ManageViewModel
import mapstate.MapState
import material.ToggleState
import metadata.CustomerState
import metadata.LinkFlags
import metadata.LinkSettings
import metadata.PaymentMethodMetadata
import model.CardBrandLookup
import panes.PaneKeys
import panes.PaneState
import paycallbacks.ReadyCallback
import paymentflow.FlowViewModel
import paymentflow.SessionHandler
import picker.SelectedOption
import places.PlaceLocation
import platform.UriOpener
import primarybutton.HostLauncher
import primarybutton.LauncherFactory
import reporting.Reporter
import resultadapter.ResultCallbackAdapter
import app.launcher.ActivityLauncher
import results.RegistryOwner
import rowcontent.RowLambda
import rowlambdas.ControllerLambda
import rowlambdas.ListItemLambda
import rowlambdas.PairLambda
import runtime.MutableValue
import runtime.ReadableValue
import savedlist.SavedItemsState
import savedrows.SavedRowHeaders
import savedrows.SavedRowKind
import screens.ScreenArgs
import searchactions.SubmitAction
import settings.AddressFormat
import settings.BillingAddressParams
import sheet.SheetController
import statehelpers.StateHelpers
import tasks.CancelSource
import tasks.CompletionSource
import textlayout.AnnotatedText
import textlayout.AnnotationRange
import textlayout.TextLayout
import tlsoutput.PacketWriter
import tracking.AnalyticsTracker
import tracking.ErrorTracker
import valuelambdas.SimpleLambda

// One lambda class shared by several call sites; [kind] selects the body that runs.
class SwitchLambda : Function1<Any?, Any?> {
    /**
     * Selects the body in invoke; values 0 to 19 have their own branches and any other value runs
     * the final else branch.
     */
    @JvmField
    val kind: Int

    /**
     * The slots first, second and third are meaningful only for the kind that filled them; each
     * branch documents its own reading by the casts it performs.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: MutableValue?, second: AnnotatedText?, third: UriOpener?) {
        // This constructor always yields kind 13, the annotated-text link handler, with the state,
        // text and URI opener in first, second and third.
        kind = 13
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Arguments arrive in the order second, first, third, kind, so callers must pass the second
     * slot first.
     */
    constructor(second: Any?, first: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Arguments arrive in the order second, third, first, kind, with the Boolean between second
     * and third.
     */
    constructor(second: Any?, flag: Boolean, third: Any?, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        this.first = first
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A non-null block is stored in the state held in first; a null result instead
                // launches the collect coroutine.
                val result = p1 as Function3<*, *, *, *>?
                if (result != null) {
                    val state = first as MutableValue
                    state.value = result
                } else {
                    // The coroutine is launched on the scope in second with the controller in
                    // third; it is fire-and-forget and the Job is not kept.
                    val viewModel = third as SheetController
                    val coroutine = LaunchCollectCoroutine(viewModel, null)
                    (second as CoroutineScope).launch(block = coroutine as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            1 -> {
                val viewModel = p1 as SelectedOption
                // The selection is handed on first, then the pending flag in first is cleared,
                // then focus is dropped, in that order.
                val setHasPendingSignatureVerification = second as Function1<Any?, Any?>
                setHasPendingSignatureVerification.invoke(viewModel)
                val hasPendingSignatureVerification = first as MutableValue
                hasPendingSignatureVerification.value = false
                FocusController.clear(third as FocusController)
                return Unit
            }
            2 -> {
                // Assembles a form view model from the component in second, the screen arguments
                // in first and the result callback in third, pulling each dependency from its
                // provider on every call.
                val svc = second as SheetComponent
                val appBootstrapState = svc.configuration
                val errorReporter = svc.selectionTrackerProvider.get() as ErrorTracker
                val interactorFactory = svc.interactorFactoryProvider.get() as InteractorFactory
                val confirmationHandler = (svc.flowViewModelProvider.get() as FlowViewModel).confirmationHandler
                val interactor = ConfirmationInteractor(
                    interactorFactory.configuration,
                    interactorFactory.reporter,
                    confirmationHandler
                )
                val viewModelScope = (svc.flowViewModelProvider.get() as FlowViewModel).viewModelScope
                val rangeRepositoryFactory = svc.cardRangeFactoryProvider.get() as CardAccountRangeRepositoryFactory
                val configuration = svc.configuration
                val intent = configuration.intent
                val billingConfiguration = SheetDefaults.billingConfiguration
                val paymentMethodOrder = SheetDefaults.paymentMethodOrder
                val brandSettings = configuration.cardBrandSettings
                // Preferred-only filtering needs both non-null brand settings and the restrict
                // flag; for example, null settings give false, an empty network list and the
                // default filter.
                val restrictToPreferred = brandSettings != null && brandSettings.restrictToPreferred
                // Each network code is mapped to a brand through CardBrandLookup; a missing
                // settings object or code list yields an empty list.
                val preferredNetworks = brandSettings?.networkCodes?.map { CardBrandLookup.fromCode(it) } ?: emptyList()
                val cardBrandFilter: CardBrandFilter = if (restrictToPreferred) {
                    PreferredCardBrandFilter(preferredNetworks)
                } else {
                    DefaultCardBrandFilter.instance
                }
                // The Link flags are all false and the Link settings fixed, so forms built here
                // never depend on live Link state.
                val linkFlags = LinkFlags(false, false, false, false)
                val linkSettings = LinkSettings(true, false, linkFlags)
                val customerState = CustomerState(null)
                val fieldValues = FieldValues()
                val displayText = DisplayTexts.of(null)
                // The metadata mixes live configuration values (intent, merchant name, style,
                // external id) with fixed defaults and empty lists for the rest.
                val metadata = PaymentMethodMetadata(
                    intent, billingConfiguration, false, false, false, emptyList(), paymentMethodOrder,
                    cardBrandFilter, configuration.merchantName, null, null, emptyList(), emptyList(),
                    emptyList(), linkSettings, false, fieldValues, customerState, null, null, null, displayText,
                    configuration.style, configuration.externalId
                )
                val eventReporter = svc.eventReporterProvider.get() as EventReporter
                val savedStateHandle = (svc.flowViewModelProvider.get() as FlowViewModel).savedStateHandle
                val formSession = FormSession()
                // The form helper shares the flow view model's scope and saved state handle, so
                // its work and saved fields follow that view model's lifetime.
                val formHelper = FormHelper(
                    viewModelScope, formSession, rangeRepositoryFactory, metadata, CallbackLambda(25),
                    SimpleLambda(16), null, false, eventReporter, savedStateHandle
                )
                val paymentMethodOauthHandler = svc.reporterProvider.get() as Reporter
                val paymentMethodQrCodeHandler = svc.sessionHandlerProvider.get() as SessionHandler
                val screenArgs = first as ScreenArgs
                val onResult = third as Function1<*, *>
                val flowMode = svc.flowMode
                return FormViewModel(
                    appBootstrapState, screenArgs, errorReporter, interactor, paymentMethodOauthHandler,
                    formHelper, paymentMethodQrCodeHandler, flowMode, onResult
                )
            }
            3 -> {
                // Builds the manage view model; first is the result callback and third the dismiss
                // callback.
                val svc = second as SheetComponent
                val appBootstrapState = svc.configuration
                val sessionSummaries = svc.customerStoreProvider.get() as CustomerStore
                val sessionPayments = svc.reporterProvider.get() as Reporter
                val analyticsToSend = svc.trackerProvider.get() as AnalyticsTracker
                val researchSession = svc.sessionHandlerProvider.get() as SessionHandler
                val editBillingDetailsCollectionActivity = svc.savedStateHandle
                val onResult = first as Function1<*, *>
                val onDismiss = third as Function0<*>
                return ManageViewModel(
                    appBootstrapState, sessionSummaries, sessionPayments, analyticsToSend,
                    editBillingDetailsCollectionActivity, researchSession, onResult, onDismiss
                )
            }
            4 -> {
                val component = first as RegistryOwner
                val controller = second as BankFormController
                val callback = controller.arguments
                val instantDebits = callback.instantDebits
                val hostedSurface = callback.hostedSurface
                val launcher: BankAccountLauncher
                // The instant-debits flag picks both the registry key and the result callback, so
                // each mode registers its own launcher.
                if (instantDebits) {
                    // The controller callback kind passed here is 16 for instant debits and 17
                    // below for the standard flow.
                    val callbackReference = ControllerLambda(controller, 16)
                    val collectInstantDebitsResultLauncher = component.activityResultRegistry.register(
                        "CollectBankAccountForInstantDebitsLauncher",
                        CollectBankAccountContract(),
                        ResultCallbackAdapter(callbackReference, 4)
                    )
                    val callbackWithInstantDebits = callback.promoText
                    // This branch passes promo text before the hosted surface, while the other
                    // branch passes the hosted surface second and a display text third.
                    launcher = BankAccountLauncher(collectInstantDebitsResultLauncher, callbackWithInstantDebits, hostedSurface)
                } else {
                    val callbackReference = ControllerLambda(controller, 17)
                    val collectBankAccountResultLauncher = component.activityResultRegistry.register(
                        "CollectBankAccountLauncher",
                        CollectBankAccountContract(),
                        BankResultCallback(callbackReference)
                    )
                    val resultCallback = DisplayTexts.of(null)
                    launcher = BankAccountLauncher(collectBankAccountResultLauncher, hostedSurface, resultCallback)
                }
                // The launcher is stored on the controller before the returned object is built, so
                // the controller can use it straight away.
                controller.bankAccountLauncher = launcher
                val formState = third as BankFormState
                // The return value is a DisposeLambda over the form state in third and the
                // controller, not Unit.
                return DisposeLambda(3, formState, controller)
            }
            5 -> {
                val listState = p1 as LazyListBuilder
                val contentAction = second as SavedItemsState
                // Each group gets a header and rows only when its list is non-empty; for example,
                // 2 primary and 0 secondary items add one header and two rows.
                if (contentAction.primaryItems.isNotEmpty()) {
                    LazyListBuilder.addItem(listState, null, SavedRowHeaders.primary, 3)
                    val paymentMethodView = contentAction.primaryItems
                    val itemCount = paymentMethodView.size
                    val contentType = KeyLambda(26, SavedRowKind.primary, paymentMethodView)
                    // Primary rows use the callback in first and secondary rows the callback in
                    // third.
                    val view = RowLambda(paymentMethodView, 2, first as Function1<*, *>)
                    listState.addItems(itemCount, null, contentType, ComposableBlock(true, -632812321, view))
                }
                val bankAccountView = contentAction.secondaryItems
                if (bankAccountView.isNotEmpty()) {
                    LazyListBuilder.addItem(listState, null, SavedRowHeaders.secondary, 3)
                    val itemCount2 = bankAccountView.size
                    val contentType2 = KeyLambda(27, SavedRowKind.secondary, bankAccountView)
                    val bankAccountItemViewModel = RowLambda(bankAccountView, 3, third as Function1<*, *>)
                    listState.addItems(itemCount2, null, contentType2, ComposableBlock(true, -632812321, bankAccountItemViewModel))
                }
                return Unit
            }
            6 -> {
                // The string argument is passed with the factory in second, metadata in first and
                // callbacks in third, and the built form is returned.
                val navArgs = p1 as String
                val navArgsObj = second as FormFactory
                val settings = first as PaymentMethodMetadata
                val navigator = third as FormCallbacks
                return FormBuilder.build(navArgsObj, settings, navArgs, navigator)
            }
            7 -> {
                val location = p1 as PlaceLocation
                // The selection is read from the map state when the callback fires, not when the
                // instance was built.
                val selected = ((third as ReadableValue).value as MapState).selection
                val onlySelectionContent = second as Function2<Any?, Any?, Any?>
                // The selection callback runs before the overlay is hidden.
                onlySelectionContent.invoke(selected, location)
                val hideOverlay = first as Function0<*>
                hideOverlay.invoke()
                return Unit
            }
            8 -> {
                val listState = p1 as LazyListBuilder
                val originateMap = second as LinkedHashMap<String, Any?>
                // Keys are visited in the map's insertion order, and each key adds a text header
                // followed by its rows.
                for (str in originateMap.keys) {
                    val model = TextContentLambda(str, 4)
                    LazyListBuilder.addItem(listState, null, ComposableBlock(true, 114761330, model), 3)
                    // A key whose value is null throws here, since the value is forced non-null.
                    val items = originateMap[str]!! as List<*>
                    val size = items.size
                    val key = GroupKeyLambda(3, items)
                    val functionReference = ItemRowLambda(items, first as Function4<*, *, *, *>, third as ItemActions, 1)
                    listState.addItems(size, null, key, ComposableBlock(true, -1091073711, functionReference))
                }
                return Unit
            }
            9 -> {
                val hostActivityLauncher = p1 as ActivityLauncher
                val delegate = third as ButtonStyle
                val primaryButtonColorProvider = StyleLambda(delegate, 2)
                val borderColorProvider = StyleLambda(delegate, 3)
                val state = (second as LauncherFactory).providers
                // Enabled and loading are read from their providers each time a launcher is built,
                // so each launcher captures the values current at that moment.
                val enabled = (state.flagProvider as ValueProvider).get() as Boolean
                val loading = (state.valuesProvider as ValueProvider).get() as Set<*>
                // The rotation in first may be null and is passed through unchanged.
                val rainbowRotation = first as Int?
                return HostLauncher(primaryButtonColorProvider, borderColorProvider, hostActivityLauncher, rainbowRotation, enabled, loading)
            }
            10 -> {
                val urlString = p1 as String?
                return HttpCacheKt.a(second as OutgoingContent, first as Function1<*, *>, third as Function1<*, *>, urlString)
            }
            11 -> {
                val signature = third as Signature
                val packet = p1 as PacketWriter
                // Signs the handshake packet using the captured hash-and-sign choice, handshake
                // and Signature, and returns the helper's result.
                return TLSClientHandshake.a(second as HashAndSign, first as TLSClientHandshake, signature, packet)
            }
            12 -> {
                val completion = third as CompletionSource
                val cause = p1 as Throwable?
                return TasksKt.a(second as CancelSource, first as Deferred<*>, completion, cause)
            }
            13 -> {
                val position = p1 as PointerPosition
                // Nothing happens until a text layout has been stored in the state; a null layout
                // ignores the tap.
                val text = (first as MutableValue).value as TextLayout?
                if (text != null) {
                    // The tap offset is used as a zero-width range; for example, a tap at offset
                    // 12 queries annotations from 12 to 12.
                    val selection = text.paragraphs.offsetForPosition(position.packedValue)
                    val url = (second as AnnotatedText).annotationsInRange(selection, selection).firstOrNull() as AnnotationRange?
                    if (url != null && url.tag == "URL") {
                        val urlString = url.item as String
                        (third as UriOpener).openUri(urlString)
                    }
                }
                return Unit
            }
            14 -> {
                val navigateToRedirect = second as Function0<*>
                // Navigation runs first, and the loading flag is cleared only when the toggle
                // state is not active afterwards.
                navigateToRedirect.invoke()
                val state = third as ToggleState
                if (!state.isActive()) {
                    val isLoading = first as MutableValue
                    StateHelpers.setFlag(isLoading, false)
                }
                return Unit
            }
            15 -> {
                FocusController.clear(second as FocusController)
                val errorMessage = third as String?
                val actionResultExceptionMessage = SubmitAction(errorMessage)
                val onRedirectFailed = first as Function1<Any?, Any?>
                onRedirectFailed.invoke(actionResultExceptionMessage)
                return Unit
            }
            16 -> {
                val environment = p1 as PayEnvironment
                val addressFormat = AddressFormat.Min
                // Google Pay is configured with the minimal address format, and both Booleans in
                // the billing parameters are false.
                val billingAddressParams = BillingAddressParams(false, addressFormat, false)
                val lifecycle = first as ReadyCallback
                val workContext = third as Reporter
                val context = second as Context
                return PayLauncherConfig(context, environment, billingAddressParams, true, true, lifecycle, workContext)
            }
            17 -> {
                FocusController.clear(second as FocusController)
                // The query uses the text as it is when the callback fires, after focus has been
                // cleared.
                val paymentMethodId = (third as TextInput).text
                val paymentMethodContentIndentity = QueryAction(paymentMethodId)
                val onLinkClientSecretHeaderList = first as Function1<Any?, Any?>
                onLinkClientSecretHeaderList.invoke(paymentMethodContentIndentity)
                return Unit
            }
            18 -> {
                val listState = p1 as LazyListBuilder
                val state = second as ConsentState
                val display = state.content
                // Null consent content adds nothing to the list.
                if (display != null) {
                    val onItemClick = first as Function0<*>
                    when (display) {
                        is SimpleConsent -> {
                            // Simple consent adds two headers followed by one row per item.
                            val informedConsentHeader = ConsentLambda(state, 0)
                            LazyListBuilder.addItem(listState, null, ComposableBlock(true, 1162788790, informedConsentHeader), 3)
                            val consentTextHeader = ConsentLambda(state, 1)
                            LazyListBuilder.addItem(listState, null, ComposableBlock(true, 2053945325, consentTextHeader), 3)
                            val consentTexts = display.items
                            val itemCount = consentTexts.size
                            val contentType = ListKeyLambda(8, ConsentKeys.simple, consentTexts)
                            val functionReference = ListItemLambda(consentTexts, 1, onItemClick)
                            listState.addItems(itemCount, null, contentType, ComposableBlock(true, -632812321, functionReference))
                        }
                        is DetailedConsent -> {
                            // Detailed consent adds, in order, a header, top section, link text,
                            // middle section, second header, bottom section and then one row per
                            // detail.
                            val proofOfIdentityHeader = ConsentLambda(state, 2)
                            LazyListBuilder.addItem(listState, null, ComposableBlock(true, -315193441, proofOfIdentityHeader), 3)
                            LazyListBuilder.addItem(listState, null, ConsentSections.top, 3)
                            val onLinkClick = third as Function1<*, *>
                            val linkText = PairLambda(27, state, onLinkClick)
                            LazyListBuilder.addItem(listState, null, ComposableBlock(true, 1964940503, linkText), 3)
                            LazyListBuilder.addItem(listState, null, ConsentSections.middle, 3)
                            val frictionlessIdentityHeader = ConsentLambda(state, 3)
                            LazyListBuilder.addItem(listState, null, ComposableBlock(true, -1175635367, frictionlessIdentityHeader), 3)
                            LazyListBuilder.addItem(listState, null, ConsentSections.bottom, 3)
                            val consentTextContainer = display.details
                            val itemCount = consentTextContainer.size
                            val contentType = ListKeyLambda(9, ConsentKeys.detailed, consentTextContainer)
                            // Detail rows receive both the item click in first and the link click
                            // in third.
                            val functionReference = ItemRowLambda(consentTextContainer, onItemClick, onLinkClick, 4)
                            listState.addItems(itemCount, null, contentType, ComposableBlock(true, -632812321, functionReference))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            19 -> {
                val listState = p1 as LazyListBuilder
                val listPanels = (second as PaneState).panes
                val paneHeaderIndexer = SimpleLambda(10)
                val paneHeaderKey = listPanels.size
                // Unlike the other list bodies, this one passes a key function built from the pane
                // indexer, so each pane row gets its own key.
                val headerAssistedFactory = ListKeyLambda(12, paneHeaderIndexer, listPanels)
                val headerContentType = ListKeyLambda(13, PaneKeys.content, listPanels)
                val headerContent = ItemRowLambda(first as Function1<*, *>, third as Function1<*, *>, listPanels)
                listState.addItems(paneHeaderKey, headerAssistedFactory, headerContentType, ComposableBlock(true, -632812321, headerContent))
                return Unit
            }
            else -> {
                val args = p1 as AddressResult
                val delegate = third as SheetController
                val commonDependencies = first as AddressElementActivity
                // Any kind without its own branch builds a dismiss coroutine from the controller
                // in third, the activity in first and the address result, then launches it on the
                // scope in second.
                val state = DismissCoroutine(delegate, commonDependencies, args, null)
                (second as CoroutineScope).launch(block = state as suspend CoroutineScope.() -> Unit)
                return Unit
            }
        }
    }
}
