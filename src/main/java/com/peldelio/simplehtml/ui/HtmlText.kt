package com.peldelio.simplehtml.ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign

import com.peldelio.simplehtml.converter.SimpleHtmlConverter
import com.peldelio.simplehtml.converter.SimpleHtmlConverterDefaults
import com.peldelio.simplehtml.converter.SimpleHtmlConverterParagraphStyles
import com.peldelio.simplehtml.converter.SimpleHtmlConverterStyles

/**
 * Simple Composable, that displays styled html text
 *
 * @param htmlText The html snippet
 * @param modifier Modifier
 * @param onLinkClick Will be called, when a user clicks a link
 * @param styles Various text styles that can be applied
 * @param paragraphStyles Various paragraph styles that can be applied
 * @param align Text alignment overwrite. If null, no alignment is overwritten.
 */
@Composable
fun HtmlText(
    htmlText: String,
    modifier: Modifier = Modifier,
    onLinkClick: (link: String) -> Unit = {},
    styles: SimpleHtmlConverterStyles = SimpleHtmlConverterDefaults.styles(),
    paragraphStyles: SimpleHtmlConverterParagraphStyles = SimpleHtmlConverterDefaults.paragraphStyles(),
    align: TextAlign? = null,
) {
    // Read through a state so the converted text always calls the newest onLinkClick. The lambda
    // is not a remember key, so a new lambda on each recomposition does not reconvert the html.
    val currentOnLinkClick by rememberUpdatedState(onLinkClick)
    val density = LocalDensity.current
    val measurer = rememberTextMeasurer()
    // Conversion reruns only when one of these keys changes. Measurer and density are keys because
    // they are passed into the conversion.
    val annotatedString = remember(
        htmlText,
        density,
        measurer,
        styles,
        paragraphStyles
    ) {
        SimpleHtmlConverter.convertHtmlToAnnotatedString(
            html = htmlText,
            textMeasurer = measurer,
            density = density,
            styles = styles,
            paragraphStyles = paragraphStyles,
            linkClickedListener = { link -> currentOnLinkClick(link) }
        )
    }

    // Merged onto the inherited style so caller settings survive, while font padding is turned off
    // and the default line height style is applied around the converted text.
    ProvideTextStyle(
        value = LocalTextStyle.current.merge(
            TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                ),
                lineHeightStyle = LineHeightStyle.Default
            )
        )
    ) {
        Text(
            text = annotatedString,
            modifier = modifier,
            textAlign = align
        )
    }
}
