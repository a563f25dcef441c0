/*
 * On entering composition, records a QrCode tracking event once. It then shows a coral label with
 * the card number and a back action, followed by the card's QR code. The image is decoded from
 * state.qrCode on each recomposition and drawn only when decoding yields a bitmap. The image is
 * turned by a quarter-turn rotation that is chosen once and kept while the screen stays composed.
 */
package app.compose

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.brainbehind.AlnoRio.R
import com.norvilio.core.tracking.TrackingScreen
import app.core.StateCollector
import app.theme.Palette
import app.ui2.PaddingDefaults
import address.PlaceEntityDao
import viewmodel.QrCodeViewModel
import kotlin.random.Random

@Composable
fun QrCodeScreen(
    viewModel: QrCodeViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit
) {
    // The Unit key means the event is sent once per entry into composition. Recompositions
    // triggered by state changes do not send it again.
    LaunchedEffect(Unit) {
        viewModel.trackScreen(TrackingScreen.QrCode)
    }

    // Both cardNumber and qrCode come from this lifecycle-aware state. A new emission redraws the
    // label and re-decodes the image.
    val state by viewModel.state.collectAsStateWithLifecycle()

    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    val imageHeight = screenHeight / 2
    val imagenHeight = with(LocalDensity.current) { imageHeight.toPx() }

    // Random quarter-turn rotation for the QR code
    val rotation1 = remember { mutableStateOf(Random.nextInt(0, 4) * 90f) }
    val alpha1 = remember { mutableStateOf(0.5f) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        PaddingDefaults.Label(
            color = Palette.coral,
            title = buildString {
                append(stringResource(R.string.my_cards_label_card_number))
                append(" ")
                append(state.cardNumber)
            },
            elevation = 0.dp,
            onNavigateBack = onNavigateBack
        )

        Box(
            modifier = Modifier.fillMaxSize().padding(12.dp)
        ) {
            // A null result leaves the padded box empty rather than showing a placeholder.
            val bitmap: Bitmap? = StateCollector.decodeBitmap(state.qrCode)
            bitmap?.let {
                // The image is sized from the height: a square whose side is 40% of the box's
                // inner height, as far as the width allows. For example, 600dp of inner height
                // gives a 240dp square. Because it is square, any of the four rotations 0, 90, 180
                // or 270 degrees keeps the same footprint, centered in the box.
                PlaceEntityDao.showVectorIcon(
                    vector = it.asImageBitmap(),
                    contentDescription = stringResource(R.string.content_description_card_qr_code),
                    modifier = Modifier
                        .fillMaxHeight(0.4f)
                        .aspectRatio(1f)
                        .rotate(rotation1.value)
                        .align(Alignment.Center),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}
