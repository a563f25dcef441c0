/*
 * Acts as one FlowCollector whose emit method switches on kind, so a single class serves as the
 * collector for many unrelated flows. These include interaction tracking, ripple nodes, result
 * states for several view models, stored preferences, offset animation, screen selection, address
 * form building, and finishing the Link, payment options, payment sheet and manage activities.
 * Each branch casts the emitted value, target and source to the types that branch expects, so a
 * dispatcher must be built with a kind and with matching target and source objects, or a
 * ClassCastException follows. Several branches forward a derived value to another FlowCollector
 * held in target, while others update view model state or emit one-off events. Kinds 4, 15, 17 and
 * 18 delegate to the suspending helpers above emit, and every kind not matched by a branch builds
 * the address form.
 */
package app.events

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import api.model.ApiErrorCode
import api.model.ApiErrorException
import app.addcard.AddCardViewModel
import app.addcard.OpenCardDetails
import app.addcard.OpenRegistration
import app.addcard.ShowAddCardError
import telneno.TelneNoViewModel
import app.telneno.CardRegistered
import app.telneno.ShowCardError
import app.address.AddressCallback
import app.address.AddressDetails
import app.address.AddressFormState
import app.address.AddressValues
import app.address.AddressViewModel
import app.address.FieldConfig
import app.animation.OffsetAnimatable
import app.autofill.AutofillOff
import app.brands.AcceptAllBrands
import app.bundles.Bundles
import app.card.model.AlreadyRegistered
import app.card.model.CardCheckResult
import app.card.model.NeedRegistration
import app.checkout.FormDefaults
import app.checkout.MethodCatalog
import app.checkout.MethodFound
import app.checkout.OptionsOutcome
import app.checkout.SheetOutcome
import app.checks.Requirements
import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.ProgressIdle
import app.content.ResourceText
import app.content.ResultState
import app.detail.DetailViewModel
import app.detail.ShowDetailError
import app.di.FormComponentProvider
import app.drawing.NodeInvalidation
import app.fields.FieldRequirement
import app.fields.FieldValidity
import app.fields.FullAddressType
import app.fields.ShortAddressType
import app.flags.FlagKeys
import app.form.FormController
import app.formargs.FormArguments
import app.formelements.FormElements
import app.geometry.PackedOffset
import app.home.HomeViewModel
import app.launcher.ActivityLauncher
import app.link.AccountStatus
import app.link.LinkAccountState
import app.link.LinkResult
import app.linkstate.LinkStateResolver
import app.logger.AppLogger
import app.navigation.NavigationCallback
import app.offsets.OffsetChecks
import app.paydata.PayRequest
import app.payment.PaymentScreenState
import app.payment.PaymentViewModel
import app.prefs.PrefKeys
import app.prefs.StoredText
import app.progress.ProgressViewModel
import app.resources.ResourceRepository
import app.ripple.RippleHosts
import app.ripple.RippleIndicationNode
import app.ripple.RippleNode
import app.screenmodel.SelectionViewModel
import app.screens.MethodFormScreen
import app.screens.ScreenUpdate
import app.sections.AddressSection
import app.sections.FormLayout
import app.sheet.SheetController
import app.state.ObservableValue
import app.statelayer.StateLayer
import app.storage.KeyValueSnapshot
import com.brainbehind.AlnoRio.R
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.link.LinkActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import java.io.Closeable
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several screens; [kind] selects the handler and
 * [target] / [source] hold the values that handler works on.
 */
