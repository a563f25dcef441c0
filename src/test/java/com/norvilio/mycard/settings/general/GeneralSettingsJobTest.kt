package com.norvilio.mycard.settings.general

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.database.entities.AlnoRioEntity
import com.norvilio.mycard.MyCardTestGraph
import com.norvilio.mycard.R
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import testsupport.declaringComposeActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** J23: the settings screen's logout ends the session on the server and clears what the app stored. */
@RunWith(RobolectricTestRunner::class)
// a phone-sized screen: on the 470dp default the footer with the logout button gets no height
@Config(application = TrackingTestApplication::class, qualifiers = "w411dp-h891dp")
class GeneralSettingsJobTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = declaringComposeActivity(compose)
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun logoutClearsSessionTokensCardsAndImages() {
        val graph = MyCardTestGraph(context, "j23")
        val auth = graph.auth.interactors
        val refreshToken = graph.auth.storedTokens()!!.refreshToken
        runBlocking {
            graph.dao.insertCard(AlnoRioEntity(1, 4711L, 0, "ACTIVE", "Karte", null, null, null, "ADULT", "qr", null, true, 0.0, 0, null, null))
        }
        val image = File(context.filesDir, "cardImages/1.png").apply { parentFile!!.mkdirs(); writeText("png") }

        var loggedOut = false
        compose.setContent {
            AlnoRioTheme {
                GeneralSettingsScreen(
                    model = GeneralSettingsViewModel(SavedStateHandle(), auth.logout, auth.getToken),
                    onLogout = { loggedOut = true },
                    openWebScreen = { _, _ -> },
                    openExternalWebView = {},
                    openAccountSettings = {},
                    openInvoiceList = {},
                    onBackClicked = {},
                )
            }
        }
        compose.onNodeWithText(context.getString(R.string.settings_button_logout)).performClick()
        AuthTestGraph.awaitUntil { loggedOut }

        assertNull(graph.auth.storedTokens())
        assertFalse(image.exists())
        assertEquals(emptyList<AlnoRioEntity>(), runBlocking { graph.dao.getCards() })
        // the server has ended the session: its refresh token no longer buys tokens
        assertNull(runBlocking { AuthService.Factory.refreshTokens(refreshToken, auth.login) })
    }
}
