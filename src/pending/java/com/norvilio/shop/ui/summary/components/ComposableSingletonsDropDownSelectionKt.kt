/*
 * Defines three fixed composable lambdas, and each one draws DropDownSelection with the same
 * padding, the same prompt "Jahrgang" and the same list of years from 2010 to 2020. The three
 * differ only in whether an item is selected and whether expanded = true is passed. Every onClick
 * is an empty lambda, so tapping never changes the selection shown.
 */
package com.norvilio.shop.ui.summary.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsDropDownSelectionKt {

    /**
     * The range (2010..2020) includes both ends, so items holds eleven years. With selectedItem =
     * null, the dropdown shows no chosen year.
     */
    internal val lambda_1: @Composable () -> Unit = @Composable {
        DropDownSelection(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth(),
            prompt = "Jahrgang",
            items = (2010..2020).toImmutableList(),
            selectedItem = null,
            onClick = {},
        )
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        DropDownSelection(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth(),
            prompt = "Jahrgang",
            items = (2010..2020).toImmutableList(),
            selectedItem = 2014,
            onClick = {},
        )
    }

    /**
     * Only this lambda passes expanded = true, so it draws the open list with 2014 as the selected
     * entry.
     */
    internal val lambda_3: @Composable () -> Unit = @Composable {
        DropDownSelection(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth(),
            prompt = "Jahrgang",
            expanded = true,
            items = (2010..2020).toImmutableList(),
            selectedItem = 2014,
            onClick = {},
        )
    }
}
