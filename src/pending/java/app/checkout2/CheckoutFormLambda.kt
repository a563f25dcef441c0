/*
 * Composable content lambdas for the checkout form's lazy list rows and salutation labels. The
 * lambdas with a LazyItemScope receiver each draw one row: the title, the contact and delivery
 * section headers with their spacing, a plain gap, and a divider. The three salutation lambdas map
 * a Gender to a localized label. Every lambda is @Composable, so it can only run inside
 * composition, and that is where stringResource and the theme lookups are resolved.
 */
package app.checkout2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brainbehind.AlnoRio.R
import api.model.Gender
import theme.LocalColors
import theme.LocalSpacing
import ui.AppTheme

/**
 * Composable content of the checkout form's list items and the salutation labels.
 */
object CheckoutFormLambda {
    /**
     * Shows the headline and the required-field note, separated by a small gap. Unlike the section
     * headers, it has no spacer above it.
     */
    val CHECKOUT_TITLE_ITEM: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.checkout_label_title),
            style = AppTheme.typography().headline.medium.style,
            color = AppTheme.colors().text.main,
            modifier = Modifier.fillMaxWidth(1.0f),
        )
        Spacer(Modifier.height(AppTheme.spacing().small))
        Text(
            text = stringResource(R.string.checkout_label_required_field),
            style = AppTheme.typography().body.regular.style,
            color = AppTheme.colors().text.main,
            modifier = Modifier.fillMaxWidth(1.0f),
        )
    }

    /**
     * Contact section header, with a large gap above it and a medium gap below.
     */
    val CHECKOUT_CONTACT_ITEM: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(AppTheme.spacing().large))
        Text(
            text = stringResource(R.string.checkout_label_contact_person),
            style = AppTheme.typography().headline.medium.style,
            color = AppTheme.colors().text.main,
            modifier = Modifier.fillMaxWidth(1.0f),
        )
        Spacer(Modifier.height(AppTheme.spacing().medium))
    }

    /**
     * Delivery address header. It uses wider spacing than the contact header: xLarge above and
     * large below.
     */
    val CHECKOUT_DELIVERY_ITEM: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(AppTheme.spacing().xLarge))
        Text(
            text = stringResource(R.string.checkout_label_delivery_address),
            style = AppTheme.typography().headline.medium.style,
            color = AppTheme.colors().text.main,
            modifier = Modifier.fillMaxWidth(1.0f),
        )
        Spacer(Modifier.height(AppTheme.spacing().large))
    }

    /**
     * Adds only a large vertical gap, with no text. The spacing comes straight from LocalSpacing
     * rather than AppTheme.
     */
    val CHECKOUT_COMPANY_ITEM: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(LocalSpacing.current.large))
    }

    /**
     * Draws a 2dp divider with an xLarge gap on each side, so the row is two xLarge gaps plus 2dp
     * tall.
     */
    val CHECKOUT_DIVIDER_ITEM: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(LocalSpacing.current.xLarge))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(1.0f),
            thickness = 2.dp,
            color = LocalColors.current.divider.main,
        )
        Spacer(Modifier.height(LocalSpacing.current.xLarge))
    }

    /**
     * The when has no else branch, so it must cover every Gender value. It compiles only while
     * these three values are the complete set.
     */
    val SALUTATION_LABEL_ITEM: @Composable (Gender) -> String = { gender ->
        val resId = when (gender) {
            Gender.WOMAN -> R.string.general_salutation_label_woman
            Gender.MAN -> R.string.general_salutation_label_man
            Gender.NO_INFO -> R.string.general_salutation_label_no_information
        }
        stringResource(resId)
    }
    /**
     * Uses the same mapping as SALUTATION_LABEL_ITEM, so it returns the same label for each
     * gender.
     */
    val SALUTATION_LABEL_ITEM_ALT: @Composable (Gender) -> String = { gender ->
        val resId = when (gender) {
            Gender.WOMAN -> R.string.general_salutation_label_woman
            Gender.MAN -> R.string.general_salutation_label_man
            Gender.NO_INFO -> R.string.general_salutation_label_no_information
        }
        stringResource(resId)
    }
    /**
     * Uses the same mapping again, so it gives the same result as the two lambdas above.
     */
    val SALUTATION_LABEL_ITEM_DEFAULT: @Composable (Gender) -> String = { gender ->
        val resId = when (gender) {
            Gender.WOMAN -> R.string.general_salutation_label_woman
            Gender.MAN -> R.string.general_salutation_label_man
            Gender.NO_INFO -> R.string.general_salutation_label_no_information
        }
        stringResource(resId)
    }
}
