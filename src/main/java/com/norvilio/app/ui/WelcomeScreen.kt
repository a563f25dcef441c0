/*
 * Shows the onboarding welcome screen: a stacked header image, a centered title and subtitle split
 * by a small yellow bar, and a Next button at the bottom. WelcomeScreen sets the status bar to
 * transparent with dark icons, then hands layout to WelcomeContent. The one onNext callback is
 * passed down and fires only from the button.
 */
package com.norvilio.app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.norvilio.app.R
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeYellow

@Composable
fun WelcomeScreen(
    onNext: () -> Unit,
) {
    // Because enabled is false, this handler does not intercept back presses, so back goes to the
    // default dispatcher behavior and never calls onNext.
    BackHandler(onBack = onNext, enabled = false)
    // These calls sit directly in the composable body, not in an effect, so they run again on
    // every recomposition of WelcomeScreen.
    val systemUiController = rememberSystemUiController()
    systemUiController.setStatusBarColor(color = Color.Transparent)
    systemUiController.statusBarDarkContentEnabled = true

    WelcomeContent(onNext)
}

@Composable
fun WelcomeContent(onNext: () -> Unit) {
    Column(
        Modifier
            .padding(horizontal = 20.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Box overlays its children: the background image and the phone image are both
        // top-centered, and the phone sits 65dp below the top edge of the background.
        Box {
            Image(
                painter = painterResource(R.drawable.ic_header_background),
                contentDescription = "",
                modifier = Modifier.align(Alignment.TopCenter)
            )

            Box(
                modifier = Modifier
                    .padding(top = 65.dp)
                    .align(Alignment.TopCenter)
            ) {
                // The height is fixed at 180dp, so the phone keeps the same vertical size on any
                // screen.
                Image(
                    painter = painterResource(R.drawable.ic_header_phone),
                    contentDescription = "",
                    modifier = Modifier
                        .height(180.dp)
                        .align(Alignment.TopCenter)
                )
            }
        }

        // weight(1f) gives this column all the height left after the header and the button, so the
        // text stays vertically centered in that gap and the button is pushed to the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.onboarding_welcome_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1
            )

            // 4dp gap, then a 40x5dp bar filled with noeYellow and rounded with a 6dp corner
            // radius.
            Spacer(modifier = Modifier.height(4.dp))
            // GOLD PIN
            Spacer(
                modifier = Modifier
                    .height(5.dp)
                    .width(40.dp)
                    .background(noeYellow, RoundedCornerShape(6.dp))
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(R.string.onboarding_welcome_subtitle),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }

        // As the last child after the weighted column, the button lands at the bottom, with a 20dp
        // margin below it.
        PrimaryButton(
            modifier = Modifier.padding(bottom = 20.dp),
            title = stringResource(R.string.general_button_next),
            onClick = onNext
        )
    }
}

@Preview(showBackground = false)
@Composable
fun WelcomeScreenPreview() {
    AlnoRioTheme {

    }
}
