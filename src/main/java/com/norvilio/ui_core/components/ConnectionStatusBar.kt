/*
 * Shows a full-width red banner with a white offline icon and a German "no internet connection"
 * message when the passed network state is NotConnected. For any other state it emits nothing. A
 * preview renders the banner inside the app theme.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvilio.core.NetworkState
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun ConnectionStatusBar(networkState: NetworkState) {
    // Only NotConnected draws the banner; every other NetworkState emits no UI and takes no space,
    // so callers can place this above content unconditionally.
    if(networkState == NetworkState.NotConnected) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Red)
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Icon(
                imageVector = Icons.Default.WifiOff,
                contentDescription = "WifiOff",
                tint = Color.White
            )
            // The 12.dp start padding separates the text from the icon, while the Row centres both
            // horizontally.
            Text(
                modifier = Modifier.padding(start = 12.dp),
                text = "Keine Internet-Verbindung",
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color.White
            )
        }
    }
}

@Preview
@Composable
fun ConnectionStatusBarPreview() {
    AlnoRioTheme {
        // The preview passes NotConnected because any other state would render an empty preview.
        ConnectionStatusBar(NetworkState.NotConnected)
    }
}
