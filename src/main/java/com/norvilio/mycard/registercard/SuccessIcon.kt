package com.norvilio.mycard.registercard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource

import com.norvilio.mycard.R
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Check-circle icon in the success colour, shown beside the locked card number.
 */
@Composable
internal fun SuccessIcon(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_check_circle),
        contentDescription = null,
        modifier = modifier,
        tint = AlnoRioTheme.colorSystem.surface.successAccent,
    )
}

/**
 * Clickable without a ripple.
 */
internal fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}
