/*
 * Renders a category filter section: a header label above a wrapping row of chips, one per
 * category. CategoryFilter lays out the column and hands the list to CategoryGrid, which picks
 * each chip's icon from the category's idType and whether its id appears in selectedCategories.
 * Clicks go straight to the caller's onCategoryClick. Selection state is held by the caller, so
 * the chips change look only when a new selectedCategories list is passed in.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvilio.core.utils.toComposeColor
import com.norvilio.excursions.R
import com.norvilio.excursions.domain.ExcursionCategory
import com.norvilio.excursions.ui.components.ExcursionFilterChip
import com.norvilio.excursions.ui.components.getIconResIdForCategory
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.secondaryF

@Composable
fun CategoryFilter(
    modifier: Modifier,
    categories: List<ExcursionCategory>,
    selectedCategories: List<String>,
    onCategoryClick: (ExcursionCategory) -> Unit
) {
    // The column keeps the header above the grid, with both aligned to the start edge.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        FilterDialogHeader(Modifier.padding(bottom = 8.dp),
                           R.string.activities_filter_label_categories
        )

        CategoryGrid(categories = categories, selectedCategories = selectedCategories, onCategoryClick = onCategoryClick)
    }
}
/**
 * FlowRow belongs to the experimental layout API, which is why the opt-in is needed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CategoryGrid(categories: List<ExcursionCategory>, selectedCategories: List<String>, onCategoryClick: (ExcursionCategory) -> Unit) {
    // FlowRow wraps chips onto a new line when a row is full, and SpaceBetween spreads the chips
    // of each line across its width.
    FlowRow(horizontalArrangement = Arrangement.SpaceBetween) {
        categories.forEach {

                // Selection is decided by matching the category id against selectedCategories, one
                // list scan per chip. The category title also serves as the chip's image content
                // description.
                ExcursionFilterChip(
                    modifier = Modifier.padding(3.dp),
                    category = it,
                    onCategoryClick = onCategoryClick,
                    imageContentDescription = it.title,
                    enabled = true,
                    iconResId = getIconResIdForCategory(idType = it.idType, selected = selectedCategories.contains(it.id))
                )

        }
    }
}

@Composable
private fun getCategoryChipBackgroundColor(category: ExcursionCategory, selectedCategories: List<String>): Color {
    return if (selectedCategories.contains(category.id)) {
        category.color.toComposeColor()
    } else
        secondaryF
}

@Preview(showBackground = true)
@Composable
fun CategoryFilterPreview() {
    AlnoRioTheme {
        // Category "1" is in selectedCategories, so its chip gets the selected icon and "2" gets
        // the unselected one. Both have an empty idType.
        CategoryFilter(modifier = Modifier,
                       categories = listOf(ExcursionCategory(id = "1",
                                                             title = "Kultúra",
                                                             color = "#FF7961",
                                                             idType = ""),
                                           ExcursionCategory(id = "2",
                                                             title = "Príroda",
                                                             color = "#8b22FF",
                                                             idType = "")),
                       selectedCategories = listOf("1"),
                       onCategoryClick = {}
        )
    }
}
