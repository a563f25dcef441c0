/*
 * Streams cards to a collector in stages: a loading state, cards with cached images, the same
 * cards after images are saved and pruned, then remote cards once stored. Each stage attaches
 * bitmaps from the newest image set.
 */
package app.cards.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import app.logger.Logger2
import kotlinx.coroutines.flow.FlowCollector

internal class PageFlowEmitter(
    private val repository: CardSyncRepository,
) {

    suspend fun FlowCollector<ResultState>.emitPages() {

        try {
            emit(LoadingResult(LoadingState))

            val cachedImageIds =
                repository.listCachedImageIds()

            val mergedPages =
                repository.loadSortedCards()

            emit(
                DataResult(
                    repository.attachBitmaps(
                        mergedPages,
                        cachedImageIds
                    )
                )
            )

            // Idle is emitted only when local cards exist, so with nothing local the loading state
            // stays until the remote step ends.
            if (mergedPages.isNotEmpty()) {
                emit(LoadingResult(Idle))
            }

            val savedPages =
                repository.saveImagesAndPrune()

            emit(
                DataResult(
                    repository.attachBitmaps(
                        mergedPages,
                        savedPages
                    )
                )
            )

            if (mergedPages.isNotEmpty()) {
                emit(LoadingResult(Idle))
            }

            // Failures of the remote step are reported without a stack trace
            try {
                val remotePages =
                    repository.fetchRemoteIds()

                // Remote cards are saved before being emitted, so if saving throws, the local
                // cards remain the last data emitted.
                repository.saveEntities(remotePages)

                emit(
                    DataResult(
                        repository.attachBitmaps(
                            remotePages,
                            savedPages
                        )
                    )
                )
            } catch (e: Exception) {
                emit(ErrorResult(e))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        } finally {
            Logger2.log()
            // Runs after success and failure alike, so the stream always ends in Idle.
            emit(LoadingResult(Idle))
        }
    }
}
