/*
 * Provides three reusable lazy-list item bodies, each a full-width heading from a string resource
 * in the theme's primary text color, followed by a spacer. The root title uses the h3.h2 headline
 * style with an md-height spacer, while the person details and birthdate headers share the bold
 * medium body style with an lg-height spacer.
 */
package telneno

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.colorSystemLocal
import app.theme.alnoRioTypographyLocal
import app.theme.shapesLocal
import app.ui.CheckoutSpacer
import com.brainbehind.AlnoRio.R

internal object TelneNoItemContent {

    /**
     * Typed as a LazyItemScope extension so it can be passed directly to a lazy list item call;
     * theme values are read from composition locals when it composes.
     */
    val rootSection: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier
                .fillMaxWidth(1f),
            text = stringResource(R.string.add_registered_card_label_root_section_title),
            style = alnoRioTypographyLocal.current.headlines.h3.h2,
            color = colorSystemLocal.current.text.primary
        )

        CheckoutSpacer(modifier = Modifier.height(shapesLocal.current.md))
    }

    /**
     * Differs from birthdateSection only in its string resource.
     */
    val personDetailsSection: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier
                .fillMaxWidth(1f),
            text = stringResource(R.string.add_registered_card_label_person_details_section_header),
            style = alnoRioTypographyLocal.current.body.bold.medium,
            color = colorSystemLocal.current.text.primary
        )

        CheckoutSpacer(modifier = Modifier.height(shapesLocal.current.lg))
    }

    /**
     * Same layout as personDetailsSection, with the birthdate header string.
     */
    val birthdateSection: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier
                .fillMaxWidth(1f),
            text = stringResource(R.string.add_registered_card_label_birthdate_section_header),
            style = alnoRioTypographyLocal.current.body.bold.medium,
            color = colorSystemLocal.current.text.primary
        )

        CheckoutSpacer(modifier = Modifier.height(shapesLocal.current.lg))
    }
}
