/*
 * A serializable region record with only an id and a title, plus a fixed list of five regions.
 */
package app.excursions.domain

import kotlinx.serialization.Serializable

@Serializable
data class ExcursionRegion(
  val id: String,
  val title: String,
) {
  companion object {
    /**
     * The ids run from "3" to "7" with no gaps.
     */
    val regions =
      listOf(
        ExcursionRegion("3", "Mostviertel"),
        ExcursionRegion("4", "Weinviertel"),
        ExcursionRegion("5", "Waldviertel"),
        ExcursionRegion("6", "Wiener-Becken"),
        ExcursionRegion("7", "Am Arsch der Welt"),
      )
  }
}
