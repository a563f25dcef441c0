/*
 * Groups the three filter lists and adds lookup maps keyed by id.
 */
package app.excursions.domain

data class ExcursionFilterBaseData(
  val categories: List<ExcursionCategory>,
  val features: List<ExcursionFeature>,
  val regions: List<ExcursionRegion>,
) {
  /**
   * Each map is built once, on first access; if an id repeats, the map keeps its last entry.
   */
  val byCategoryId by lazy { categories.associateBy { it.id } }
  val byFeatureId by lazy { features.associateBy { it.id } }
  val byRegionId by lazy { regions.associateBy { it.id } }
}
