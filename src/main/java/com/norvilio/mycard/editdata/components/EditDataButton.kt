/*
 * Renders a rounded Material button showing an icon then a text label, both tinted with one
 * content color, and hands clicks straight to the caller's callback; shape and background default
 * to 24 dp corners and an app color resource.
 */
package com.norvilio.mycard.editdata.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.norvilio.mycard.R

@Composable
fun EditDataButton(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(24.dp),
    backgroundColor: Color = colorResource(R.color.noeBlue),
    buttonText: String,
    contentColor: Color = Color.White,
    buttonIcon: ImageVector,
    buttonIconDescription: String,
    onClick: () -> Unit,
) {
    // Only the background goes through buttonColors; icon and text take contentColor directly, so
    // it, not the theme's default content color, tints them.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor)
    ) {
        // Filling the width and centring keeps icon and label together mid-button however wide the
        // caller's modifier makes it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(imageVector = buttonIcon, contentDescription = buttonIconDescription, tint = contentColor)
            // Fixed 6 dp gap between icon and label.
            Spacer(Modifier.width(6.dp))
            Text(text = buttonText, color = contentColor ,style = MaterialTheme.typography.body1)
        }
    }
}
