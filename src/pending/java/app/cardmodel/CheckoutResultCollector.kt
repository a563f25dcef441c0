/*
 * Handles each ResultState from the checkout request flow by logging it and then writing it into
 * the view model's shared state. An error releases submitMutex and sets errorMessage, loading
 * forwards its progress bar state, and data tracks a payment-info analytics event, stores the
 * payment intent and emits InitializePayment. Any other result type is only logged.
 */
package app.cardmodel

import app.analytics.AddPaymentInfoEvent
import app.checkout2.InitializePayment
import app.content.DataResult
import app.content.DescriptionText
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.ResultState
import api.model.ApiErrorException
import app.items.Cart
import app.logger.Logger2
import shop.network.dto.InitCheckoutResponse
import com.brainbehind.AlnoRio.R
import xe.B0_2
import xe.z0_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CheckoutResultCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<ResultState<InitCheckoutResponse>> {

    override suspend fun emit(value: ResultState<InitCheckoutResponse>) {
        val result: ResultState<InitCheckoutResponse> = value

        Logger2.instance.log(result.toString())

        when (result) {
            is ErrorResult -> {
                viewModel.submitMutex.unlock()

                val exception = result.exception
                // Only an ApiErrorException carries its own error description; any other exception
                // type falls back to the generic error string resource.
                val responseDescription = if (exception is ApiErrorException) {
                    exception.error.description
                } else {
                    DescriptionText(R.string.general_error_label_description)
                }

                viewModel.errorMessage.update {
                    responseDescription
                }
            }

            is LoadingResult -> viewModel.progressBarState.update { result.progressBarState }
            is DataResult<InitCheckoutResponse> -> {
                // The pair is split into the event's value (first) and items (second); the cast
                // throws if the cart store holds anything but a Cart.
                val cartSummary: Pair<Double, List<String>> =
                    (viewModel.cartRepository.state.value as Cart).bundlesAndTotal()
                val total = cartSummary.first
                val items = cartSummary.second
                viewModel.trackEvent(
                    event = AddPaymentInfoEvent(
                        value = total,
                        items = items
                    )
                )

                val data = result.data

                // submitState is set before InitializePayment is emitted, so anything reading it
                // on that event already sees true paired with the same payment intent.
                viewModel.submitState.update {
                    true to data.paymentIntent
                }

                viewModel.events.emit(
                    InitializePayment(
                        paymentIntent = data.paymentIntent,
                        params = B0_2(
                            data.customer,
                            "",
                            z0_2("")
                        )
                    )
                )
            }
        }
    }
}
