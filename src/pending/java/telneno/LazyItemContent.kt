/*
 * Supplies the content of one LazyColumn item as a class that implements the composable
 * item-lambda type, so FieldContainer can pass an instance straight to item(content = ...). Each
 * instance reads TelneNoScreenState when composed and draws a read-only SearchTextField followed
 * by a spacer.
 */
package telneno

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brainbehind.AlnoRio.R
import textfield.SearchTextField
import theme.AppTheme

// Renders one of the three disabled fields, chosen by index.
internal class LazyItemContent(
    private val labels: TelneNoScreenState,
    private val index: Int,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Any index other than 0 or 1 falls to the last-name branch, so 2 or any larger value
        // shows the last name.
        when (index) {
            0 -> {
                // Input is ignored and the field is disabled, so the text changes only when new
                // state arrives.
                SearchTextField(
                    text = labels.cardNumber.toString(),
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    label = { Text(text = stringResource(R.string.add_registered_card_first_label)) },
                    singleLine = true,
                )

                Spacer(modifier = Modifier.height(AppTheme.spacings.lg))
            }

            1 -> {
                SearchTextField(
                    text = labels.firstname,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    label = { Text(text = stringResource(R.string.add_registered_card_second_label)) },
                    singleLine = true,
                )

                // The first-name field gets the small spacing, so the first and last names sit
                // closer together than the card number and first name.
                Spacer(modifier = Modifier.height(AppTheme.spacings.sm))
            }

            else -> {
                SearchTextField(
                    text = labels.lastname,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    label = { Text(text = stringResource(R.string.add_registered_card_third_label)) },
                    singleLine = true,
                )

                Spacer(modifier = Modifier.height(AppTheme.spacings.lg))
            }
        }
    }
}
