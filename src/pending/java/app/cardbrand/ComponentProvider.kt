/*
 * Builds one of eleven kinds of dependency on demand: get() switches on factoryId and casts the
 * three held providers to the concrete provider types that branch expects. The general
 * constructors take the id from the caller, while the remaining three fix it at 10, 9 or 7 so that
 * their parameter types line up with the casts in the matching branch. Each get() call pulls its
 * inputs from the held providers, in that branch's order, before constructing the result. An id
 * paired with providers of other types fails at the first mismatching cast with a
 * ClassCastException.
 */
package app.cardbrand

import action.ActionEvent
import address.AddressRepository
import analytics.LinkAnalyticsComponentBuilder
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import builder.ComponentBuilderFactory
import cache.CacheFileResolver
import callback.CallbackLambda
import checkout.ui.CheckoutCoordinator
import client.Client
import client.ClientConfig
import client.ClientProvider
import config.StateProvider
import context.ContextFlag
import customer.CustomerSelectionFactory
import customer.CustomerStateHolder
import customer.SavedPaymentMethodMutator
import dispatch.DispatcherHolder
import dispatch.FunctionProvider
import app.editor.AddressEffectSink
import entry.EntryFactory
import events.EventSink
import flag.Flag
import flows.FlowProvider
import format.Formatter
import functions.FunctionWithArity
import functions.FunctionWithArityAdapter
import app.checkout2.HttpClientConfigurator
import inject.Provider
import inject.Provider2
import inject.ValueHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import link.LinkInteractor
import logging.Logger
import manage.ManageAction
import manage.ManageFactory
import manage.ManageOwnedViewModel
import manage.ManageScreenViewModel
import manage.ManageSingleViewModel
import app.manage.ManageViewModel
import mode.ErrorMode
import model.SavedMethod
import module.ReporterModule
import provider.ManageFactoryProvider
import reporting.ErrorReporter
import scoped.ScopedProvider
import selection.SelectionHolder
import settings.SettingsCache
import settings.SettingsSource
import settings.SettingsStore
import state.State
import app.wallet.ui.SwitchLambda
import text.TextFactory
import tracking.EventReporter

/**
 * Provider whose [factoryId] selects which dependency [get] builds from the held providers.
 */
class ComponentProvider : Provider {
    /**
     * Selects the branch in get(); 0 through 9 have their own branch, and every other value,
     * including the 10 set by the ClientProvider constructor, reaches the AddressRepository
     * branch.
     */
    val factoryId: Int
    val secondary: Provider2
    val tertiary: Provider2
    val primary: Provider2

