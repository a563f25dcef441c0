/*
 * Wraps many one-argument callbacks in a single function-reference class, choosing the receiver
 * type, the call made and the result by the integer kind. The primary constructor hands reflection
 * metadata to FunctionReferenceImpl. The secondary constructor derives owner, name and signature
 * from kind through the companion lookups, and the PaymentHost constructor fixes kind 11 for
 * updateSelection. When called, invoke casts the bound receiver and the argument to the types that
 * kind expects. It then forwards to view models, selectors, a loader's logger, permission checks
 * or focus traversal. Nothing checks that kind matches the receiver before those casts run.
 */
package app.linkstate

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import buycard.BuyCardScreenEvents
import app.layout.chain.BuyCardViewModel
import buygift.BuyGiftScreenEvents
import app.voucher.BuyGiftViewModel
import app.elements.CardBrand
import app.cardmodel.ShopCheckoutViewModel
import checkoutevents.ShopCheckoutScreenEvents
import com.brainbehind.AlnoRio.R
import com.stripe.android.paymentsheet.model.PaymentSelection
import compat.PermissionChecker
import confirmation.AwaitingConfirmation
import confirmation.CancelledDone
import confirmation.CancelledResult
import confirmation.CardStateEvent
import confirmation.CardStateObserver
import confirmation.ConfirmationDone
import confirmation.ConfirmationOutcome
import confirmation.ConfirmationResult
import confirmation.FailureDone
import confirmation.FailureResult
import confirmation.RegisterState
import excursions.ExcursionEvents
import excursions.ExcursionViewModel
import focus.FocusDirectionKey
import focus.FocusStateResult
import focus.FocusTransitions
import forms.BrandSelected
import forms.FieldInteractionReporter
import forms.PaymentMethodSelector
import forms.TypeSelected
import interop.FocusTargetNode
import interop.FocusTraversal
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.PaymentSheetLoader
import app.selmenix.ui.NavArgResolver
import node.LayoutNodeUtils
import paymentflow.CustomerSelection
import paymentflow.PaymentFlowViewModel
import paymentflow.SavedPaymentMethodMutator
import permissions.MapState
import permissions.PermissionRequester
import platform.OwnerView
import scrolling.ScrollState
import selection.PaymentHost
import sheet.SheetEvent
import sheet.SheetState
import checkout.ui.SheetViewModel
import shopoverview.ShopOverviewEvent
import shop.overview.ShopOverviewLoadJob
import shop.overview.ShopOverviewViewModel
import app.content.FormattedResource
import validation.MaxLengthError
import validation.MinLengthError

/**
 * Bound function reference whose target is chosen by [kind].
 */
