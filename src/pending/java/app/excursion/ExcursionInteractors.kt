/*
 * Bundles the excursion and favorite use cases into one value that callers receive together. Three
 * fields share the ExcursionUseCase type and are told apart only by name.
 */
package app.excursion

import app.excursions.GetExcursions
import app.filter.FilterExcursions

data class ExcursionInteractors(
    val getExcursions: GetExcursions,
    val getBridaVik: GetBridaVik,
    val filterExcursions: FilterExcursions,
    val getFavorites: GetFavorites,
    val getFavorite: GetFavorite,
    val addFavorite: ExcursionUseCase,
    val deleteFavorite: DeleteFavorite,
    val getFilterOptions: ExcursionUseCase,
    val filterExcursionsByCategoryOrFeature: ExcursionUseCase
)
