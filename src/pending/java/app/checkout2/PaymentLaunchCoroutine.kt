/*
 * Reacts to checkout events. The first InitializePayment builds a payment sheet configuration and
 * presents it through the controller's launcher. The other events report flags, mark completion or
 * launch a scroll-to-error job. Launch state lives in the shared launchedFlag and completedFlag
 * holders, which are read and written through their value property. A launch that throws
 * IllegalStateException becomes an OnPaymentSheetResult failure sent to the view model instead of
 * propagating.
 */
package app.checkout2

import android.app.ActivityOptions
import android.content.Context
import android.view.Window
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xe.C0_2
import xe.D0_2
import xe.E0_2
import xe.Z0_2
import xe.g1_2
import xe.k1_2
import xe.w0_2
import Y.b1_2
import F.F_2
import Y.d0_2

class PaymentLaunchCoroutine(
    private val paymentController: Z0_2,
    private val onResult: (Boolean, Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val launchedFlag: d0_2,
    private val completedFlag: d0_2,
    private val formData: b1_2,
    private val cartState: F_2
) {
    suspend operator fun invoke(event: CheckoutEventBase) {
        when (event) {
            is InitializePayment -> {
                // The flag is set before launching, so only the first InitializePayment that
                // reaches this instance presents the sheet; this class never clears it.
                if (!(launchedFlag.value as Boolean)) {
                    launchedFlag.value = true

                    val paymentIntent = event.paymentIntent
                    val configuration = E0_2(D0_2.Production, "AT", "EUR", null, null, C0_2.Pay)
                    val paymentSheetConfiguration = w0_2(
                        "Example Region Pass", null, configuration, null, Fc.a_2.b, null, false, false,
                        Fc.a_2.a, null, Fc.a_2.c, Fc.a_2.f, true, Fc.a_2.e, Fc.a_2.g, Fc.a_2.h, Fc.a_2.i,
                        Fc.a_2.j, Fc.a_2.d, false
                    )

                    // Present the payment sheet; a launch failure is reported as a failed result.
                    val mode = Qe.E_2(paymentIntent)
                    val launcher = paymentController.a
                    val window: Window? = launcher.b.window
                    // A null window leaves statusBarColor null, and that null is passed on in the
                    // launch arguments.
                    val statusBarColor = window?.statusBarColor
                    val launchArgs = g1_2(mode, paymentSheetConfiguration, launcher.f, statusBarColor, true)
                    val applicationContext: Context = launcher.d.applicationContext
                    val options = E6.c_2(
                        ActivityOptions.makeCustomAnimation(
                            applicationContext,
                            R.anim.stripe_transition_fade_in,
                            R.anim.stripe_transition_fade_out
                        ),
                        1
                    )
                    // Only IllegalStateException is caught; any other exception from the launch
                    // propagates out of invoke.
                    try {
                        launcher.a.a(launchArgs, options)
                    } catch (exception: IllegalStateException) {
                        // The message records the host lifecycle state, and paymentOngoing is
                        // cleared before the failure result reaches the view model.
                        val message = "The host activity is not in a valid state (" +
                            launcher.c.lifecycle.currentState + ")."
                        val failure = k1_2(IllegalStateException(message, exception))
                        val callback = launcher.e
                        callback.paymentOngoing.value = false
                        callback.viewModel.onEvent(OnPaymentSheetResult(failure))
                    }
                }
            }

            is BusinessFlagEvent -> onResult(event.firstFlag, event.secondFlag)

            is RefreshEvent -> {
                completedFlag.value = true
            }

            is ScrollToErrorEvent -> scope.launch { ScrollToErrorLambda(event, formData, cartState)() }
        }
    }
}
