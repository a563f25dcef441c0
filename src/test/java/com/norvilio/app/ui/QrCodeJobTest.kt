package com.norvilio.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.norvilio.R
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.ui_core.screens.QrCodeScreen
import com.norvilio.ui_core.viewModels.QrCodeViewModel
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ComposeScreen

/** J12: the card's QR code full screen, from the base64 image the card carries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class QrCodeJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun showsTheCardNumberAndItsCode() {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(21, 21, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val base64 = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)
        val route = AuthTestGraph.routeState("qrCode" to URLEncoder.encode(base64, "UTF-8"), "toolbarTitle" to "4100000001")
        val screen = ComposeScreen.show { QrCodeScreen(model = QrCodeViewModel(route), onNavigateBack = {}) }

        assertTrue(context.getString(R.string.my_cards_label_card_number) + " 4100000001" in screen.texts())
        assertTrue(context.getString(R.string.content_description_card_qr_code) in screen.descriptions())
    }
}
