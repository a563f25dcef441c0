/*
 * Wraps one product check in a cold flow: after a loading marker, it sends a request built from
 * the query, category and filters through the holder's service, converts the reply to a card entry
 * and emits it. Exceptions become an error result, and an idle marker follows either outcome.
 */
package app.alnorio.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.shared.SharedHelpers
import shop.network.dto.CheckProductRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchPageFlow(
    private val holder: PageServiceHolder,
    private val query: String,
    private val category: String,
    private val filters: ArrayList<String>
) {

    fun build(): Flow<Any> = flow {
        try {
            try {
                emit(LoadingResult(LoadingState.Loading))

                val body = CheckProductRequestBody(query, category, filters)

                val data = holder.service.checkProduct(body)
                val item = SharedHelpers.toCardEntry(data)

                emit(DataResult(item))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ErrorResult(e))
            }

        } finally {
            emit(LoadingResult(Idle))
        }
    }
}
