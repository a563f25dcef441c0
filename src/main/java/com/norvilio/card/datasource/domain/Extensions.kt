/*
 * Chooses a localized default card label from the card's age group.
 */
package com.norvilio.card.datasource.domain

import android.content.Context
import com.norvilio.card.datasource.R

fun AlnoRio.getDefaultCardName(context: Context): String {
    // Used as an expression, this when must cover every AgeGroup constant, so any new group needs
    // a branch.
    return when (ageGroup) {
        AgeGroup.ADULT -> context.getString(R.string.general_label_adult_card)
        AgeGroup.CHILD -> context.getString(R.string.general_label_child_card)
    }
}