class FlowDispatcher(
    val kind: Int,
    val target: Any?,
    val source: Any?,
) : FlowCollector<Any?> {

    /**
     * Resumes the continuation held in target once a final result arrives, after first emitting an
     * error state on the PaymentViewModel in source when that result is an error. A LoadingResult
     * or any other state does nothing, so the suspended caller keeps waiting until data or an
     * error comes.
     */
    suspend fun resumeAfterResult(state: ResultState) {
        if (state is DataResult) {
            (target as Continuation<Unit>).resume(Unit)
        } else if (state is ErrorResult) {
            val error = state.exception
            // API errors carry their own message, and any other exception falls back to the
            // generic error string resource.
            val message = if (error is ApiErrorException) {
                error.error.message
            } else {
                ResourceText(R.string.general_error_label_description)
            }
            val viewModel = source as PaymentViewModel
            // The error state is emitted before the continuation resumes, so the waiting caller
            // continues only after this emit has returned.
            viewModel.events.emit(PaymentScreenState.withError(viewModel.currentState, message))
            (target as Continuation<Unit>).resume(Unit)
        }
    }

    /**
     * Dismisses the sheet controller in target, then hands the result back to the LinkActivity's
     * caller through an Intent extra under the Link contract's result key, and finishes the
     * activity.
     */
    suspend fun finishLink(result: LinkResult) {
        (target as SheetController).dismiss()
        val activity = source as LinkActivity
        val extras = Bundles.of("com.stripe.android.link.LinkActivityContract.extra_result" to result)
        // A fixed result code is used here, so the outcome itself travels only in the extras.
        activity.setResult(73563, Intent().putExtras(extras))
        activity.finish()
    }

    /**
     * Sets the activity result, including the outcome's own result code, before dismissing the
     * sheet and finishing. Every Closeable element of the list read from the activity is closed in
     * between.
     */
    suspend fun finishPaymentOptions(result: OptionsOutcome) {
        val activity: Activity = target as PaymentOptionsActivity
        activity.setResult(result.resultCode, Intent().putExtras(Bundles.of("extra_activity_result" to result)))
        (source as SheetController).dismiss()
        val optionsActivity = target as PaymentOptionsActivity
        // Only elements that implement Closeable are closed, and all other elements are left as
        // they are.
        for (item in optionsActivity.h().C.f.value) {
            if (item is Closeable) {
                item.close()
            }
        }
        optionsActivity.finish()
    }

    /**
     * Follows the same order as finishPaymentOptions for the payment sheet: the outcome is passed
     * to the activity first, then the sheet is dismissed, Closeable elements are closed and the
     * activity finishes.
     */
    suspend fun finishPaymentSheet(result: SheetOutcome) {
        (target as PaymentSheetActivity).j(result)
        (source as SheetController).dismiss()
        val sheetActivity = target as PaymentSheetActivity
        for (item in sheetActivity.h().C.f.value) {
            if (item is Closeable) {
                item.close()
            }
        }
        sheetActivity.finish()
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 tracks active interactions. An EnterEvent is added to the list in target,
                // and an ExitEvent removes the enter it refers to, so source is true while any
                // enter lacks its exit. Example: enter A, enter B, exit A leaves [B] and source
                // stays true, while a later exit B empties the list and source becomes false.
                val interaction = value as InteractionEvent
                val active = target as ArrayList<InteractionEvent>
                if (interaction is EnterEvent) {
                    active.add(interaction)
                } else if (interaction is ExitEvent) {
                    active.remove(interaction.enter)
                }
                (source as ObservableValue<Boolean>).value = !active.isEmpty()
            }
            1 -> {
                // Kind 1 runs the callback in target on data and copies a loading state's progress
                // into the ProgressViewModel's state. An ErrorResult is ignored, and any other
                // ResultState subtype throws NoWhenBranchMatchedException.
                val state = value as ResultState
                if (state is DataResult) {
                    (target as () -> Any?).invoke()
                } else if (state !is ErrorResult) {
                    if (state !is LoadingResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    (source as ProgressViewModel).uiState.update { it.copy(progressBarState = state.progress) }
                }
            }
            2 -> {
                // Kind 2 refreshes the item whose id is held in source when data arrives. The
                // refresh is launched in the view model scope, so emit returns without waiting for
                // it. Loading states are ignored.
                val state = value as ResultState
                val viewModel = target as DetailViewModel
                if (state is DataResult) {
                    val id = source as String
                    viewModel.viewModelScope.launch { viewModel.refresh(id) }
                } else if (state !is LoadingResult) {
                    if (state !is ErrorResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    // On error, progress is reset to idle before the ShowDetailError event is
                    // emitted, with the API message or the generic string.
                    viewModel.uiState.update { it.copy(progress = ProgressIdle) }
                    val error = state.exception
                    if (error is ApiErrorException) {
                        viewModel.events.emit(ShowDetailError(error.error.message))
                    } else {
                        viewModel.events.emit(ShowDetailError(ResourceText(R.string.general_error_label_description)))
                    }
                }
            }
            3 -> {
                // Kind 3 reads the stored text preference from each snapshot and forwards it,
                // wrapped in StoredText, to the collector in target once per snapshot.
                val preferences = value as KeyValueSnapshot
                val text = preferences.get(PrefKeys.storedText)
                (target as FlowCollector<StoredText>).emit(StoredText(text))
            }
            4 -> resumeAfterResult(value as ResultState)
            5 -> {
                // Kind 5 reports the field's real validity only while the form controller is
                // validating, and before that it emits true whatever the field holds.
                val validity = value as FieldValidity
                val valid = if ((source as FormController).state.value.validating) validity.isValid() else true
                (target as FlowCollector<Boolean>).emit(valid)
            }
            6 -> {
                // Kind 6 animates only when both the current and the new packed offset are
                // specified and their axisValue differs. In every other case, such as either
                // offset being unspecified or both sharing the same axisValue, it snaps at once.
                val next = (value as PackedOffset).packed
                val animatable = target as OffsetAnimatable
                if (OffsetChecks.isSpecified((animatable.current() as PackedOffset).packed) &&
                    OffsetChecks.isSpecified(next) &&
                    PackedOffset.axisValue((animatable.current() as PackedOffset).packed) != PackedOffset.axisValue(next)
                ) {
                    (source as CoroutineScope).launch { animatable.animateTo(PackedOffset(next)) }
                } else {
                    animatable.snapTo(PackedOffset(next))
                }
            }
            7 -> {
                // Kind 7 selects a method only for a MethodFormScreen with a non-null method code
                // that the catalog in target finds. Other screens, null codes and unknown codes
                // are ignored.
                val screen = (value as ScreenUpdate).screen
                val methodScreen = screen as? MethodFormScreen
                if (methodScreen != null) {
                    val code = methodScreen.methodCode
                    if (code != null) {
                        val lookup = (target as MethodCatalog).find(code)
                        if (lookup is MethodFound) {
                            (source as SelectionViewModel).selector.select(lookup.method, true)
                        }
                    }
                }
            }
            8 -> {
                // Kind 8 starts a ripple on press and releases the active ripple on release or
                // cancel, doing nothing if none is active. Every other interaction goes to the
                // node's state layer in the scope held in source.
                val interaction = value as InteractionEvent
                val node = target as RippleNode
                if (interaction is PressEvent) {
                    // The ripple host is created from the node's host view on the first press and
                    // stored on the node, so later presses reuse it.
                    var host = node.rippleHost
                    if (host == null) {
                        host = RippleHosts.create(node.hostView)
                        node.rippleHost = host
                    }
                    val ripple = host.createRipple(node)
                    ripple.start(
                        interaction,
                        node.bounded,
                        node.rippleSize,
                        node.rippleRadius,
                        node.color.value.packed,
                        node.alpha.value.pressedAlpha,
                        node.colorSource,
                    )
                    // Storing the new ripple as the active one is what lets a later release or
                    // cancel reach it.
                    node.activeRipple.value = ripple
                } else if (interaction is ReleaseEvent) {
                    node.activeRipple.value?.release()
                } else if (interaction is CancelEvent) {
                    node.activeRipple.value?.release()
                } else {
                    node.stateLayer.handleInteraction(interaction, source as CoroutineScope)
                }
            }
            9 -> {
                val interaction = value as InteractionEvent
                // Kind 9 sends press-state events through the readiness check below. Any other
                // interaction goes to a state layer that is created on first use.
                val node = target as RippleIndicationNode
                if (interaction is PressStateEvent) {
                    // Press events wait in the queue until the node is ready
                    if (node.ready) {
                        node.handlePress(interaction)
                    } else {
                        node.pendingEvents.add(interaction)
                    }
                } else {
                    var layer = node.stateLayer
                    if (layer == null) {
                        // When the layer is first created, a redraw of the node is requested, and
                        // later interactions reuse the stored layer.
                        layer = StateLayer(node.bounded, node.rippleAlpha)
                        NodeInvalidation.invalidateDraw(node)
                        node.stateLayer = layer
                    }
                    layer.handleInteraction(interaction, source as CoroutineScope)
                }
            }
            10 -> {
                // Kind 10 treats a missing flag as enabled. It clears the home screen progress and
                // stores the flag in a single state assignment, then signals the collector in
                // target with Unit.
                val enabled = (value as KeyValueSnapshot).get(FlagKeys.enabled) ?: true
                AppLogger.tree.debug()
                val uiState = (source as HomeViewModel).uiState
                uiState.value = uiState.value.copy(progress = ProgressIdle, featureEnabled = enabled)
                (target as FlowCollector<Unit>).emit(Unit)
            }
            11 -> {
                // Kind 11 calls a static helper on ManageActivity with the activity, finishes it,
                // and only then sets the flag in source to true.
                val activity = target as ManageActivity
                ManageActivity.i(activity)
                activity.finish()
                (source as ObservableValue<Boolean>).value = true
            }
            12 -> {
                val state = value as ResultState
                // Kind 12 expects the data to be a CardCheckResult. NeedRegistration opens
                // registration and AlreadyRegistered opens the existing card's details, while any
                // other subtype throws NoWhenBranchMatchedException.
                val viewModel = target as AddCardViewModel
                if (state is DataResult) {
                    val check = state.data as CardCheckResult
                    if (check is NeedRegistration) {
                        // Source is cast to Long only on this path, so the other result types
                        // never read it.
                        val id = source as Long
                        viewModel.events.emit(OpenRegistration(check.reference, check.displayName, id))
                    } else {
                        if (check !is AlreadyRegistered) {
                            throw NoWhenBranchMatchedException()
                        }
                        viewModel.events.emit(OpenCardDetails(check.cardId, check.card, check.displayName))
                    }
                } else if (state is LoadingResult) {
                    // A loading state copies its progress into UI state, and an error emits
                    // ShowAddCardError with the API message or the generic string.
                    viewModel.uiState.update { it.copy(progress = state.progress) }
                } else {
                    if (state !is ErrorResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    val error = state.exception
                    val message = if (error is ApiErrorException) {
                        error.error.message
                    } else {
                        ResourceText(R.string.general_error_label_description)
                    }
                    viewModel.events.emit(ShowAddCardError(message))
                }
            }
            13 -> {
                val state = value as ResultState
                val logger = AppLogger.tree
                Objects.toString(state)
                logger.debug()
                // Kind 13 emits CardRegistered on data and copies progress into UI state while
                // loading. Errors are handled by the branches below.
                val viewModel = target as TelneNoViewModel
                if (state is DataResult) {
                    viewModel.events.emit(CardRegistered)
                } else if (state is LoadingResult) {
                    viewModel.uiState.update { it.copy(progress = state.progress) }
                } else {
                    if (state !is ErrorResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    val error = state.exception
                    // Non-API exceptions get the generic message. API errors are split by code:
                    // FATAL sets the fatal flag in UI state, VALIDATION stores its message as
                    // validationMessage or falls back to the generic message when none is given,
                    // and any other code emits its own message as an event.
                    if (error !is ApiErrorException) {
                        viewModel.events.emit(ShowCardError(ResourceText(R.string.general_error_label_description)))
                    } else {
                        val apiError = error.error
                        when (apiError.code) {
                            ApiErrorCode.FATAL -> viewModel.uiState.update { it.copy(fatalError = true) }
                            ApiErrorCode.VALIDATION -> {
                                val message = apiError.message
                                if (message != null) {
                                    viewModel.uiState.update { it.copy(validationMessage = message) }
                                } else {
                                    viewModel.events.emit(
                                        ShowCardError(ResourceText(R.string.general_error_label_description))
                                    )
                                }
                            }
                            else -> viewModel.events.emit(ShowCardError(apiError.message))
                        }
                    }
                }
            }
            14 -> {
                // Kind 14 launches a non-null request with the launcher in target, then records
                // has_launched as true and emits null on the activity's model. A null request does
                // nothing.
                val request = value as PayRequest?
                if (request != null) {
                    (target as ActivityLauncher).launch(request, null)
                    val launcherModel = (source as GooglePayLauncherActivity).h()
                    launcherModel.A.set("has_launched", true)
                    launcherModel.F.tryEmit(null)
                }
            }
            15 -> finishLink(value as LinkResult)
            16 -> {
                // Kind 16 counts every status other than LoggedOut as signed in. It forwards
                // whatever the resolver in source derives from the account and that flag to the
                // collector in target.
                val accountState = value as LinkAccountState
                val account = accountState.account
                val signedIn = accountState.status != AccountStatus.LoggedOut
                val collector = target as FlowCollector<Any?>
                collector.emit((source as LinkStateResolver).resolve(account, signedIn))
            }
            17 -> finishPaymentOptions(value as OptionsOutcome)
            18 -> finishPaymentSheet(value as SheetOutcome)
            else -> {
                // Any kind without its own branch lands here. The value must be a pair of optional
                // address details and an optional flag, and a null flag counts as false.
                val (detailsValue, flagValue) = value as Pair<*, *>
                val details = detailsValue as AddressDetails?
                val skipShortForm = (flagValue as Boolean?) ?: false
                // Known details become the initial form values, and with no details the form
                // starts empty.
                val initialValues = details?.let { AddressValues.toFormValues(it, null) } ?: emptyMap()
                val viewModel = target as AddressViewModel
                val formState = viewModel.formState
                val builder = (source as FormComponentProvider).get()
                // All four builder values are set before the Requirements calls below, which
                // receive each one with its expected class.
                builder.scope = viewModel.viewModelScope
                builder.merchantName = ""
                // The short form is used when no street line is known yet
                val shortForm = !skipShortForm && details?.address?.line1 == null
                val config = viewModel.args.config
                val onNavigation = NavigationCallback(viewModel, 22)
                // When no phone setting is configured, or there is no config at all, the phone
                // field is optional. Otherwise each configured value maps to the field requirement
                // of the same name.
                val requirement = when (config?.additionalFields?.phone) {
                    null -> FieldRequirement.OPTIONAL
                    FieldConfig.HIDDEN -> FieldRequirement.HIDDEN
                    FieldConfig.OPTIONAL -> FieldRequirement.OPTIONAL
                    FieldConfig.REQUIRED -> FieldRequirement.REQUIRED
                }
                // Both sections get the same autocomplete key, countries, phone requirement and
                // navigation callback, and only the address type differs.
                val section = if (shortForm) {
                    AddressSection(
                        optional = false,
                        type = ShortAddressType(
                            config?.autocompleteKey,
                            config?.autocompleteCountries,
                            requirement,
                            onNavigation,
                        ),
                    )
                } else {
                    AddressSection(
                        optional = false,
                        type = FullAddressType(
                            config?.autocompleteKey,
                            config?.autocompleteCountries,
                            requirement,
                            onNavigation,
                        ),
                    )
                }
                // Allowed countries are applied only when a config exists, and otherwise the
                // section is used unchanged.
                val configured = if (config != null) {
                    section.copy(allowedCountryCodes = config.allowedCountries)
                } else {
                    section
                }
                builder.layout = FormLayout(listOf(configured))
                builder.initialValues = initialValues
                Requirements.require(FormLayout::class.java, builder.layout)
                Requirements.require(Map::class.java, builder.initialValues)
                Requirements.require(CoroutineScope::class.java, builder.scope)
                Requirements.require(String::class.java, builder.merchantName)
                val layout = builder.layout
                val values = builder.initialValues
                val merchantName = builder.merchantName
                // The builder parent's context is cast to Context, and its application context is
                // what the resource repository receives.
                val context = builder.parent.context as Context
                val applicationContext = context.applicationContext
                val arguments = FormArguments(
                    ResourceRepository(applicationContext),
                    null,
                    values,
                    null,
                    null,
                    false,
                    merchantName,
                    AcceptAllBrands,
                    FormDefaults(),
                    false,
                    AddressCallback(2),
                    AutofillOff,
                    false,
                )
                // Each emitted pair publishes a new AddressFormState, so the whole form is rebuilt
                // instead of being changed in place.
                formState.value = AddressFormState(layout, FormElements(arguments))
            }
        }
    }
}
