/*
 * Draws a select-all checkbox whose checked state comes from comparing the cart size with the
 * number of renewable items. Any click sends ToggleAllProducts, whatever the new checked value
 * would be.
 */
package com.norvilio.shop.ui.renewcard.ui

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
internal fun SelectAllProductsCheckbox(
    state: RenewCardScreenDataState,
    onTriggerEvent: (RenewCardScreenEvents) -> Unit,
) {
    // Checked only when the two counts match, for example 3 items in the cart and 3 renewable
    // items. With 0 of each it reads as checked.
    val areAllSelected = state.cart.size == state.renewableItemsCount
    // With no renewable items the box is disabled, so the 0-and-0 case shows the disabled checked
    // colors.
    val enabled = state.renewableItemsCount > 0

    Checkbox(
        checked = areAllSelected,
        onCheckedChange = { onTriggerEvent(RenewCardScreenEvents.ToggleAllProducts) },
        enabled = enabled,
        colors =
            CheckboxDefaults
                .colors()
                .copy(
                    checkedBoxColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                    disabledCheckedBoxColor = AlnoRioTheme.colorSystem.surface.disabled,
                    checkedBorderColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                    uncheckedBorderColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                    disabledBorderColor = AlnoRioTheme.colorSystem.surface.disabled,
                    disabledUncheckedBorderColor = AlnoRioTheme.colorSystem.surface.disabled,
                ),
    )
}
