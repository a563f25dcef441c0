/*
 * Shows a full-screen maintenance notice whose title and description come from a
 * MaintenanceConfig, falling back to bundled strings when either is null. MaintenanceScreen
 * consumes back presses and sets a transparent status bar with dark icons, then hands layout to
 * MaintenanceContent, which stacks an icon and two texts in the center.
 */
package com.norvilio.app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.norvilio.core.entities.domain.MaintenanceConfig
import com.norvilio.R
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeBlue
import com.norvilio.ui_core.theme.secondaryE
import timber.log.Timber

@Composable
fun MaintenanceScreen(config: MaintenanceConfig) {
    // Back presses are consumed and only logged, so the back button cannot dismiss this screen.
    BackHandler { Timber.d("intercept back click for MaintenanceScreen") }
    val systemUiController = rememberSystemUiController()
    // These status bar calls run again on every recomposition of MaintenanceScreen, not just on
    // first display.
    systemUiController.setStatusBarColor(Color.Transparent)
    systemUiController.statusBarDarkContentEnabled = true

    MaintenanceContent(config)
}

@Composable
fun MaintenanceContent(config: MaintenanceConfig) {
    // The Box wraps a fillMaxSize Column, so the secondaryE background spans the whole available
    // area.
    Box(modifier = Modifier.background(secondaryE), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(15.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_maintenance),
                contentDescription = stringResource(R.string.maintenance_label_title),
                modifier = Modifier.height(40.dp),
                tint = noeBlue
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = config.title ?: stringResource(R.string.maintenance_label_title),
                style = MaterialTheme.typography.h1
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = config.description ?: stringResource(R.string.maintenance_label_description),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )

        }
    }
}

/**
 * These three annotations render the preview in English, French and the default locale.
 */
@Preview(locale = "en")
@Preview(locale = "fr")
@Preview
@Composable
fun MaintenanceScreenPreview() {
    AlnoRioTheme {

    }
}
