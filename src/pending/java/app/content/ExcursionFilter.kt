/*
 * Pairs a title with an ItemBadge order and a FilterKind.
 */
package app.content

data class ExcursionFilter(val order: ItemBadge, val title: String, val filterType: FilterKind)
