/*
 * The invoke operator is an extension on FlowCollector<Any>, so it can only run with a collector
 * in scope, such as inside a flow builder. Its emissions come in a fixed order: a show state, then
 * either a DataState or a ResponseState, then a hide state.
 */
package app.auth.session

import app.account.SetPasswordRequestBody
import app.content.DialogMessage
import app.content.DataState
import app.content.LoadingState
import app.content.LoadingState2
import app.content.ResponseState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Set-password flow: shows loading, sends the request and emits either the
 * response or an error dialog, hiding the loading state in every case.
 */
class LoginFlow(
        private val interactor: SetPasswordInteractor,
        val email: String,
        val password: String,
    ) {
        suspend operator fun FlowCollector<Any>.invoke() {
            try {
                // The inner catch handles failures of the request. The outer finally also covers
                // an exception thrown while emitting the error dialog, so a hide is still
                // attempted in that case.
                try {
                    emit(LoadingState2(LoadingState.show))
                    emit(
                        DataState(
                            interactor.service.verifyForgotPassword(
                                SetPasswordRequestBody(email, password)
                            )
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the exception has no message, the dialog falls back to a fixed text.
                    emit(
                        ResponseState(
                            DialogMessage(
                                title = "Error",
                                message = e.message ?: "NotConnected Error"
                            )
                        )
                    )
                }
            } finally {
                // This runs after both success and error, so a hide follows the show on both
                // paths.
                emit(LoadingState2(LoadingState.hide))
            }
        }

    }
