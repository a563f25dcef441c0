/*
 * Helpers that color category chips by selection and build sample excursion data for previews.
 */
package com.norvilio.excursions.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norvilio.core.utils.toComposeColor
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.domain.ExcursionCategory

/**
 * Keeps the category's own color but sets alpha to 1 when its id is in selectedCategories and 0
 * otherwise, so unselected chips get a fully transparent background.
 */
@Composable
fun getCategoryChipBackgroundColor(
    category: ExcursionCategory,
    selectedCategories: List<String>
): Color =
    category.color.toComposeColor()
        .copy(
            alpha = if (selectedCategories.contains(category.id))
                1f
            else
                0f
        )

fun getExcursionListForPreview(): List<Excursion> =
    listOf(
        Excursion.previewExcursion(),
        Excursion.previewExcursion()
    )
