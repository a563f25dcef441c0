/*
 * Draws a 35 dp circular icon that, when enabled, reports a tap through whichever of a category or
 * a feature callback it was given. One composable serves both filter kinds. The caller supplies
 * the icon resource, its accessibility text, and optionally a category, a feature or both. A tap
 * forwards each non-null one to its own callback.
 */
package com.norvilio.excursions.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.norvilio.excursions.R
import com.norvilio.excursions.domain.ExcursionCategory
import com.norvilio.excursions.domain.ExcursionFeature

@Composable
fun ExcursionFilterChip(
    modifier: Modifier = Modifier,
    category: ExcursionCategory? = null,
    onCategoryClick: (ExcursionCategory) -> Unit = {},
    feature: ExcursionFeature? = null,
    onFeatureClick: (ExcursionFeature) -> Unit = {},
    iconResId: Int,
    imageContentDescription: String,
    enabled: Boolean = false,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = imageContentDescription,
            modifier = Modifier
                .size(35.dp)
                .clip(CircleShape)
                .clickable {
                    // With enabled left at its default of false, the image still takes clicks but
                    // reports nothing, so callers must pass true to get callbacks.
                    if (enabled) {
                        category?.let { onCategoryClick(it) }
                        feature?.let { onFeatureClick(it) }
                    }
                }
        )
    }
}

@PreviewLightDark
@Composable
fun ExcursionCategoryChipPreview() {
    // The preview sets no enabled flag, so its chip ignores taps.
    ExcursionFilterChip(
        category = ExcursionCategory("", "", "", "", true),
        iconResId = R.drawable.stift_selected,
        imageContentDescription = "Stifte"
    )
}
