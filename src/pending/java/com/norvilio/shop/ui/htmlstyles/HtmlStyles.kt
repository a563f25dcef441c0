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

    val regular = AlnoRioTheme.typography.body.base.regular

    // Built once per call site: remember has no key, so a later change to the theme's regular body
    // style does not reach the returned styles.
    return remember {
        SimpleHtmlConverterDefaults.styles(
            fontWeightRegular = regular.toSpanStyle()
        )
    }
}

@Composable
fun rememberHtmlParagraphStyles(): SimpleHtmlConverterParagraphStyles {

    // Same caching rule as above. Every value is a constant, so one instance serves all
    // recompositions.
    return remember {
        SimpleHtmlConverterDefaults.paragraphStyles(
            h1TextUnit = 0.sp,
            h1Letterspacing = 0.sp,
            h2TextUnit = 0.sp,
            h2Letterspacing = 0.sp,
            h3TextUnit = 0.sp,
            h3Letterspacing = 0.sp,
            h4TextUnit = 0.sp,
            h4Letterspacing = 0.sp,
            h5TextUnit = 0.sp,
            h5Letterspacing = 0.sp,
            h6TextUnit = 0.sp,
            h6Letterspacing = 0.sp,
            pTextUnit = 0.sp,
            pLetterspacing = 0.sp
        )
    }
}
