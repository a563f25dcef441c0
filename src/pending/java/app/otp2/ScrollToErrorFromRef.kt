/*
 * Emits ScrollToError for the ErrorField held in a Ref; any other element type fails the cast.
 */
package app.otp2

import kotlin.jvm.internal.Ref

suspend fun scrollToErrorFromRef(viewModel: AuthScreenViewModelImpl, errorFieldRef: Ref.ObjectRef<*>) {
    viewModel.events.emit(ScrollToError(errorFieldRef.element as ErrorField))
}
