/*
 * Draws the top part of the registration list: a header background image with a logo placed 30dp
 * below its top, a centred title, a short accent bar, and a description that puts the user's
 * e-mail in accent colour and bold. It is an extension on LazyItemScope, so it can only be called
 * inside a lazy list item. It reads only state.email from the state. Sizes and colours come from
 * AlnoRioTheme, apart from the fixed logo height, offset and bar size.
 */
package com.norvilio.auth.ui.registration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvilio.auth.R
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun LazyItemScope.RegistrationItemContent(state: RegistrationDataState) {
    // The outer box sizes itself to its children, and both the background image and the inner logo
    // box align TopCenter, so the logo sits centred over the header.
    Box(contentAlignment = Alignment.TopStart) {
        Image(
            modifier = Modifier.align(Alignment.TopCenter),
            painter = painterResource(R.drawable.ic_header_background),
            contentDescription = "")

        // The 30dp top padding pushes the logo down from the top edge of the header background.
        Box(
            modifier = Modifier
                .padding(
                    top = 30.dp,
                )
                .align(Alignment.TopCenter),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the height is fixed at 168dp; the width is left to the image itself.
            Image(
                modifier = Modifier
                    .height(168.dp)
                    .align(Alignment.TopCenter),
                painter = painterResource(R.drawable.ic_header_noe_card_logo),
                contentDescription = ""
            )
        }
    }
    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xxl))
    Text(
        text = stringResource(R.string.registration_label_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AlnoRioTheme.spacings.xxl),
        color = AlnoRioTheme.colorSystem.text.primary,
        textAlign = TextAlign.Center,
        style = AlnoRioTheme.typography.headlines.rando.h1,
    )
    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xs))
    // A 40 by 5dp bar with 6dp rounded corners, filled with the yellow accent surface colour and
    // drawn between the title and the description.
    Box(
        modifier = Modifier
            .height(5.dp)
            .width(40.dp)
            .background(
                AlnoRioTheme.colorSystem.surface.accentYellow,
                RoundedCornerShape(6.dp),
            )
    )
    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xl))
    // The template and colour are read here because stringResource and the theme are composable
    // reads, and remember's calculation lambda is not composable.
    val descriptionTemplate = stringResource(R.string.registration_label_description)
    val highlightColor = AlnoRioTheme.colorSystem.text.accent
    // Bold the e-mail address at the position where it is inserted into the description.
    val description = remember(state.email) {
        buildAnnotatedString {
            val highlightIndex = descriptionTemplate.indexOf("%s")
            // format uses the default locale and fills only the first placeholder with the e-mail.
            val text = descriptionTemplate.format(state.email)
            append(text)
            addStyle(
                style = SpanStyle(
                    color = highlightColor,
                    fontWeight = FontWeight.Bold,
                ),
                highlightIndex,
                highlightIndex + state.email.length,
            )
        }
    }
    // Inside the e-mail span, the span colour overrides the primary text colour given here.
    Text(
        text = description,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AlnoRioTheme.spacings.lg),
        color = AlnoRioTheme.colorSystem.text.primary,
        textAlign = TextAlign.Center,
        style = AlnoRioTheme.typography.body.base.regular,
    )
    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))

}
