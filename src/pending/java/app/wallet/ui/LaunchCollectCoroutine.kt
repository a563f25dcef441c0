/*
 * Runs a one-step suspending call on a SheetController as a coroutine body that a scope can
 * launch. A state machine drives it: invoke creates a fresh copy per launch and starts it, the
 * first step calls close on the controller, and a resumption finishes the second step and returns
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wallet.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import sheet.SheetController

class LaunchCollectCoroutine(
    @JvmField val viewModel: SheetController,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    /**
     * Each launch gets a new instance bound to the given completion, so the label state is never
     * shared between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return LaunchCollectCoroutine(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CoroutineScope, completion as Continuation<*>) as LaunchCollectCoroutine).invokeSuspend(Unit)
    }

    /**
     * Label 0 is the first entry and label 1 the resumption after a suspension; any other label
     * throws, since the machine has only these two steps.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val intrinsics = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // The label moves to 1 before the suspending call, so a later resume enters the
                // finishing branch instead of calling close again.
                label = 1
                val collectResult = this.viewModel.close(this)
                // When close suspends, the marker is returned and the coroutine resumes later at
                // label 1; otherwise it falls through and returns Unit at once.
                if (collectResult === intrinsics) {
                    return intrinsics
                }
            }
            1 -> {
                // On resume, a failed result rethrows its exception here instead of completing
                // normally.
                result.throwOnFailure()
            }
            else -> {
                val exception = IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                throw exception
            }
        }
        return Unit
    }
}
