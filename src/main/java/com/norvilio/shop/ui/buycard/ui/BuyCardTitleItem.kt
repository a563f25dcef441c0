/*
 * Emits the header of the Buy Card lazy list: the title, the description converted from HTML into
 * styled text, and a larger closing gap before the items below. Composables are placed directly in
 * the caller's item scope with no wrapping layout, so their arrangement depends on that scope.
 */
package com.norvilio.shop.ui.buycard.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer

import com.peldelio.simplehtml.converter.SimpleHtmlConverter
import com.norvilio.shop.ui.htmlstyles.rememberHtmlParagraphStyles
import com.norvilio.shop.ui.htmlstyles.rememberHtmlStyles
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * LazyColumn header item for the Buy Card screen: title and HTML description.
 */
@Composable
internal fun LazyItemScope.BuyCardTitleItem(
    state: BuyCardScreenDataState,
) {
    // Title
    Text(
        text = state.title,
        modifier = Modifier.fillMaxWidth(),
        style = AlnoRioTheme.typography.headlines.rando.h1,
        color = AlnoRioTheme.colorSystem.text.primary,
    )

    Spacer(Modifier.height(AlnoRioTheme.spacings.sm))

    // Subtitle — HTML converted via SimpleHtmlConverter
    val density = LocalDensity.current
    // The measurer and both style sets are remembered across recompositions and passed into the
    // HTML converter below.
    val textMeasurer = rememberTextMeasurer()
    val htmlStyles = rememberHtmlStyles()
    val paragraphStyles = rememberHtmlParagraphStyles()

    // The conversion reruns only when state.description changes. A change in density or styles
    // alone does not rebuild it, because they are not remember keys.
    val annotated = remember(state.description) {
        SimpleHtmlConverter.convertHtmlToAnnotatedString(
            html = state.description,
            textMeasurer = textMeasurer,
            density = density,
            styles = htmlStyles,
            paragraphStyles = paragraphStyles,
        )
    }

    Text(
        text = annotated,
        style = AlnoRioTheme.typography.body.base.regular,
        color = AlnoRioTheme.colorSystem.text.primary,
    )

    // The large spacing closes the header and separates it from the following list items.
    Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
}
