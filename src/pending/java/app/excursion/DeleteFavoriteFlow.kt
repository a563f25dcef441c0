/*
 * Removes one favorite by id through the wrapped service and streams its progress to a flow
 * collector. Each call emits a loading state first, then either a data result or a dialog message,
 * and the finally block emits an idle state after success or after either caught failure.
 */
package app.excursion

import app.content.DataState
import app.content.DialogMessage
import app.content.LoadingState
import kotlinx.coroutines.flow.FlowCollector
import java.nio.channels.UnresolvedAddressException

class DeleteFavoriteFlow(
    val deleteFavorite: DeleteFavorite,
    private val favoriteId: Int
) {
    suspend operator fun invoke(collector: FlowCollector<DataState<String>>) {
        try {
            collector.emit(LoadingState(LoadingState.Show))
            deleteFavorite.service.removeFavorite(favoriteId)
            // Success carries no payload, so the String data is null.
            collector.emit(DataState.Data(null))
        } catch (e: UnresolvedAddressException) {
            // An unresolved host is reported as being offline.
            e.printStackTrace()
            collector.emit(
                DataState.Response(
                    DialogMessage(
                        title = "Connection Error",
                        description = "You cannot remove favorites when offline. Please reconnect."
                    )
                )
            )
        } catch (e: Exception) {
            // Any other failure shows the exception's message, or a fixed fallback when the
            // message is null.
            e.printStackTrace()
            collector.emit(
                DataState.Response(
                    DialogMessage(
                        title = "Error",
                        description = e.message ?: "NotConnected Error"
                    )
                )
            )
        } finally{
            collector.emit(LoadingState(LoadingState.Idle))
        }
    }
}
