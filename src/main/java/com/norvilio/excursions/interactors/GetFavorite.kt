/*
 * Reads one excursion by id from the local database as a flow: loading, then a single result
 * state, then idle. Unlike GetExcursions, an error replaces the data state rather than coming
 * before an empty one.
 */
package com.norvilio.excursions.interactors

import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import com.norvilio.database.dao.AlnoRioDao
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.network.mapping.toExcursion
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetFavorite(
    private val dao: AlnoRioDao
) {
    fun execute(id: Int): Flow<DataState<Excursion>> = flow {
        emit(DataState.Loading(ProgressBarState.Loading))
        val result: DataState<Excursion> = try {
            // A missing row gives null, so Data carries null rather than becoming an error.
            val cacheData = dao.getExcursion(id)?.toExcursion()
            DataState.Data(cacheData)
        }catch (e:Exception){
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState.Response(
                uiComponent = UIComponent.Dialog("Error", e.message ?: "NotConnected Error")
            )
        }
        emit(result)
        emit(DataState.Loading(ProgressBarState.Idle))
    }
}
