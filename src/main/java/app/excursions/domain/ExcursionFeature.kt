/*
 * A serializable feature record, plus a fixed list of ten features. Each feature is built
 * positionally in the order id, title, idType, color.
 */
package app.excursions.domain

import kotlinx.serialization.Serializable

/**
 * Same field layout as ExcursionCategory, but a separate type.
 */
@Serializable
data class ExcursionFeature(
  val id: String,
  val title: String,
  val idType: String,
  val color: String,
) {
  companion object {
    /**
     * Every id here is distinct; "695" and "696" are opposite group settings, kept as two separate
     * entries.
     */
    val features =
      listOf(
        ExcursionFeature("692", "Rollstuhlgerecht", "wheelchair", "#155878"),
        ExcursionFeature("693", "Kinderwagengerecht", "buggy", "#ee7079"),
        ExcursionFeature("694", "Hunde", "dogs", "#7a7174"),
        ExcursionFeature("695", "Gruppen", "groups_accepted", "#f18700"),
        ExcursionFeature("696", "Gruppen nicht", "no_groups_accepted", "#c5c6c6"),
        ExcursionFeature("697", "Winter", "winter", "#009ee3"),
        ExcursionFeature("698", "Kids", "children", "#c7083a"),
        ExcursionFeature("9296", "Schlechtwetter", "umbrella", "#9f9ccd"),
        ExcursionFeature("1258278", "Radpartner", "bicycle", "#a2c0e6"),
        ExcursionFeature("1258279", "Neues Ausflugsziel", "new", "#f2cd19"),
      )
  }
}
