/*
 * Holds prebuilt composable lambdas for the country dialog: a search icon and a sample
 * CountryDialog call.
 */
package com.norvilio.countrypicker

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvilio.countrypicker.data.CountryData

@Suppress("ClassName")
object ComposableSingletons {
    object CountryDialogKt {
        /**
         * A search icon whose label comes from string resources, padded 12dp on each horizontal
         * side.
         */
        internal val lambda_1: @Composable () -> Unit = {
            Icon(
                Icons.Filled.Search,
                contentDescription = stringResource(R.string.search),
                modifier = Modifier.padding(horizontal = 12.dp)
            )
        }

        /**
         * Renders the dialog with no-op callbacks, two null arguments, every CountryData entry and
         * a one-item list holding Austria.
         */
        internal val lambda_2: @Composable () -> Unit = {
            CountryDialog(
                {},
                {},
                null,
                null,
                CountryData.entries,
                listOf(CountryData.Austria)
            )
        }
    }
}
