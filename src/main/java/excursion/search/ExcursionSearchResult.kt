/*
 * Holds a search result as two serializable item lists, pages and activities, under an explicit
 * serial name.
 */
package excursion.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.search.excursion.domain.ExcursionSearchResult")
data class ExcursionSearchResult(
    val pages: List<ExcursionSearchResultItem>,
    val activities: List<ExcursionSearchResultItem>,
)
