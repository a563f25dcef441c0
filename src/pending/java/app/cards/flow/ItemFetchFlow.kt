/*
 * Runs one card-invite request for an item in a cold flow. It emits a loading state, then either
 * data or the caught error, then Idle from finally.
 */
package app.cards.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import kotlinx.coroutines.flow.flow

class ItemFetchFlow(private val loader: ItemLoader, private val itemId:Long , private val name:String) {
    fun load() = flow {
       try {
           emit(LoadingResult(LoadingState))
        loader.service.createCardInvite(itemId , name)
        // Success always carries Unit, because the call's return value is dropped.
        val data = Unit
           emit(DataResult(data))
           } catch (e: Exception) {
               e.printStackTrace()
           emit(ErrorResult(e))
           } finally {
           emit(LoadingResult(Idle))
           }
    }
}
