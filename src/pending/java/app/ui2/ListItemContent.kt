/*
 * Renders an elevated, rounded card with a header, an optional leading composable and up to two
 * action buttons side by side. The label produces a filled button and supportingText an outlined
 * one. Each section below the header is preceded by a 15 dp spacer, so absent sections leave no
 * gap. Both buttons share the row by weight, and their icons and padding come from the caller with
 * an 8 dp horizontal fallback.
 */
package app.ui2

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.common.CardHeader
import app.components.FilledActionButton
import app.components.OutlinedActionButton

@Composable
fun ListItemContent(
    title: String? = null,
    leading: @Composable (() -> Unit)? = null,
    label: String? = null,
    supportingText: String? = null,
    selected: Boolean,
    contentPadding: PaddingValues? = null,
    textStyle: ImageVector? = null,
    color: Color,
    onLabelClick: (() -> Unit)? = null,
    supportingStyle: ImageVector? = null,
    onSupportingClick: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(6.dp),
            elevation = 8.dp
        ) {
            Column {
                CardHeader(title)
                if (leading != null) {
                    Spacer(modifier = Modifier.height(15.dp))
                    leading()
                }
                // This check tests only for null while the buttons below test isNullOrEmpty. So
                // label = "" with supportingText = null still adds the spacer and an empty row
                // carrying its 12 dp bottom padding.
                if (label != null || supportingText != null) {
                    Spacer(modifier = Modifier.height(15.dp))
                    Row(
                        modifier = Modifier
                            .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {

                        if (!label.isNullOrEmpty()) {
                            // weight(1f, selected) gives each button an equal share of the row.
                            // When selected is false the fill flag is off, and the button may
                            // measure narrower than that share.
                            FilledActionButton(
                                modifier = Modifier.weight(1f, selected),
                                text = label,
                                icon = textStyle,
                                iconPosition = IconPosition.Start,
                                contentPadding = contentPadding ?: PaddingValues(horizontal = 8.dp),
                                color = color,
                                onClick = { onLabelClick?.invoke() }
                            )
                        }

                        // The 6 dp gap appears only when both buttons are shown. A lone button
                        // gets no stray spacing.
                        if (!label.isNullOrEmpty() && !supportingText.isNullOrEmpty()) {
                            Spacer(modifier = Modifier.width(6.dp))
                        }

                        if (!supportingText.isNullOrEmpty()) {
                            // No color is passed here, so the color parameter affects only the
                            // filled label button.
                            OutlinedActionButton(
                                modifier = Modifier.weight(1f, selected),
                                text = supportingText,
                                icon = supportingStyle,
                                iconPosition = IconPosition.Start,
                                contentPadding = contentPadding ?: PaddingValues(horizontal = 8.dp),
                                onClick = { onSupportingClick?.invoke() }
                            )
                        }
                    }
                }
            }
        }
    }
}
