/*
 * Draws the marketing consent checkbox from state.marketingConsent and reports each toggle upward
 * as a SetMarketingConsent event, so the checked state only changes when the caller feeds back an
 * updated state.
 */
package com.norvilio.mycard.editcarddata

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import com.norvilio.mycard.editcarddata.EditCardDataScreenEvents.SetMarketingConsent
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun MarketingConsentCheckboxContent(
    state: EditCardDataScreenState,
    onTriggerEvent: (event: EditCardDataScreenEvents) -> Unit,
) {
    val isNewsletterChecked = state.marketingConsent

    val checkedColor = AlnoRioTheme.colorSystem.surface.accentBlue
    // The unchecked border uses the same accent blue as the checked box, so the outline looks the
    // same in both states and only the fill changes.
    val checkboxColors = CheckboxDefaults.colors().copy(
        checkedBoxColor = checkedColor,
        checkedBorderColor = checkedColor,
        uncheckedBorderColor = checkedColor,
    )

    Checkbox(
        checked = isNewsletterChecked,
        onCheckedChange = { onTriggerEvent(SetMarketingConsent(it)) },
        colors = checkboxColors
    )
}
