/*
 * Holds the ExcursionApi that DeleteFavoriteFlow uses to call removeFavorite.
 */
package app.excursion

import app.excursions.network.ExcursionApi

class DeleteFavorite(val service: ExcursionApi)
