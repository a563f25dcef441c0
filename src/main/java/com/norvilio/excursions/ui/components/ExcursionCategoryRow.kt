/*
 * Lays out a horizontal row of icon chips, one per category, and maps each category's type key to
 * a selected or unselected drawable. The row always asks for the selected icon and leaves each
 * chip at its default disabled state, so taps report nothing. Each category's title becomes its
 * icon's content description.
 */
package com.norvilio.excursions.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.norvilio.core.utils.toComposeColor
import com.norvilio.excursions.R
import com.norvilio.excursions.domain.ExcursionCategory

@Composable
fun ExcursionCategoryRow(categories: List<ExcursionCategory>) {
    Row(
        verticalAlignment = Alignment.Top
    ) {
        // The list order is the on-screen order, left to right. An empty list gives an empty row,
        // and each chip's box is sized 35 dp to match its image.
        categories.forEach { category ->
            ExcursionFilterChip(
                modifier = Modifier.size(35.dp),
                category = category,
                iconResId = getIconResIdForCategory(category.idType, true),
                imageContentDescription = category.title
            )
        }
    }
}

@Composable
private fun handleBackgroundColor(category: ExcursionCategory): Color {
    return if (category.color.isNotEmpty()) {
        category.color.toComposeColor()
    } else {
        Color.Black
    }
}

/**
 * Matches idType exactly, so any other case or spelling falls to the else branch. For example,
 * "abbey" with selected true gives stift_selected, while "Abbey" gives transparent.
 */
fun getIconResIdForCategory(idType: String, selected: Boolean): Int {
    return when (idType) {
        "castle" -> if (selected) R.drawable.burgen_selected else R.drawable.burgen_unselected
        "museum" -> if (selected) R.drawable.museen_selected else R.drawable.museen_unselected
        "tavern" -> if (selected) R.drawable.wirtshaus_selected else R.drawable.wirtshaus_unselected
        "park" -> if (selected) R.drawable.naturpark_selected else R.drawable.naturpark_unselected
        "ship" -> if (selected) R.drawable.schifffahrt_selected else R.drawable.schifffahrt_unselected
        "abbey" -> if (selected) R.drawable.stift_selected else R.drawable.stift_unselected
        "sport" -> if (selected) R.drawable.sport_selected else R.drawable.sport_unselected
        "mountain_railway" -> if (selected) R.drawable.bergbahn_selected else R.drawable.bergbahn_unselected
        "local_railway" -> if (selected) R.drawable.lokalbahn_selected else R.drawable.lokalbahn_unselected
        else -> R.drawable.transparent
    }
}

@PreviewLightDark
@Composable
fun ExcursionCategoryRowPreview() {
    // The preview uses three categories whose type keys all have icons, so three visible icons
    // appear.
    ExcursionCategoryRow(
        listOf(
            ExcursionCategory("3", "Stifte", "abbey", "#a20c00", true),
            ExcursionCategory("5", "Burgen und Schlösser", "castle", "#f7b334", true),
            ExcursionCategory("7", "Museen und Ausstellungen", "museum", "#683266", true)
        )
    )
}
