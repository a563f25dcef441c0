/*
 * Maps navigation arguments and plain string keys to AgeGroup values.
 */
package app.card.model

import com.norvilio.navigation.navobjs.AgeGroupNavArg

fun toAgeGroup(arg: AgeGroupNavArg): AgeGroup =
    when (arg) {
        AgeGroupNavArg.ADULT -> AgeGroup.ADULT
        AgeGroupNavArg.CHILD -> AgeGroup.CHILD
    }

/**
 * Only the exact key "Erwachsen" gives ADULT, while any other key, including an empty or
 * differently cased one, gives CHILD.
 */
fun ageGroupFromKey(key: String): AgeGroup =
    if (key == "Erwachsen") AgeGroup.ADULT else AgeGroup.CHILD
