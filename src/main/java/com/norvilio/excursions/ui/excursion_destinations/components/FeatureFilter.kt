/*
 * Renders a filter panel for excursion features: a header label above a wrapping grid of chips,
 * one per feature. The caller owns the selection state and passes it in as a list of selected
 * feature ids. Clicks are only forwarded through onFeatureClick, so the icons change once the
 * caller supplies an updated list. Each chip's icon comes from getIconResIdForFeature, keyed by
 * the feature's idType and whether its id is in that list.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.excursions.R
import com.norvilio.excursions.domain.ExcursionFeature
import com.norvilio.excursions.ui.components.ExcursionFilterChip
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * The modifier applies to the whole column, while the header gets its own 8 dp bottom gap before
 * the grid.
 */
@Composable
fun FeatureFilter(
    modifier: Modifier,
    features: List<ExcursionFeature>,
    selectedFeatures: List<String>,
    onFeatureClick: (ExcursionFeature) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FilterDialogHeader(
            modifier = Modifier.padding(bottom = 8.dp),
            labelRes = R.string.activities_filter_label_themes
        )
        FeaturesGrid(
            features = features,
            selectedFeatures = selectedFeatures,
            onFeatureClick = onFeatureClick
        )
    }
}

/**
 * The opt-in is required because FlowRow is marked with ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FeaturesGrid(
    features: List<ExcursionFeature>,
    selectedFeatures: List<String>,
    onFeatureClick: (ExcursionFeature) -> Unit
) {
    // FlowRow wraps chips onto a new line when a row is full, and SpaceBetween spreads each row's
    // chips across its width, so the gaps can differ from row to row.
    FlowRow(
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Chips appear in list order; an empty list leaves only the header.
        features.forEach {
            // Selection is tested against it.id while the icon is picked by it.idType. For
            // example, a feature with idType "dogs" whose id is in selectedFeatures gets
            // R.drawable.hund_selected. Each contains call scans the whole list, once per chip.
            ExcursionFilterChip(
                modifier = Modifier.padding(all = 3.dp),
                imageContentDescription = it.title,
                onFeatureClick = onFeatureClick,
                feature = it,
                iconResId = getIconResIdForFeature(it.idType, selectedFeatures.contains(it.id)),
                enabled = true
            )
        }
    }
}

// Maps a feature type to its icon; unknown types fall back to a plain circle.
fun getIconResIdForFeature(iconName: String, selected: Boolean): Int {
    // Matching is exact and case-sensitive, so "Dogs" reaches the else branch, whose icon ignores
    // selected and looks the same in both states.
    return when (iconName) {
        "umbrella" -> {
            if (selected) {
                R.drawable.schlechtwetter_selected
            } else {
                R.drawable.schlechtwetter_unselected
            }
        }

        "winter" -> {
            if (selected) {
                R.drawable.winter_selected
            } else {
                R.drawable.winter_unselected
            }
        }

        "top" -> {
            if (selected) {
                R.drawable.top_destination_selected
            } else {
                R.drawable.top_destination_unselected
            }
        }

        "dogs" -> {
            if (selected) {
                R.drawable.hund_selected
            } else {
                R.drawable.hund_unselected
            }
        }

        "buggy" -> {
            if (selected) {
                R.drawable.kinderwagen_selected
            } else {
                R.drawable.kinderwagen_unselected
            }
        }

        "groups_accepted" -> {
            if (selected) {
                R.drawable.gruppe_selected
            } else {
                R.drawable.gruppe_unselected
            }
        }

        "no_groups_accepted" -> {
            if (selected) {
                R.drawable.kein_gruppe_selected
            } else {
                R.drawable.kein_gruppe_unselected
            }
        }

        "wheelchair" -> {
            if (selected) {
                R.drawable.rollstuhl_selected
            } else {
                R.drawable.rollstuhl_unselected
            }
        }

        "children" -> {
            if (selected) {
                R.drawable.kinder_selected
            } else {
                R.drawable.kinder_unselected
            }
        }

        else -> R.drawable.ic_circle
    }
}

@Preview(showBackground = true, locale = "DEFAULT")
@Composable
fun FeatureFilterPreview() {
    AlnoRioTheme {

    }
}
