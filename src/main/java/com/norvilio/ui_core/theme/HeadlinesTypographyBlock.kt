/*
 * Pairs the two headline style families into one typography block.
 */
package com.norvilio.ui_core.theme

data class HeadlinesTypographyBlock(
    val rando: HeadlinesRandoTypographyBlock,
    val graebenbach: HeadlinesGraebenbachTypographyBlock
)
