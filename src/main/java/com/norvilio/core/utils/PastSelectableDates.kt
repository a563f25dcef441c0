package com.norvilio.core.utils

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates

/** Lets a date picker offer only days up to now, as for a birth date. */
@OptIn(ExperimentalMaterial3Api::class)
class PastSelectableDates : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis <= System.currentTimeMillis()
}
