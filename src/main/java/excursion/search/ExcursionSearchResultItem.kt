/*
 * One serializable search hit (numeric id plus type, title, uri and slug strings) under an
 * explicit serial name.
 */
package excursion.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.search.excursion.domain.ExcursionSearchResultItem")
data class ExcursionSearchResultItem(
    val id: Int,
    val type: String,
    val title: String,
    val uri: String,
    val slug: String,
)
