/*
 * Routes a single-argument call to one of many view models, controllers and stores, so one
 * function type can stand in for many different member calls. The constructor fixes the receiver
 * and a numeric id, and each call to invoke casts the receiver and the argument to the types that
 * id expects before forwarding. Some branches return whatever the callee returns, while the rest
 * run side effects and return Unit. A receiver or argument of the wrong type makes a cast fail
 * with ClassCastException, so each id must be paired with a matching receiver where the instance
 * is built.
 */
package app.cardmodel

import actions.ActionEvent
import addcard.AddCardEvents
import app.addcard.AddCardViewModel
import telneno.TelneNoScreenEvents
import telneno.TelneNoViewModel
import androidx.lifecycle.viewModelScope
import bookdetail.BookDetailViewModel
import bookdetail.ConfirmationResultTask
import bookdetail.PaymentResultTask
import cardwidget.UiEvent
import app.checkout2.FieldUpdater
import codeentry.CodeEntered
import com.peldelio.form.validation.errors.MaxLengthError
import com.peldelio.form.validation.errors.MinLengthError
import confirmation.ConfirmationResult
import customer.Customer
import customer.Mutator
import domain.LoginEvent
import app.card.ui2.CardViewModel
import editcarddata.EditCardDataScreenEvents
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.AuthViewModel
import login.LoginEvents
import app.login.LoginViewModel
import otp.OtpEvents
import payment.PaymentResult
import prelogin.PreLoginEvents
import app.auth.event.ViewModelContract
import app.register.RegisterVerifyViewModel
import toolbar.TopBarConfig
import topbar.TopBarController
import voucher.CodeState
import app.voucher.FormStateStore

/**
 * Bound function reference on [receiver]; [dispatchId] selects which member is invoked.
 */
