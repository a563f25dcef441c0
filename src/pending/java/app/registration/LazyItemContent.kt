/*
 * Renders one item of the registration form's lazy list: kind 0 gives the country selector, and
 * any other kind gives the birthdate input. Both read their value and error from
 * RegisterCardScreenState and turn the error into text with context. They send changes through a
 * remembered EventWrapper: kind 1 becomes SetCountry and kind 8 becomes SetBirthdate. Each item
 * ends with a spacer whose height is the theme's md value, so consecutive items stay evenly
 * separated.
 */
package app.registration

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.date.DateInput
import app.form.CountrySelector
import app.theme.LocalShapes
import app.validation.DateChecks
import com.brainbehind.AlnoRio.R

// Renders the country (kind 0) or birthdate list item of the form, followed by a spacer.
class LazyItemContent(
    val state: RegisterCardScreenState,
    val context: Context,
    val onValueChange: (FormAction) -> Unit,
    val kind: Int
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        when (kind) {
            0 -> {
                // When countryError is null, the safe call passes null as error instead of calling
                // asString.
                CountrySelector(
                    Modifier.fillMaxWidth(1.0f),
                    label = stringResource(R.string.register_card_placeholder_country),
                    country = state.country,
                    error = state.countryError?.asString(context),
                    onCountrySelected = remember(onValueChange) { EventWrapper(1, onValueChange) }
                )
                Spacer(Modifier.height(LocalShapes.current.md))
            }
            else -> {
                // A new birthdate arrives as a LocalDate, and EventWrapper kind 8 copies it into a
                // new LocalDate inside SetBirthdate.
                DateInput(
                    Modifier.fillMaxWidth(1.0f),
                    label = stringResource(R.string.register_card_placeholder_birthdate),
                    date = state.birthdate,
                    dateChecks = DateChecks(1),
                    error = state.birthdateError?.asString(context),
                    onValueChange = remember(onValueChange) { EventWrapper(8, onValueChange) }
                )
                // Same spacing as the country branch, so both kinds of item have the same gap.
                Spacer(Modifier.height(LocalShapes.current.md))
            }
        }
    }
}