    constructor(primary: Provider, secondary: Provider2, tertiary: Provider2, factoryId: Int) {
        this.factoryId = factoryId
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Same fields as the constructor above, but the first two parameters land in secondary and
     * primary in that order, so argument position decides which role each provider plays in get().
     */
    constructor(secondary: Provider2, primary: Provider2, tertiary: Provider2, factoryId: Int) {
        this.factoryId = factoryId
        this.secondary = secondary
        this.primary = primary
        this.tertiary = tertiary
    }

    /**
     * Id 10 falls to the else branch, whose casts expect tertiary as a ClientProvider and primary
     * as a StateProvider, the types taken here.
     */
    constructor(tertiary: ClientProvider, primary: StateProvider, secondary: Provider2) {
        factoryId = 10
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Id 9 reads primary as a holder of a Context, tertiary as a holder of a Boolean and secondary
     * as the source of a CoroutineContext.
     */
    constructor(primary: ValueHolder, tertiary: ValueHolder, secondary: Provider2) {
        factoryId = 9
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
    }

    // The module instance is only taken to select this constructor.
    constructor(
        @Suppress("UNUSED_PARAMETER") module: ReporterModule,
        secondary: Provider2,
        tertiary: Provider2,
        primary: Provider
    ) {
        // Id 7 reads secondary as a Context, tertiary as a Logger and primary as an ErrorReporter.
        factoryId = 7
        this.secondary = secondary
        this.tertiary = tertiary
        this.primary = primary
    }

    /**
     * Returns Any, so callers cast the result to the type the chosen branch builds.
     */
    override fun get(): Any {
        when (factoryId) {
            0 -> {
                val originalListener = (primary as Provider).get() as Context
                val originalProvider = (secondary as Provider2).get() as Set<*>
                val buyerId = (tertiary as ClientProvider).get() as Client
                return BuyGiftEvent(originalListener, originalProvider, buyerId)
            }
            1 -> {
                val providerGraphBuilder = (primary as FunctionProvider).get() as Function0<*>
                val uiPlacementContext = (secondary as ComponentProvider).get() as Function1<*, *>
                // ErrorMode and Formatter(0) are fixed inputs, not taken from any held provider.
                val featureFlagMap = ErrorMode
                val friendlyErrorInfo = Formatter(0)
                val fontScale = (tertiary as ScopedProvider).get() as ErrorReporter
                // The coroutine context comes from the DispatcherHolder singleton rather than from
                // a held provider.
                val dispatcherProvider = DispatcherHolder.INSTANCE.get() as CoroutineContext
                return CheckoutCoordinator(providerGraphBuilder, uiPlacementContext, featureFlagMap, friendlyErrorInfo, fontScale, dispatcherProvider)
            }
            2 -> {
                val entryName = (primary as ValueHolder).value as String
                val originalProvider = (tertiary as ClientProvider).get() as ErrorReporter
                val secondaryActionTokenProvider = secondary as FlowProvider
                // Branches 2 and 3 read the same inputs and differ only in the last EntryFactory
                // argument, 0 here and 1 below.
                return EntryFactory(entryName, secondaryActionTokenProvider, originalProvider, 0)
            }
            3 -> {
                val entryName = (primary as ValueHolder).value as String
                val originalProvider = (tertiary as ClientProvider).get() as ErrorReporter
                val secondaryActionTokenProvider = secondary as FlowProvider
                return EntryFactory(entryName, secondaryActionTokenProvider, originalProvider, 1)
            }
            4 -> {
                val eventSinkProvider = (secondary as Provider2).get() as EventSink
                val originalCoroutineScope = primary.get() as CallbackLambda
                val analyticsComponentBuilder = (tertiary as ComponentBuilderFactory).get() as LinkAnalyticsComponentBuilder
                // A fresh analytics component is built on every call, and only its analytics
                // helper is passed on.
                val buildFrom = analyticsComponentBuilder.build().analyticsHelper()
                return LinkInteractor(originalCoroutineScope, buildFrom, eventSinkProvider)
            }
            5 -> {
                val stateUnwrapper = (primary as ValueHolder).value as SavedStateHandle
                val applicationContext = (secondary as Provider2).get() as SelectionHolder
                val provider = (tertiary as FlowProvider).get() as StateFlow<*>
                // The tertiary state flow is mapped through CacheFileResolver.mapState before
                // being combined with the saved state handle and the selection flow.
                val q = CacheFileResolver.mapState(provider, HttpClientConfigurator(4))
                val flow = applicationContext.selection
                return CustomerStateHolder(q, stateUnwrapper, flow)
            }
            6 -> {
                val propertiesHandle = (primary as ManageFactoryProvider).get() as ManageFactory
                val viewModelScope = (secondary as Provider2).get() as CoroutineScope
                val onboardingCompletedPreference = (tertiary as Provider2).get() as EventReporter
                val emitProvider = propertiesHandle.stateSource
                // Reads the current state value once, at construction time; a null state leaves
                // the saved method list null, which selects the list screen below.
                val flow = emitProvider.state.value as State?
                var snapshotFlow: ActionEvent? = null
                val convertMap: List<SavedMethod>? = flow?.savedMethods
                // Exactly one saved method selects the single screen. A null list, an empty list
                // or, for example, a list of three methods builds the list screen from the list
                // screen factory.
                val browserHelper: ManageViewModel = if (convertMap == null || convertMap.size != 1) {
                    val userPreferences = propertiesHandle.listScreenFactory
                    val convertLambda = userPreferences.customerState.methodsFlow
                    val isSinglePage = userPreferences.selectionSource.selection
                    val authEvent = userPreferences.mutator
                    val matcherGroup = authEvent.editingState
                    // Wraps the mutator's toggleEditing and, two lines below, updatePaymentMethod
                    // as function objects, so the effect sink can call back into the mutator.
                    val onboardingGlobals = FunctionWithArity(0, authEvent, SavedPaymentMethodMutator::class.java, "toggleEditing", "toggleEditing()V", 0, 5)
                    val onboardingPreferences = ManageAction(userPreferences, 0)
                    val networkMonitor = FunctionWithArityAdapter(1, authEvent, SavedPaymentMethodMutator::class.java, "updatePaymentMethod", "updatePaymentMethod(Lcom/stripe/android/paymentsheet/DisplayableSavedPaymentMethod;)V", 0, 17)
                    val savedPaymentMethod = ManageAction(userPreferences, 1)
                    val authScreen = userPreferences.metadata
                    val source = authEvent.itemsState
                    val host = authEvent.actionHandler
                    val event = authEvent.canEditState
                    // Combines the customer's methods flow, metadata, selection, editing, item,
                    // action and can-edit state with the wrapped callbacks and the two
                    // ManageAction instances.
                    val effectSink = AddressEffectSink(convertLambda, authScreen, isSinglePage, matcherGroup, source, onboardingGlobals, host, onboardingPreferences, networkMonitor, savedPaymentMethod, event)
                    ManageOwnedViewModel(effectSink)
                } else {
                    val linkOptHandler = convertMap.first()
                    val metadata = propertiesHandle.metadata
                    // The display name is looked up only when the method has a type code and the
                    // metadata has a definition for it; otherwise snapshotFlow stays null.
                    val hrefAssignment = linkOptHandler.type?.code
                    if (hrefAssignment != null) {
                        val definition = metadata.definitionFor(hrefAssignment)
                        if (definition != null) {
                            snapshotFlow = definition.displayName
                        }
                    }
                    // A null name falls back to text built from an empty string, and the last
                    // argument is true only when the metadata's configuration is a Flag.
                    val displayable = CustomerSelectionFactory.create(snapshotFlow ?: TextFactory.fromString(""), linkOptHandler, metadata.configuration is Flag)
                    val linkTokenFactory = propertiesHandle.singleScreenFactory
                    val screenState = linkTokenFactory.create(displayable)
                    ManageSingleViewModel(screenState)
                }
                // Both screen variants are wrapped with the same coroutine scope and event
                // reporter.
                return ManageScreenViewModel(viewModelScope, browserHelper, onboardingCompletedPreference)
            }
            7 -> {
                val originalListener = (secondary as Provider2).get() as Context
                val originalProvider = (tertiary as Provider2).get() as Logger
                val applicationContext = (primary as Provider).get() as ErrorReporter
                // The reporter, the third value read, goes second into SwitchLambda and the logger
                // third.
                return SwitchLambda(originalListener, applicationContext, originalProvider, 16)
            }
            8 -> {
                val originalProvider = (secondary as Provider2).get() as SettingsSource
                val originalListener = primary.get() as SettingsCache
                val pricingFactory = (tertiary as ValueHolder).value as Context
                // Built from the settings source, settings cache and a Context held directly
                // rather than provided.
                val settingsStore = SettingsStore(originalProvider, originalListener, pricingFactory)
                return settingsStore
            }
            9 -> {
                val framePattern = (primary as ValueHolder).value as Context
                val originalProvider = (tertiary as ValueHolder).value as Boolean
                val dispatcherProvider = (secondary as Provider2).get() as CoroutineContext
                val contextFlag = ContextFlag(framePattern, originalProvider, dispatcherProvider)
                return contextFlag
            }
            else -> {
                // Reached by id 10 and by any id not matched above, so those ids must also supply
                // a ClientProvider, a StateProvider and a CoroutineContext source.
                val originalCoroutineScope = (tertiary as ClientProvider).get() as Client
                val originalListener2 = (primary as StateProvider).get() as ClientConfig
                val dispatcherProvider = (secondary as Provider2).get() as CoroutineContext
                val addressRepository = AddressRepository(originalCoroutineScope, originalListener2, dispatcherProvider)
                return addressRepository
            }
        }
    }
}
