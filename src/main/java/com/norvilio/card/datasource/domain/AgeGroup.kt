/*
 * Two age groups, mapped to and from string keys and navigation arguments.
 */
package com.norvilio.card.datasource.domain

import com.norvilio.navigation.navobjs.AgeGroupNavArg

enum class AgeGroup {
    ADULT, CHILD;

    /**
     * getAgeGroup reverses these keys.
     */
    fun getAgeGroupKey(): String {
        return when (this) {
            ADULT -> "Erwachsen"
            CHILD -> "Jugendlicher"
        }
    }

    fun toNavArg(): AgeGroupNavArg {
        return when (this) {
            ADULT -> AgeGroupNavArg.ADULT
            CHILD -> AgeGroupNavArg.CHILD
        }
    }

    companion object {
        fun getAgeGroup(key: String): AgeGroup {
            // Only the exact adult key gives ADULT. Any other string, unknown or empty, gives
            // CHILD.
            return if (key == "Erwachsen") AgeGroup.ADULT else AgeGroup.CHILD
        }

        fun fromNavArg(arg: AgeGroupNavArg): AgeGroup {
            return when (arg) {
                AgeGroupNavArg.ADULT -> ADULT
                AgeGroupNavArg.CHILD -> CHILD
            }
        }
    }
}
