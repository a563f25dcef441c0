/*
 * Shows an HTML string as styled text under a toolbar that has a back action. The Scaffold
 * supplies the toolbar and the background, and its inner padding is applied to a column that holds
 * a single Text. The converter turns the HTML into an AnnotatedString using a text measurer, the
 * screen density and the shared HTML and paragraph styles. The result is cached for each content
 * value.
 */
package com.norvilio.shop.ui.buycardhints.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.peldelio.simplehtml.converter.SimpleHtmlConverter
import com.norvilio.shop.ui.buycardhints.components.BuyCardHintsToolbar
import com.norvilio.shop.ui.htmlstyles.rememberHtmlParagraphStyles
import com.norvilio.shop.ui.htmlstyles.rememberHtmlStyles
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun BuyCardHintsScreen(
    content: String,
    onBackClicked: () -> Unit = {},
) {

    // systemBarsPadding keeps the whole scaffold, toolbar included, out from under the status and
    // navigation bars.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            BuyCardHintsToolbar(
                onBackClicked = onBackClicked,
            )
        },
        containerColor = AlnoRioTheme.colorSystem.surface.primary,
    )
    { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Density and both style sets are read during composition and passed to the converter
            // together with the measurer.
            val density = LocalDensity.current
            // text measurer used by the HTML conversion
            val measurer = rememberTextMeasurer()
            val htmlStyles = rememberHtmlStyles()
            val htmlParagraphStyles = rememberHtmlParagraphStyles()
            // the converted text is only recomputed when the content changes
            val htmlAnnotatedString = remember(content) {
                SimpleHtmlConverter.convertHtmlToAnnotatedString(
                    html = content,
                    textMeasurer = measurer,
                    density = density,
                    styles = htmlStyles,
                    paragraphStyles = htmlParagraphStyles,
                )
            }
            // The theme color and body style apply wherever the converted string sets no span
            // style of its own.
            Text(
                text = htmlAnnotatedString,
                modifier = Modifier.padding(AlnoRioTheme.spacings.lg),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.regular,
            )
        }
    }
}

@Preview(
    name = "BuyCardHintsScreenPreview",
    device = "id:pixel_9_pro",
    showBackground = true,
)
@Composable
private fun BuyCardHintsScreenPreview() {
    // The preview wraps the screen in the app theme so that the theme colors, spacings and
    // typography the screen reads can resolve.
    AlnoRioTheme {
        BuyCardHintsScreen(
            content = "",
        )
    }
}
