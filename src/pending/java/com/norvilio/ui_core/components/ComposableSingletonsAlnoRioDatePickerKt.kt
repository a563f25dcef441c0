package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvilio.R
import com.norvilio.ui_core.theme.AlnoRioTheme

// Shared composable lambdas for the date picker icon and dialog buttons.
@Suppress("Unused")
internal object `ComposableSingletons$AlnoRioDatePickerKt` {
    /**
     * Calendar icon from a drawable, sized at 20 dp like the country picker's icon.
     */
    var lambda_1: @Composable () -> Unit =
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.ic_calendar),
                contentDescription = "calender Icon",
                modifier = Modifier.size(20.dp)
            )
        }

    /**
     * The OK and Cancel labels use the theme's accent text colour, so they follow AlnoRioTheme
     * instead of staying black like the journey picker's labels.
     */
    var lambda_2: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(id = R.string.general_button_ok),
                color = AlnoRioTheme.colorSystem.text.accent
            )
        }

    var lambda_3: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(id = R.string.general_button_cancel),
                color = AlnoRioTheme.colorSystem.text.accent
            )
        }
}
