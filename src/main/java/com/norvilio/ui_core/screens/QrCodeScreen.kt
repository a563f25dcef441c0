/*
 * Shows a card's QR code under a toolbar, reading the card number and the Base64 QR payload from
 * QrCodeViewModel's state flow. Tracking is reported once when the screen first appears. Each
 * state change recomposes the screen, decodes the string into a bitmap and draws it centred and
 * square, turned by a quarter-turn multiple picked once per screen. The toolbar's back button
 * calls the caller's onNavigateBack.
 */
package com.norvilio.ui_core.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.core.utils.safeConvertBase64ToBitmap
import com.norvilio.R
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.theme.secondaryE
import com.norvilio.ui_core.viewModels.QrCodeViewModel
import kotlin.random.Random

@Composable
fun QrCodeScreen(
    model: QrCodeViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
) {
    // Keyed on Unit, so the tracking call runs only when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) { model.trackScreen(TrackingScreen.QrCode) }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // keeps its last value until collection resumes.
    val state by model.state.collectAsStateWithLifecycle()

    val configuration = LocalConfiguration.current
    val qrCodeSize = with(LocalDensity.current) {
        val screenHeight = configuration.screenHeightDp.dp

        (screenHeight / 2).toPx()
    }

    // Randomly select an initial direction from up, right, down, left (0, 90, 180, 270 degrees)
    var direction by remember { mutableStateOf(Random.nextInt(0, 4) * 90f) }

    val animationSpeed = remember { mutableStateOf(0.5f) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is the localized label and state.toolbarTitle joined by one space.
        AppToolbar(
            color = secondaryE,
            title = "${stringResource(R.string.my_cards_label_card_number)} ${state.toolbarTitle}",
            onBackButtonClicked = onNavigateBack
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Decoding runs on every recomposition of this Box, not only when qrCode changes. A
            // null result leaves the Box empty.
            val theQr = safeConvertBase64ToBitmap(state.qrCode)

            if (theQr != null) {
                // fillMaxWidth(.4f) with aspectRatio(1f) gives a square. For example, a 360 dp
                // screen less 24 dp of padding leaves 336 dp, and 0.4 × 336 = 134.4 dp per side.
                // Rotation only changes drawing, so a 90° turn keeps the same bounds.
                Image(
                    bitmap = theQr.asImageBitmap(),
                    contentDescription = stringResource(R.string.content_description_card_qr_code),
                    modifier = Modifier
                        .fillMaxWidth(.4f)
                        .aspectRatio(1f)
                        .rotate(direction)
                        .align(Alignment.Center),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}
