/*
 * Loads the user's favorite excursions as a flow that emits a loading state, then the result, then
 * idle. When the network state is Connected, it fetches favorites from the service, calls the
 * DAO's favorite-flag reset, and writes each returned excursion with its categories and features
 * into the local database. The list it emits is always read back from the database, so without a
 * connection it still returns what is stored. Any other exception becomes a Response carrying the
 * exception message.
 */
package com.norvilio.excursions.interactors

import com.norvilio.core.DataState
import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import com.norvilio.database.dao.AlnoRioDao
import com.norvilio.database.entities.relations.ExcursionCategoryCrossRef
import com.norvilio.database.entities.relations.ExcursionFeatureCrossRef
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.domain.ExcursionCategory
import com.norvilio.excursions.domain.ExcursionFeature
import com.norvilio.excursions.network.ExcursionService
import com.norvilio.excursions.network.mapping.toExcursionCategoryEntityList
import com.norvilio.excursions.network.mapping.toExcursionEntity
import com.norvilio.excursions.network.mapping.toExcursionFeatureEntityList
import com.norvilio.excursions.network.mapping.toExcursionList
import com.norvilio.excursions.network.mapping.toFullExcursionList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class GetFavorites(
    private val dao:AlnoRioDao,
    private val service: ExcursionService
){

    fun execute(
        networkState: NetworkState
    ): Flow<DataState<List<Excursion>>> = flow{
        emit(DataState.Loading(ProgressBarState.Loading))

        val result: DataState<List<Excursion>> = try {
            Timber.d("Is network available? $networkState")
            if (networkState == NetworkState.Connected) {
                val excs = try {
                    val stuff = service.getFavorites()
                    // Runs only after getFavorites returns, so a failed request leaves the stored
                    // flags untouched.
                    resetFavoriteFlag()
                    stuff.toExcursionList()

                }catch(e: java.lang.Exception) {
                    e.printStackTrace()
                    // A failed fetch yields an empty list, so nothing is inserted and the stored
                    // favorites are still read below.
                    emptyList()
                }
                excs.forEach { excursion ->
                    insertExcursion(excursion)
                    insertCategories(excursion.categories, excursion.id)
                    insertFeatures(excursion.features, excursion.id)
                }
            }
            // Reached on both the connected and offline paths, so the database is the only source
            // of the emitted list.
            val stuff = dao.getFavorites()
            val excs = stuff.toFullExcursionList()
            DataState.Data(excs)

        }catch (e: Exception){
            // Cancellation is rethrown so a cancelled collector stops the flow instead of
            // receiving an error Response.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState.Response(
                uiComponent = UIComponent
                    .None(message = e.message ?: "NotConnected Error")
            )
        }
        emit(result)
        // Emitted after the result on both the success and the error path.
        emit(DataState.Loading(ProgressBarState.Idle))
    }
    /**
     * "12" gives 12, while "abc" gives null, and callers then skip the cross-reference for that
     * id.
     */
    private fun convertIdStringToInt(id: String):Int?{
        return try {
            id.toInt()
        }catch (e: NumberFormatException){
            null
        }
    }

    /**
     * All feature entities are inserted, but an excursion-feature link is written only for ids
     * that parse as Int.
     */
    private suspend fun insertFeatures(features: List<ExcursionFeature>, excursionId: Int) {
        dao.insertExcursionFeatures(features.toExcursionFeatureEntityList())
        features.forEach{feature ->
            convertIdStringToInt(feature.id)?.let{ featId ->
                dao.insertExcursionFeatureCrossRef(
                    ExcursionFeatureCrossRef(
                        excursionId,
                        featId
                    )
                )
            }
        }
    }

    /**
     * Same rule as for features: categories whose ids do not parse as Int are stored but not
     * linked.
     */
    private suspend fun insertCategories(categories: List<ExcursionCategory>, excursionId: Int) {
        dao.insertExcursionCategories(categories.toExcursionCategoryEntityList())
        categories.forEach{category ->
            convertIdStringToInt(category.id)?.let{ catId ->
                dao.insertExcursionCategoryCrossRef(
                    ExcursionCategoryCrossRef(
                        excursionId,
                        catId
                    )
                )
            }
        }
    }

    private suspend fun insertExcursion(
        excursion: Excursion
    ){
        dao.insertExcursion(excursion.toExcursionEntity())
    }

    private suspend fun resetFavoriteFlag(
    ){
        dao.setIsFavoriteToFalse()
    }
}
