/*
 * Shows the full-screen splash and hands control back through a callback. On each composition the
 * composable paints the background and the system bars and stacks three drawables in one Box. The
 * finish timer is started in an effect that is not restarted by recomposition.
 */
package app.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.splash.DelayedInvoke
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.norvilio.R
import com.norvilio.ui_core.theme.noeYellow

/**
 * The splash screen of UiHelpers (the rest of that file is merged library code and stays out of the
 * build): logo top end, the brand mark 50dp from the top and the lettering centred, on the splash
 * background that also colours the system bars. onSplashFinished runs once, 2 s after the first
 * composition (DelayedInvoke).
 */
object UiHelpers {
    @JvmStatic
    @Composable
    fun SplashScreen(onSplashFinished: () -> Unit) {
        // Keyed on Unit, so recomposition does not restart the timer; the effect's coroutine is
        // cancelled if the splash leaves the composition first.
        LaunchedEffect(Unit) { DelayedInvoke(onSplashFinished).run() }
        val background = noeYellow
        // Runs on every recomposition and asks for dark status and navigation bar icons over the
        // background colour.
        rememberSystemUiController().setSystemBarsColor(background, darkIcons = true)
        Box(modifier = Modifier.fillMaxSize().background(background)) {
            // Padding comes before align, so the 60dp logo's right edge sits 16dp in from the
            // screen edge and its top 24dp down.
            Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp).align(Alignment.TopEnd)) {
                Image(painterResource(R.drawable.ic_splash_logo), "", Modifier.size(60.dp))
            }
            // With no align modifier, this Box takes the parent's default top-start place.
            Box(modifier = Modifier.padding(top = 50.dp)) {
                Image(painterResource(R.drawable.ic_akkolade), "", Modifier.height(190.dp))
            }
            Image(painterResource(R.drawable.ic_splash_letterin), "", Modifier.align(Alignment.Center))
        }
    }
}
