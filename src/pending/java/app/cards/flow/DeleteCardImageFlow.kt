/*
 * Deletes a card as a cold flow that runs only when collected. It queries the local database, asks
 * the API to delete the card, then removes its cached JPEG. Along the way it emits Loading, then
 * Data or Error, then Idle.
 */
package app.cards.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import app.database.internal.ExcursionCardQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import dbutil.CardContainer
import java.io.File

fun CardRepository2.deleteCardImage(cardId: Int): Flow<ResultState> = flow {

    try {

        emit(LoadingResult(LoadingState))

        // Failures of the deletion itself are reported here; the outer catch handles failing emits
        try {

            CardContainer.query(ExcursionCardQuery(cardId, 2), dao.database, refresh = false, trackProgress = true)

            service.deleteCard(cardId)

            // For card 42 this gives "42.jpg", which must match the cached name under cardImages.
            val fileName = "%s.jpg".format(cardId.toString())

            val folder = File(context.filesDir.absolutePath, "cardImages")

            // delete() returns false instead of throwing when the file is absent, so a missing
            // image still counts as success.
            File(folder, fileName).delete()

            emit(DataResult(Unit))

        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        }

    } catch (e: Exception) {
        e.printStackTrace()
        emit(ErrorResult(e))
    } finally {

        // Reached after success and after caught errors, so collectors end back at Idle.
        emit(LoadingResult(Idle))
    }

}
