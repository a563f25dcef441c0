/*
 * Loads additional products in a cold flow: after a loading marker, it forwards every value
 * emitted by an AdditionalProductsCollector built on the holder's loader. An exception raised
 * while forwarding becomes a dialog message with an error title, and an idle marker closes the
 * flow after either outcome.
 */
package app.alnorio.flow

import app.content.DialogMessage
import app.content.LoadingState
import app.content.LoadingState2
import app.content.Idle
import app.content.ResponseState
import app.dispatch.AdditionalProductsCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ProductListFlow(
    private val holder: ProductRepositoryHolder
) {

    fun build(): Flow<Any> = flow {
        try {
            try {
                emit(LoadingState2(LoadingState.Loading))

                emitAll(
                    AdditionalProductsCollector(
                        loader = holder.productRepository
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()

                // When the exception has no message, the dialog text falls back to a fixed
                // placeholder string.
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
            emit(LoadingState2(Idle))
        }
    }
}
