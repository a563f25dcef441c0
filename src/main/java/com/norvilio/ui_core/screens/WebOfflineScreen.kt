/*
 * Shows a full-screen offline notice: a tinted no-network icon, a title and a centred description,
 * stacked in the middle of the screen over the secondaryE background. The preview at the end
 * renders it inside AlnoRioTheme so that theme values resolve in the IDE.
 */
package com.norvilio.ui_core.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.R
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeBlue
import com.norvilio.ui_core.theme.secondaryE

@Composable
fun OfflineScreen() {
    // The Box has no size modifier of its own, but the Column inside fills the maximum size, so
    // the Box and its secondaryE background stretch to the whole space the caller allows.
    Box(
        modifier = Modifier
            .background(secondaryE),
        contentAlignment = Alignment.TopStart
    ) {
        // Arrangement.Center and CenterHorizontally put the icon and both texts in the middle of
        // the screen, and the 15dp padding keeps long text away from the edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(15.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The noeBlue tint replaces the drawable's own colours, and the content description
            // gives screen readers a label for an image that is otherwise purely visual.
            Icon(
                painter = painterResource(R.drawable.ic_no_network),
                contentDescription = stringResource(R.string.content_description_no_network),
                modifier = Modifier.height(40.dp),
                tint = noeBlue
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.offline_label_title),
                style = MaterialTheme.typography.h1
            )
            Spacer(Modifier.height(10.dp))
            // Only the description sets TextAlign.Center, because it is the text that can wrap
            // onto several lines.
            Text(
                text = stringResource(R.string.offline_label_description),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Wrapping the preview in AlnoRioTheme lets it pick up the app's theme values.
 */
@Preview
@Composable
fun WebOfflineScreenPreview() {
    AlnoRioTheme {
        OfflineScreen()
    }
}
