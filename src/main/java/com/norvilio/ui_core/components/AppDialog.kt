package com.norvilio.ui_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norvilio.ui_core.theme.noeBlue
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.secondaryD
import com.norvilio.ui_core.theme.secondaryF

/**
 * Dialog with the possibility to set a title, 2 buttons (each is shown depending on different
 * rules) and a content.
 *
 * @param title only title
 * @param buttonPaddingValues padding of the buttons. optional
 * @param posButtonTitle [AppDialog]#posButtonTitle. optional
 * @param negButtonTitle [AppDialog]#negButtonTitle. optional
 * @param negButtonIcon [AppDialog]#negButtonIcon. optional
 * @param negButtonColor [AppDialog]#negButtonColor. optional
 * @param posButtonIcon [AppDialog]#posButtonIcon. optional
 * @param onNegButtonClicked callback for what happen when a user clicks on negative button
 * @param onPosButtonClicked callback for what happen when a user clicks on positive button
 * @param fillButtonWidth [AppDialog]#fillButtonWidth. optional
 * @param onDismissRequest what happen when dialog is interrupted by a click outside of it, after backKey is pressed etc.
 * @param content content to render as body
 */
@Composable
fun AppDialog(
    title: String,
    buttonPaddingValues: PaddingValues? = null,
    posButtonTitle: String? = null,
    negButtonTitle: String? = null,
    posButtonIcon: Painter? = null,
    negButtonIcon: Painter? = null,
    negButtonColor: Color = noeBlue,
    onPosButtonClicked: (() -> Unit)? = null,
    onNegButtonClicked: (() -> Unit)? = null,
    fillButtonWidth: Boolean = false,
    onDismissRequest: () -> Unit = {},
    content: @Composable (() -> Unit)? = null,
) {
    // the dialog does not use the platform default width
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Because usePlatformDefaultWidth is false, the card spans the window minus this 16dp
            // on each side. A 360dp window gives a 328dp card.
            Card(
                // this padding gives some space to the dialog at the borders
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(6.dp),
                elevation = 8.dp
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header is always drawn, even when the title is an empty string.
                    DialogHeaderWithUnderline(title = title)

                    // content
                    if (content != null) {
                        Spacer(modifier = Modifier.height(15.dp))
                        // The 15dp gap above the content is added only when content is given. An
                        // empty lambda still counts, as in the previews.
                        content.invoke()
                    }

                    // buttons
                    if (negButtonTitle != null || posButtonTitle != null) {
                        // The row appears when either title is non-null, but each button also
                        // needs a non-empty title. Two empty titles still add this spacer and the
                        // row's 12dp bottom padding with no buttons in it.
                        Spacer(modifier = Modifier.height(15.dp))
                        // When no padding is given, both buttons get 8dp of horizontal padding.
                        val buttonValues = buttonPaddingValues ?: PaddingValues(horizontal = 8.dp)
                        Row(
                            modifier = Modifier
                                .padding(
                                    start = 12.dp,
                                    end = 12.dp,
                                    bottom = 12.dp
                                )
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceAround,
                            verticalAlignment = Alignment.Top
                        ) {
                            // negative button
                            if (!negButtonTitle.isNullOrEmpty()) {
                                // With fillButtonWidth true, each shown button gets an equal share
                                // of the row. With two buttons in a 360dp preview, the card is
                                // 328dp and the row is 304dp, so each button gets (304 - 6) / 2 =
                                // 149dp. With false, the weight only caps the width and the button
                                // keeps its own size. A null onNegButtonClicked makes the click do
                                // nothing, and the click never calls onDismissRequest, so the
                                // caller has to close the dialog itself.
                                OutlinedButtonSmall(
                                    modifier = Modifier.weight(1f, fillButtonWidth),
                                    title = negButtonTitle,
                                    icon = negButtonIcon,
                                    iconGravity = ButtonIconGravity.Start,
                                    contentPadding = buttonValues,
                                    color = negButtonColor,
                                    onClick = { onNegButtonClicked?.invoke() }
                                )
                            }

                            // horizontal space between the buttons
                            if (!negButtonTitle.isNullOrEmpty() && !posButtonTitle.isNullOrEmpty()) {
                                // The gap is added only when both buttons are shown, so a single
                                // button has no stray space beside it.
                                Spacer(modifier = Modifier.width(6.dp))
                            }

                            // positive button
                            if (!posButtonTitle.isNullOrEmpty()) {
                                // Same width rules as the negative button. A null
                                // onPosButtonClicked does nothing, and the dialog stays open
                                // unless the caller closes it.
                                PrimaryButtonSmall(
                                    modifier = Modifier.weight(1f, fillButtonWidth),
                                    title = posButtonTitle,
                                    icon = posButtonIcon,
                                    iconGravity = ButtonIconGravity.Start,
                                    contentPadding = buttonValues,
                                    onClick = { onPosButtonClicked?.invoke() }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun DialogHeaderWithUnderline(title: String) {
    // The secondaryF background covers both the title and the 2dp divider, so the underline sits
    // at the bottom edge of the coloured band.
    Column(
        modifier = Modifier.background(color = secondaryF),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // title
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = title,
            textAlign = TextAlign.Center, // CENTERED TITLE
            style = MaterialTheme.typography.h4,
        )

        // custom divider as underline
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = secondaryD,
            thickness = 2.dp
        )
    }
}

@Preview(
    name = "new Dialog light Mode B",
    group = "Dialog light Mode B",
    apiLevel = 28,
    showBackground = true,
    widthDp = 360,
    heightDp = 780
)
@Composable
private fun NewAppDialogPreview() {
    AlnoRioTheme {
        // The trailing empty lambda is the content, so the 15dp content spacer still appears.
        AppDialog(
            title = "Test Dialog",
            posButtonTitle = "Activate",
            negButtonTitle = "Cancel",
            onNegButtonClicked = { },
            onPosButtonClicked = { },
            fillButtonWidth = true,
        )
        { }
    }
}

@Preview(
    name = "new Dialog light Mode B",
    group = "Dialog light Mode B",
    apiLevel = 28,
    showBackground = true,
    widthDp = 360,
    heightDp = 780
)
@Composable
private fun NewAppDialogNegativeButtonPreview() {
    AlnoRioTheme {
        // Only the negative button shows and it keeps its own width, so the 6dp gap is left out.
        AppDialog(
            title = "Test Dialog",
            posButtonTitle = null,
            negButtonTitle = "Cancel",
            onNegButtonClicked = { },
            onPosButtonClicked = { },
            fillButtonWidth = false,
        )
        { }
    }
}

@Preview(
    name = "new Dialog light Mode B",
    group = "Dialog light Mode B",
    apiLevel = 28,
    showBackground = true,
    widthDp = 360,
    heightDp = 780
)
@Composable
private fun NewAppDialogPositiveButtonPreview() {
    AlnoRioTheme {
        // Only the positive button shows, and it fills the row because fillButtonWidth is true.
        AppDialog(
            title = "Test Dialog",
            posButtonTitle = "Activate",
            negButtonTitle = null,
            onNegButtonClicked = { },
            onPosButtonClicked = { },
            fillButtonWidth = true,
        )
        { }
    }
}
