/*
 * Supplies remembered styling for the HTML converter: one function bases span text on the app's
 * regular body typography, and the other zeroes every paragraph margin.
 */
package com.norvilio.shop.ui.htmlstyles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.sp
import com.peldelio.simplehtml.converter.SimpleHtmlConverterDefaults
import com.peldelio.simplehtml.converter.SimpleHtmlConverterParagraphStyles
import com.peldelio.simplehtml.converter.SimpleHtmlConverterStyles
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun rememberHtmlStyles(): SimpleHtmlConverterStyles {

    // Read in the composable body; the remember block below turns it into the converter's base
    // span style.
    val regular = AlnoRioTheme.typography.body.base.regular

    return remember {
        SimpleHtmlConverterDefaults.styles(
            style = regular.toSpanStyle()
        )
    }
}

@Composable
fun rememberHtmlParagraphStyles(): SimpleHtmlConverterParagraphStyles {

    return remember {
        // With every h1 to h6 and default top and bottom value at 0.sp, converted headings and
        // paragraphs add no vertical space of their own.
        SimpleHtmlConverterDefaults.paragraphStyles(
            h1Top = 0.sp,
            h1Bottom = 0.sp,
            h2Top = 0.sp,
            h2Bottom = 0.sp,
            h3Top = 0.sp,
            h3Bottom = 0.sp,
            h4Top = 0.sp,
            h4Bottom = 0.sp,
            h5Top = 0.sp,
            h5Bottom = 0.sp,
            h6Top = 0.sp,
            h6Bottom = 0.sp,
            defaultTop = 0.sp,
            defaultBottom = 0.sp
        )
    }
}
