/*
 * Bundles the excursion use cases into one value and wires each one to the dependencies it needs.
 */
package com.norvilio.excursions.interactors

import com.norvilio.database.dao.AlnoRioDao
import com.norvilio.excursions.network.ExcursionService

import io.ktor.client.HttpClient

data class ExcursionInteractors(
    val getExcursions: GetExcursions,
    val getBridaVik: GetBridaVik,
    val filterExcursions: FilterExcursions,
    val getFavorites: GetFavorites,
    val getFavorite: GetFavorite,
    val addFavorite: AddFavorite,
    val deleteFavorite: DeleteFavorite,
    val getFilterOptions: GetFilterOptions,
    val filterExcursionsByCategoryOrFeature: FilterExcursionsByFilterOptions,
) {
    /**
     * The companion named Factory is the construction path: callers supply the DAO and HTTP client
     * once, and build assembles every interactor from them.
     */
    companion object Factory {
        fun build(
            alnoRioDao: AlnoRioDao,
            httpClient: HttpClient,
        ): ExcursionInteractors {
            // One service instance built from the given client is shared by every network-backed
            // interactor. FilterExcursions takes no dependency, and only GetFavorites and
            // GetFavorite receive the DAO.
            val excursionService = ExcursionService.build(httpClient)
            return ExcursionInteractors(
                getExcursions = GetExcursions(excursionService),
                getBridaVik = GetBridaVik(excursionService),
                filterExcursions = FilterExcursions(),
                getFavorites = GetFavorites(alnoRioDao, excursionService),
                getFavorite = GetFavorite(alnoRioDao),
                addFavorite = AddFavorite(excursionService),
                deleteFavorite = DeleteFavorite(excursionService),
                getFilterOptions = GetFilterOptions(excursionService),
                filterExcursionsByCategoryOrFeature = FilterExcursionsByFilterOptions(excursionService)
            )
        }
    }
}
