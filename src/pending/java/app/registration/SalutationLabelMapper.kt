/*
 * Maps each Gender to its localized salutation label for display in Compose.
 */
package app.registration

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import api.model.Gender
import com.brainbehind.AlnoRio.R

object SalutationLabelMapper {
    @Composable
    operator fun invoke(gender: Gender): String {
        // This when expression has no else branch, so adding a Gender constant stops compilation
        // until it is given a label here.
        val labelResId = when (gender) {
            Gender.WOMAN -> R.string.general_salutation_label_woman
            Gender.MAN -> R.string.general_salutation_label_man
            Gender.NO_INFO -> R.string.general_salutation_label_no_information
        }
        return stringResource(labelResId)
    }
}
