/*
 * Nests the rando and graebenbach headline style sets in one value.
 */
package app.theme

data class HeadlinesTypographyBlock(
    val rando: HeadlinesRandoTypographyBlock,
    val graebenbach: HeadlinesGraebenbachTypographyBlock,
)
