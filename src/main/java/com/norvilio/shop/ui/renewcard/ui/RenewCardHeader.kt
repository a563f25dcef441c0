/*
 * Renders the renew card header inside a lazy list item. It shows the title as a full-width
 * headline, adds a small themed gap, then shows the description. The description arrives as HTML
 * and is converted into styled annotated text using the current density, a text measurer and the
 * shared HTML text and paragraph styles.
 */
package com.norvilio.shop.ui.renewcard.ui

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

@Composable
internal fun LazyItemScope.RenewCardHeader(state: RenewCardScreenDataState) {
    Text(
        text = state.title,
        modifier = Modifier.fillMaxWidth(),
        color = AlnoRioTheme.colorSystem.text.primary,
        style = AlnoRioTheme.typography.headlines.rando.h1,
    )

    Spacer(Modifier.height(AlnoRioTheme.spacings.sm))

    // The density and the text measurer go to the converter along with both HTML style sets.
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    val htmlStyles = rememberHtmlStyles()
    val htmlParagraphStyles = rememberHtmlParagraphStyles()
    // Only state.description is used as the key, so the conversion runs once per description
    // string. A later change to density or styles alone does not rebuild it until the description
    // itself changes.
    val description = remember(state.description) {
        SimpleHtmlConverter.convertHtmlToAnnotatedString(
            state.description,
            textMeasurer,
            density,
            htmlStyles,
            htmlParagraphStyles,
        )
    }

    Text(
        text = description,
        color = AlnoRioTheme.colorSystem.text.primary,
        style = AlnoRioTheme.typography.body.base.regular,
    )
}
