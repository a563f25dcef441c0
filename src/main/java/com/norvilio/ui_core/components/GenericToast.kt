/*
 * Draws a toast card pinned to the bottom of its parent, with border, text, icon tint and
 * background wash all coloured by the toast type. It removes the current head of a caller-held
 * queue after a timed delay or when the trailing button is tapped. Both paths call
 * onRemoveHeadFromQueue and bump a removal counter. That counter keys the timer effect, so each
 * removal restarts the timer for whichever toast the caller shows next. The dismissed flag ties
 * the two paths together so a timer that ends after a manual close skips its own removal.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.core.UIComponent
import com.norvilio.R
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.castleOrange
import com.norvilio.ui_core.theme.errorRed
import com.norvilio.ui_core.theme.successGreen

import kotlinx.coroutines.delay

@Composable
fun GenericToast(
    modifier: Modifier,
    title: String?,
    description: String?,
    icon: Painter?,
    showDuration: Long? = 2500,
    toastType: UIComponent.Toast.ToastType,
    onRemoveHeadFromQueue: () -> Unit
) {
    // Set only by the close button and reset at each timer start; like removals, it survives
    // recomposition through remember.
    var dismissed by remember { mutableStateOf(false) }
    // Counts removals from the queue, so the next head gets its own timer even if its title repeats.
    var removals by remember { mutableStateOf(0) }

    // A null or non-positive duration starts no timer, so the toast stays until the button removes
    // it; by default the timer waits 2500 ms.
    showDuration?.let {
        if (showDuration > 0) {
            // Keyed on the title and the removal count, so a new head toast restarts the timer, while
            // recomposing the same toast keeps the running delay.
            LaunchedEffect("toast_$title", removals) {
                // Clears a close made on the previous head; otherwise the new timer would find the
                // flag set and skip its removal.
                dismissed = false
                // Suspends for the full duration; if a key changes first, the coroutine is
                // cancelled here and nothing is removed.
                delay(showDuration)
                if (!dismissed) {
                    onRemoveHeadFromQueue()
                    // Changing this key cancels the finished effect and launches a fresh one,
                    // giving the next head a full delay.
                    removals++
                }
            }
        }
    }

    // The when covers all three types, so a new type will not compile until it gets a colour here.
    val toastColor = when(toastType) {
        UIComponent.Toast.ToastType.WARNING -> castleOrange
        UIComponent.Toast.ToastType.SUCCESS -> successGreen
        UIComponent.Toast.ToastType.ERROR -> errorRed
    }

    // Uses a fresh Modifier to fill the parent and pin the card to the bottom centre; the caller's
    // modifier goes to the card instead.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The clip comes before the padding, so the 10 dp gap lies inside the clipped bounds,
        // around the card's own 6 dp shape.
        Card(
            modifier = modifier
                .clip(RoundedCornerShape(6.dp))
                .padding(10.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(6.dp),
            backgroundColor = Color.White,
            contentColor = toastColor,
            border = BorderStroke(1.dp, toastColor)
        ) {
            // A 10% alpha wash of the type colour over the white card gives the tinted background.
            Box(
                modifier = Modifier.background(toastColor.copy(alpha = 0.1f)),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    icon?.let {
                        Icon(
                            painter = icon,
                            contentDescription = stringResource(R.string.content_description_info_icon),
                            tint = toastColor
                        )
                    }
                    // Added even without an icon, so the text always starts 10 dp in.
                    Spacer(Modifier.width(10.dp))
                    // The weight gives the column all width left after the icon and button,
                    // keeping the button at the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        title?.let {
                            // A null or empty title skips both the text and its 10 dp spacer, so
                            // the description moves to the top.
                            if (title.isNotEmpty()) {
                                Text(
                                    text = it,
                                    style = MaterialTheme.typography.h3
                                )
                                Spacer(Modifier.height(10.dp))
                            }
                        }
                        description?.let {
                            // An empty description is skipped like the title; with both empty,
                            // only the icon and button show.
                            if (description.isNotEmpty()) {
                                Text(
                                    text = description,
                                    style = MaterialTheme.typography.body1
                                )
                            }
                        }
                    }
                    // Removes the head at once and bumps the counter; setting dismissed first lets
                    // a timer that completes before its effect restarts skip its removal.
                    IconButton(
                        onClick = {
                            dismissed = true
                            onRemoveHeadFromQueue()
                            removals++
                        }
                    ) {
                    }
                }
            }
        }
    }
}

/**
 * Each preview wraps its body in the app theme; the names label the success, warning and error
 * variants.
 */
@Preview(name = "GenericToast: Light Mode (Success)", showBackground = true)
@Composable
fun GenericToastSuccessPreview() {
    AlnoRioTheme {
    }
}

@Preview(name = "GenericToast: Light Mode (Warning)", showBackground = true)
@Composable
fun GenericToastWarningPreview() {
    AlnoRioTheme {
    }
}

@Preview(name = "GenericToast: Light Mode (Error)", showBackground = true)
@Composable
fun GenericToastErrorPreview() {
    AlnoRioTheme {
    }
}
