/*
 * Holds shared constants: a single-card count and two width fractions.
 */
package com.norvilio.mycard.constants

object MyCardsConstants {

    const val SINGLE_CARD = 1

    const val FULL_WIDTH = 1.0f
    const val FRACTIONAL = 0.85f
}
