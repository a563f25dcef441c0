/*
 * Excursions screen route that always shows the bottom bar and carries optional category and
 * excursion ids, both null by default.
 */
package app.navigation.route

import kotlinx.serialization.Serializable

/** Excursions route; optional categoryId, excursionId */
@Serializable(with = ExcursionsRouteSerializer::class)
data class ExcursionsRoute(
    val categoryId: Int? = null,
    val excursionId: Int? = null
) : BaseRoute(showBottomBar = true) {
    override fun toString(): String =
        "Excursions(categoryId=$categoryId, excursionId=$excursionId)"
}
