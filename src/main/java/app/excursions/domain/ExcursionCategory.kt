/*
 * A serializable category record, plus a fixed list of nine categories. Each category pairs a
 * numeric-string id with a title, an idType key and a hex color.
 */
package app.excursions.domain

import kotlinx.serialization.Serializable

/**
 * All four fields are required non-null strings when an instance is decoded.
 */
@Serializable
data class ExcursionCategory(
  val id: String,
  val title: String,
  val idType: String,
  val color: String,
) {
  companion object {
    /**
     * Every id in the list is distinct, but ids "13" and "17" share the color "#003166", so color
     * alone does not identify a category.
     */
    val categories =
      listOf(
        ExcursionCategory(id = "3", title = "Stifte", idType = "abbey", color = "#c01c28"),
        ExcursionCategory(id = "5", title = "Burgen und Schlösser", idType = "castle", color = "#f7b334"),
        ExcursionCategory(id = "7", title = "Museen", idType = "museum", color = "#683266"),
        ExcursionCategory(id = "9", title = "Erlebniswelten", idType = "park", color = "#00642f"),
        ExcursionCategory(id = "11", title = "Sport", idType = "sport", color = "#32b0e0"),
        ExcursionCategory(id = "13", title = "Bergbahnen", idType = "mountain_railway", color = "#003166"),
        ExcursionCategory(id = "15", title = "Schifffahrt", idType = "ship", color = "#105c78"),
        ExcursionCategory(id = "17", title = "Lokalbahn", idType = "local_railway", color = "#003166"),
        ExcursionCategory(id = "12150", title = "Wirtshauskultur", idType = "tavern", color = "#2f6755"),
      )
  }
}