class EventDispatchFunction(
    private val receiver: Any,
    val dispatchId: Int
) : Function1<Any?, Any?> {
    /**
     * p0 is the only input and its required type depends on dispatchId; only branches that cast to
     * a nullable type accept null.
     */
    override fun invoke(p0: Any?): Any? {
        // Ids 0 to 28 each have a branch, and any other value, such as 29 or a negative number,
        // falls through to the else branch.
        when (dispatchId) {
            // Ids 0 to 11 all target ShopCheckoutViewModel: ids 0, 2, 5, 7, 9 and 11 turn a
            // MinLengthError into a message, and ids 1, 3, 4, 6, 8 and 10 do the same for a
            // MaxLengthError.
            0 -> {
                val shopCheckoutViewModel = receiver as ShopCheckoutViewModel
                val minLengthError = p0 as MinLengthError
                return shopCheckoutViewModel.toMinLengthMessage(minLengthError)
            }
            1 -> {
                val shopCheckoutViewModel = receiver as ShopCheckoutViewModel
                val maxLengthError = p0 as MaxLengthError
                return shopCheckoutViewModel.toMaxLengthMessage(maxLengthError)
            }
            2 -> {
                val shopCheckoutViewModel = receiver as ShopCheckoutViewModel
                val minLengthError = p0 as MinLengthError
                return shopCheckoutViewModel.toMinLengthMessage(minLengthError)
            }
            3 -> {
                val shopCheckoutViewModel = receiver as ShopCheckoutViewModel
                val maxLengthError = p0 as MaxLengthError
                return shopCheckoutViewModel.toMaxLengthMessage(maxLengthError)
            }
            4 -> {
                val shopCheckoutViewModel = receiver as ShopCheckoutViewModel
                val maxLengthError = p0 as MaxLengthError
                return shopCheckoutViewModel.toMaxLengthMessage(maxLengthError)
            }
            5 -> {
                val shopCheckoutViewModel = receiver as ShopCheckoutViewModel
                val minLengthError = p0 as MinLengthError
                return shopCheckoutViewModel.toMinLengthMessage(minLengthError)
            }
            6 -> {
                val shopCheckoutViewModel = receiver as ShopCheckoutViewModel
                val maxLengthError = p0 as MaxLengthError
                return shopCheckoutViewModel.toMaxLengthMessage(maxLengthError)
            }
            7 -> {
                val shopCheckoutViewModel = receiver as ShopCheckoutViewModel
                val minLengthError = p0 as MinLengthError
                return shopCheckoutViewModel.toMinLengthMessage(minLengthError)
            }
            8 -> {
                val shopCheckoutViewModel = receiver as ShopCheckoutViewModel
                val maxLengthError = p0 as MaxLengthError
                return shopCheckoutViewModel.toMaxLengthMessage(maxLengthError)
            }
            9 -> {
                val shopCheckoutViewModel = receiver as ShopCheckoutViewModel
                val minLengthError = p0 as MinLengthError
                return shopCheckoutViewModel.toMinLengthMessage(minLengthError)
            }
            10 -> {
                val shopCheckoutViewModel = receiver as ShopCheckoutViewModel
                val maxLengthError = p0 as MaxLengthError
                return shopCheckoutViewModel.toMaxLengthMessage(maxLengthError)
            }
            11 -> {
                val shopCheckoutViewModel = receiver as ShopCheckoutViewModel
                val minLengthError = p0 as MinLengthError
                return shopCheckoutViewModel.toMinLengthMessage(minLengthError)
            }
            // Id 28 is the max-length counterpart of the else branch, which handles min-length
            // errors on the same CardViewModel type.
            28 -> {
                val cardViewModel = receiver as CardViewModel
                val maxLengthError = p0 as MaxLengthError
                return cardViewModel.maxLengthError(maxLengthError)
            }
            19 -> {
                val authViewModel = receiver as AuthViewModel
                val loginEvent = p0 as LoginEvents
                return authViewModel.onTriggerEvent(loginEvent)
            }
            // Ids 13 and 18 behave the same and accept a null LoginEvent, passing it on unchanged.
            13 -> {
                val fieldUpdater = receiver as FieldUpdater
                val loginEvent = p0 as LoginEvent?
                fieldUpdater.dispatchLoginFormIntent(loginEvent)
                return Unit
            }
            18 -> {
                val fieldUpdater = receiver as FieldUpdater
                val loginEvent = p0 as LoginEvent?
                fieldUpdater.dispatchLoginFormIntent(loginEvent)
                return Unit
            }
            // Here the callee's result is dropped and Unit is returned, unlike the other
            // onTriggerEvent branches, which pass their result back.
            26 -> {
                val viewModelContract = receiver as ViewModelContract
                val loginIntent = p0 as PreLoginEvents
                viewModelContract.onTriggerEvent(loginIntent)
                return Unit
            }
            14 -> {
                val formStateStore = receiver as FormStateStore
                val uiEvent = p0 as UiEvent
                formStateStore.onUiEvent(uiEvent)
                return Unit
            }
            21 -> {
                val loginViewModel = receiver as LoginViewModel
                val otpEvent = p0 as OtpEvents
                return loginViewModel.onTriggerEvent(otpEvent)
            }
            20 -> {
                val addCardViewModel = receiver as AddCardViewModel
                val addCardEvent = p0 as AddCardEvents
                return addCardViewModel.onTriggerEvent(addCardEvent)
            }
            // A typed code is first dispatched as a CodeEntered intent, and then the state is
            // rebuilt with the new code. The store's current isLoading, showError and isSuccess
            // values are read after that dispatch, so anything the dispatch changes in them
            // carries into the new state.
            12 -> {
                val formStateStore = receiver as FormStateStore
                val code = p0 as String
                formStateStore.dispatch(CodeEntered(code))
                formStateStore.setState(
                    CodeState(code, formStateStore.isLoading, formStateStore.showError, formStateStore.isSuccess, 14)
                )
                return Unit
            }
            23 -> {
                val registerVerifyViewModel = receiver as RegisterVerifyViewModel
                val otpEvent = p0 as OtpEvents
                return registerVerifyViewModel.onTriggerEvent(otpEvent)
            }
            27 -> {
                val cardViewModel = receiver as CardViewModel
                val formEvent = p0 as EditCardDataScreenEvents
                return cardViewModel.onTriggerEvent(formEvent)
            }
            // Forwards the Customer to the mutator and returns Unit, dropping any result.
            17 -> {
                val mutator = receiver as Mutator
                val customer = p0 as Customer
                mutator.mutate(customer)
                return Unit
            }
            // Id 15 updates the top bar from a transform function rather than a plain value. The
            // returned config is stored on the controller before the visible state is changed, so
            // the next call to this branch receives it as its input.
            15 -> {
                val topBarController = receiver as TopBarController
                @Suppress("UNCHECKED_CAST")
                val callback = p0 as (TopBarConfig?) -> TopBarConfig?
                // The callback derives the new config from the current one; without a config the defaults are restored
                val config = callback(topBarController.config)
                topBarController.config = config
                val state = topBarController.state
                val navigationButton = topBarController.navigationButton
                // With a config, its click handler, title and navigation-icon flag are copied
                // across. For example, a config titled "Cart" with showNavigationIcon false gives
                // state.title "Cart" and hides the icon.
                if (config != null) {
                    navigationButton.onClick = config.onClick
                    state.update { it.copy(title = config.title, showNavigationIcon = config.showNavigationIcon) }
                } else {
                    // With a null config, the click handler is cleared and the title comes from
                    // the current route through titleFor. The icon is shown only when the back
                    // stack has a previous entry, so a root screen with an empty previous entry
                    // gets false.
                    navigationButton.onClick = null
                    // MutableStateFlow.update may run its lambda more than once under contention,
                    // so the back-stack lookup inside it is repeated on each retry.
                    state.update {
                        val showNavigationIcon = topBarController.backStack.previousEntry.value != null
                        it.copy(
                            title = TopBarController.titleFor(
                                topBarController.screenInfo.route,
                                topBarController.stringProvider
                            ),
                            showNavigationIcon = showNavigationIcon
                        )
                    }
                }
                return Unit
            }
            22 -> {
                val viewModel = receiver as TelneNoViewModel
                val cardAction = p0 as TelneNoScreenEvents
                return viewModel.onTriggerEvent(cardAction)
            }
            // Ids 25 and 24 first reset "key_has_launched" to false in the saved state,
            // synchronously. They then start the result handling as a coroutine in viewModelScope,
            // so invoke returns Unit before that task has run.
            25 -> {
                val bookDetailViewModel = receiver as BookDetailViewModel
                val result = p0 as PaymentResult
                bookDetailViewModel.savedStateHandle.set("key_has_launched", false)
                bookDetailViewModel.viewModelScope.launch(block = PaymentResultTask(result, bookDetailViewModel))
                return Unit
            }
            24 -> {
                val bookDetailViewModel = receiver as BookDetailViewModel
                val result = p0 as ConfirmationResult
                bookDetailViewModel.savedStateHandle.set("key_has_launched", false)
                bookDetailViewModel.viewModelScope.launch(block = ConfirmationResultTask(result, bookDetailViewModel))
                return Unit
            }
            // Replaces only the action field of the top-bar state, and a null ActionEvent clears
            // it.
            16 -> {
                val topBarController = receiver as TopBarController
                val actionEvent = p0 as ActionEvent?
                topBarController.state.update { it.copy(action = actionEvent) }
                return Unit
            }
            else -> {
                // Reached by every id without a branch of its own, so an unexpected id is treated
                // as a CardViewModel min-length error and fails the casts if the receiver or
                // argument types do not match.
                val cardViewModel = receiver as CardViewModel
                val minLengthError = p0 as MinLengthError
                return cardViewModel.minLengthError(minLengthError)
            }
        }
    }
}
