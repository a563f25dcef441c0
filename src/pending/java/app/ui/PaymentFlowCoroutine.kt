/*
 * Hands the event sink to n4.a_2.s with an I_2 built from four host-bound lambdas, the fourth
 * being CardWidgetLambda's drag-move case 0.
 */
package app.ui

import B.I_2
import B.K_2
import D0.N_2

class PaymentFlowCoroutine(
    val host: ViewState,
) {
    suspend fun run(eventSink: N_2) {
        K_2.a
        n4.a_2.s(
            eventSink,
            I_2(
                DispatchLambda(host, 0),
                DragEndLambda(host, 0),
                DragEndLambda(host, 1),
                CardWidgetLambda(host, 0),
                null,
            )
        )
    }
}