class LogoutEvent(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Binds a PaymentHost to updateSelection with kind 11, so invoke forwards each
     * PaymentSelection, null included, to that host.
     */
    constructor(host: PaymentHost) : this(
        1,
        host,
        PaymentHost::class.java,
        "updateSelection",
        "updateSelection(Lcom/stripe/android/paymentsheet/model/PaymentSelection;)V",
        0,
        11,
    )

    /**
     * Fills the reflection metadata from kind through the companion lookups; only kinds 6, 7, 13,
     * 14, 15, 17, 22, 23 and 27 get their own owner, name and signature, and every other kind is
     * described as ScrollState.scrollBy.
     */
    constructor(receiver: Any?, kind: Int) : this(
        1,
        receiver,
        ownerOf(kind),
        nameOf(kind),
        signatureOf(kind),
        0,
        kind,
    )

    /**
     * Casts the receiver and the argument to the types the kind expects, so a mismatch throws
     * ClassCastException; side-effect branches return Unit and the rest return whatever the
     * forwarded call or built value is.
     */
    override fun invoke(other: Any?): Any? = when (kind) {
        0 -> {
            val cvc = other as String
            val linkStateHolder = receiver as LinkStateHolder
            linkStateHolder.state.update { linkState ->
                linkState.copy(
                    cvcState = linkState.cvcState.takeUnless {
                        // takeUnless drops the current state when the input fits the brand's max
                        // CVC length, so the elvis builds a new ExitSpacing; with a max of 4,
                        // "123" replaces the state while "12345" leaves it unchanged.
                        cvc.length <= it.brand.maxCvcLength
                    } ?: ExitSpacing(linkState.cvcState.brand, cvc)
                )
            }
        }

        1 -> {
            val throwable = other as Throwable
            val publisher = receiver as PaymentSheetLoader
            // Logs first and then hands the same throwable to the failure handler, so the failure
            // is recorded before the handler runs.
            publisher.logger.error("Failure loading PaymentSheetState", throwable)
            publisher.failureHandler.onFailure(throwable)
            Unit
        }

        // The numeric argument is converted to Float, so Int or Double deltas both work, and the
        // branch returns scrollBy's result.
        2, 3 -> {
            (receiver as ScrollState).scrollBy((other as Number).toFloat())
        }

        4 -> {
            val type = other as String
            (receiver as PaymentFlowViewModel).resolve(type)
        }

        5 -> {
            val type = other as String
            (receiver as PaymentFlowViewModel).resolveAlternative(type)
        }

        6, 15 -> {
            val input = other as String
            (receiver as FieldInteractionReporter).reportFieldInteraction(input)
        }

        7, 13 -> {
            val id = other as String
            (receiver as PaymentMethodSelector).onSelectPaymentMethod(id)
        }

        8 -> {
            (receiver as SavedPaymentMethodMutator).select(other as CustomerSelection)
            Unit
        }

        // Wraps the chosen type id with the selector's current data, filtering flag and
        // interaction callbacks in a TypeSelected event before reporting it.
        9 -> {
            val id = other as String
            val selector = receiver as PaymentMethodSelector
            selector.reportEvent(
                TypeSelected(
                    id,
                    selector.selectorData,
                    selector.performedFiltering,
                    selector.fieldInteractionCallbacks,
                ),
            )
            Unit
        }

        // Works like kind 9 but reports a BrandSelected event, passing the fixed value 2 as its
        // final argument.
        10 -> {
            val brand = other as CardBrand
            val selector = receiver as PaymentMethodSelector
            selector.reportEvent(
                BrandSelected(
                    brand,
                    selector.selectorData,
                    selector.performedFiltering,
                    selector.fieldInteractionCallbacks,
                    2,
                ),
            )
            Unit
        }

        // The cast to PaymentSelection? lets a null selection through to updateSelection.
        11, 12 -> {
            (receiver as PaymentHost).updateSelection(other as PaymentSelection?)
        }

        14 -> {
            val id = other as String
            (receiver as PaymentMethodSelector).onPaymentMethodFormShown(id)
        }

        16 -> {
            val update = other as CardStateEvent
            val observer = receiver as CardStateObserver
            // An awaiting update removes the saved AwaitingConfirmationResult entry before
            // RegisterState is launched on the observer scope, so the key is already gone when the
            // coroutine starts.
            if (update is AwaitingConfirmation) {
                observer.savedState.remove("AwaitingConfirmationResult")
                observer.scope.launch(block = RegisterState(update, observer, null))
            } else {
                // Every other update is mapped to its finished counterpart carrying the same
                // fields, and an unlisted subtype throws NoWhenBranchMatchedException.
                val newState: ConfirmationOutcome = when (update) {
                    is ConfirmationResult -> ConfirmationDone(update.intent, update.confirmationType)
                    is FailureResult -> FailureDone(update.cause, update.message, update.errorType)
                    is CancelledResult -> CancelledDone(update.action)
                    else -> throw NoWhenBranchMatchedException()
                }
                observer.emitResult(newState)
            }
            Unit
        }

        17 -> {
            (receiver as ExcursionViewModel).onTriggerEvent(other as ExcursionEvents)
        }

        18 -> {
            val state = other as MapState
            val requester = receiver as PermissionRequester
            // With no permission groups nothing happens; otherwise onGranted runs only if every
            // permission in every group gets result 0 from checkSelfPermission, and a request is
            // launched in any other case.
            if (state.groups.isNotEmpty()) {
                val hasAll = state.groups.all { group ->
                    group.permissions.all { permission ->
                        PermissionChecker.checkSelfPermission(requester.activity, permission) == 0
                    }
                }
                if (hasAll) state.onGranted() else if (requester.isRationaleNeeded(state)) requester.launchRequest(state) else requester.launchRequest(state)
            }
            Unit
        }

        19 -> {
            val event = other as ShopOverviewEvent
            val viewModel = receiver as ShopOverviewViewModel
            when (event) {
                // Only Load is handled, by starting ShopOverviewLoadJob in the view model scope;
                // any other event throws NoWhenBranchMatchedException.
                ShopOverviewEvent.Load -> viewModel.viewModelScope.launch(block = ShopOverviewLoadJob(viewModel, null))
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        20 -> {
            (receiver as SheetViewModel).onEvent(other as SheetEvent)
            Unit
        }

        21 -> {
            val id = other as String?
            val viewModel = receiver as SheetViewModel
            // A null id skips the lookup, and missing metadata or a missing entry also leaves
            // entry null, in which case the branch returns the NavArgResolver fallback instead of
            // a label.
            val entry = id?.let { (viewModel.uiState.value as SheetState).metadata?.lookup(it) }
            entry?.label ?: NavArgResolver.of("")
        }

        22 -> {
            (receiver as BuyCardViewModel).onTriggerEvent(other as BuyCardScreenEvents)
        }

        23 -> {
            (receiver as BuyGiftViewModel).onTriggerEvent(other as BuyGiftScreenEvents)
        }

        // Builds a formatted string resource with the error's maxLength as its argument, leaving
        // the text to be resolved later.
        24 -> FormattedResource(
            R.string.general_error_label_max_length,
            (other as MaxLengthError).maxLength,
        )

        25 -> {
            // When focus enters the embedded view, an already focused view lets default traversal
            // proceed; otherwise the view is asked to take focus in the mapped direction from the
            // focused rectangle, and Cancel is returned if it refuses.
            val direction = (other as FocusDirectionKey).value
            val node = receiver as FocusTargetNode
            val embeddedView = FocusTraversal.viewOf(node)
            if (embeddedView.isFocused || embeddedView.hasFocus()) {
                FocusStateResult.Default
            } else {
                // The node's owner serves twice, as OwnerView for its focus owner and as the host
                // View for the focused rectangle.
                val owner = (LayoutNodeUtils.requireOwner(node) as OwnerView).focusOwner
                val hostView = LayoutNodeUtils.requireOwner(node) as View
                val canFocus =
                    FocusTransitions.requestFocus(
                        embeddedView,
                        FocusTransitions.toAndroidDirection(direction),
                        FocusTraversal.focusedRect(owner, hostView, embeddedView),
                    )
                if (canFocus) FocusStateResult.Default else FocusStateResult.Cancel
            }
        }

        26 -> {
            val direction = (other as FocusDirectionKey).value
            val node = receiver as FocusTargetNode
            val embeddedView = FocusTraversal.viewOf(node)
            // When focus leaves and nothing inside the embedded view holds focus, there is nothing
            // to move, so the default result is returned.
            if (!embeddedView.hasFocus()) {
                FocusStateResult.Default
            } else {
                val owner = (LayoutNodeUtils.requireOwner(node) as OwnerView).focusOwner
                val hostView = LayoutNodeUtils.requireOwner(node) as View
                // A plain View has no children to move through, so focus returns straight to the
                // host view, and a refusal throws.
                if (embeddedView !is ViewGroup) {
                    if (hostView.requestFocus()) FocusStateResult.Default
                    else throw IllegalStateException("host view did not take focus")
                } else {
                    val rect = FocusTraversal.focusedRect(owner, hostView, embeddedView)
                    // 130 is View.FOCUS_DOWN, used when the direction has no Android equivalent
                    val androidDirection = FocusTransitions.toAndroidDirection(direction) ?: 130
                    val focusFinder = FocusFinder.getInstance()
                    val focusedChild = node.focusedChild
                    // Searches the whole host view group from the focused child when there is one,
                    // and from the focused rectangle otherwise.
                    val nextFocus = if (focusedChild != null) {
                        focusFinder.findNextFocus(hostView as ViewGroup, focusedChild, androidDirection)
                    } else {
                        focusFinder.findNextFocusFromRect(hostView as ViewGroup, rect, androidDirection)
                    }
                    // A candidate still inside the embedded view takes focus and Cancel stops the
                    // outer traversal; otherwise the host view takes focus so traversal continues
                    // outside it.
                    if (nextFocus != null && FocusTraversal.containsDescendant(embeddedView, nextFocus)) {
                        nextFocus.requestFocus(androidDirection, rect)
                        FocusStateResult.Cancel
                    } else if (hostView.requestFocus()) {
                        FocusStateResult.Default
                    } else {
                        throw IllegalStateException("host view did not take focus")
                    }
                }
            }
        }

        27 -> {
            (receiver as ShopCheckoutViewModel).onTriggerEvent(other as ShopCheckoutScreenEvents)
        }

        28 -> {
            val error = other as MaxLengthError
            // Delegates to the view model's static helper, passing the receiver explicitly.
            ShopCheckoutViewModel.toMaxLengthMessage(receiver as ShopCheckoutViewModel, error)
        }

        else -> {
            // The else branch catches kind 29 and every unlisted value, so any such kind expects a
            // MinLengthError argument.
            val error = other as MinLengthError
            ShopCheckoutViewModel.toMinLengthMessage(receiver as ShopCheckoutViewModel, error)
        }
    }

    private companion object {
        /**
         * Unlisted kinds fall to ScrollState, matching the default scrollBy name and signature
         * below.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            6, 15 -> FieldInteractionReporter::class.java
            7, 13, 14 -> PaymentMethodSelector::class.java
            17 -> ExcursionViewModel::class.java
            22 -> BuyCardViewModel::class.java
            23 -> BuyGiftViewModel::class.java
            27 -> ShopCheckoutViewModel::class.java
            else -> ScrollState::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            6, 15 -> "reportFieldInteraction"
            7, 13 -> "onSelectPaymentMethod"
            14 -> "onPaymentMethodFormShown"
            17, 22, 23, 27 -> "onTriggerEvent"
            else -> "scrollBy"
        }

        /**
         * Signatures use JVM descriptor form, and the four onTriggerEvent kinds differ only in the
         * event type they name.
         */
        fun signatureOf(kind: Int): String = when (kind) {
            6, 15 -> "reportFieldInteraction(Ljava/lang/String;)V"
            7, 13 -> "onSelectPaymentMethod(Ljava/lang/String;)V"
            14 -> "onPaymentMethodFormShown(Ljava/lang/String;)V"
            17 -> "onTriggerEvent(Lcom/norvilio/excursions/ui/excursion_destinations/ui/ExcursionEvents;)V"
            22 -> "onTriggerEvent(Lcom/norvilio/shop/ui/screens/buycard/ui/BuyCardScreenEvents;)V"
            23 -> "onTriggerEvent(Lcom/norvilio/shop/ui/screens/buygift/ui/BuyGiftScreenEvents;)V"
            27 -> "onTriggerEvent(Lcom/norvilio/shop/ui/screens/checkout/ui/ShopCheckoutScreenEvents;)V"
            else -> "scrollBy(F)F"
        }
    }
}
