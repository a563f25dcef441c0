package com.norvilio.app.ui

import android.content.Context
import androidx.compose.material.Text
import androidx.datastore.preferences.core.edit
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.auth.interactors.PreferenceKeys
import com.norvilio.core.dataStore
import com.norvilio.navigation.RouteNew
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ComposeScreen

/** J1: the onboarding on first launch; "next" stores show_welcome_screen=false and opens MyCard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class WelcomeJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun nextStoresTheFlagAndOpensMyCard() {
        runBlocking { context.dataStore.edit { it.clear() } }
        val model = MainContentViewModel(context.dataStore, AuthTestGraph(context).interactors.getToken)
        val screen = ComposeScreen.show {
            val navController = rememberNavController()
            NavHost(navController, startDestination = RouteNew.Welcome) {
                composable<RouteNew.Welcome> { WelcomeScreenContent(this, it, model, navController) }
                composable<RouteNew.MyCard> { Text("MyCard") }
            }
        }
        assertTrue(screen.waitUntil { model.state.value.showWelcomeScreen })
        screen.click(context.getString(com.norvilio.R.string.general_button_next))

        assertTrue(screen.waitUntil { "MyCard" in screen.texts() })
        assertTrue(!model.state.value.showWelcomeScreen)
        screen.waitUntil { runBlocking { context.dataStore.data.first()[PreferenceKeys.SHOW_WELCOME_SCREEN] } == false }
        assertEquals(false, runBlocking { context.dataStore.data.first()[PreferenceKeys.SHOW_WELCOME_SCREEN] })
    }
}
