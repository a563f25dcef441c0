/*
 * Shows a horizontally scrolling row of category chips that animates in and out as the visible
 * flag changes. Chips come from the selectable categories in the given filter options, and each
 * one's icon reflects whether its id is among the selected ids. Clicks go straight to the caller's
 * callback, and no state is kept here, so the caller must pass updated filter options for a chip
 * to change.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.excursions.domain.ExcursionCategory
import com.norvilio.excursions.domain.FilterOptions
import com.norvilio.excursions.ui.components.ExcursionFilterChip
import com.norvilio.excursions.ui.components.getIconResIdForCategory
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Animated row of selectable category chips, shown while [visible] is true.
 */
@Composable
fun SelectedFilterRow(
    modifier: Modifier = Modifier,
    visible: Boolean,
    filterOptions: FilterOptions,
    onCategoryClick: (ExcursionCategory) -> Unit,
) {
    val offsetValue = with(LocalDensity.current) {
        30.dp.toPx()
    }

    AnimatedVisibility(
        visible = visible
    ) {
        // The caller's modifier is applied to this row inside the animated block, not to the
        // animation wrapper. The 10dp content padding plus each chip's 5dp padding puts chip
        // content 15dp from the row edge.
        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Each category's properties are copied into a new ExcursionCategory. The selection
            // check only changes the icon, and every chip stays enabled. For example, if the
            // selected ids contain 3, the chip with id 3 gets the selected icon.
            items(
                items = filterOptions.getSelectableCategories(),
            ) { categoryProperties ->
                ExcursionFilterChip(
                    modifier = Modifier.padding(5.dp),
                    category = ExcursionCategory(
                        categoryProperties.id,
                        categoryProperties.title,
                        categoryProperties.idType,
                        categoryProperties.color,
                        categoryProperties.showInCategorySelection
                    ),
                    onCategoryClick = onCategoryClick,
                    iconResId = getIconResIdForCategory(
                        idType = categoryProperties.idType,
                        selected = filterOptions.selectedCategoryIds.contains(categoryProperties.id)
                    ),
                    imageContentDescription = categoryProperties.title,
                    enabled = true,
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true, widthDp = 400)
fun SelectedFilterRowPreview() {
    AlnoRioTheme {
        // Visible is true here so the row is drawn in the preview.
        SelectedFilterRow(
            filterOptions = FilterOptions.emptyFilterOptions(),
            onCategoryClick = {},
            visible = true
        )
    }
}
