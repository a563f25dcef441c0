/*
 * Runs whole jobs of the shell through StartedApp against the stub server: the first-launch
 * welcome, maintenance and update from the remote config, the start page's JavaScript bridge, the
 * Infos tab and a help page. Each test starts its own app. Each waits for texts or a loaded URL
 * instead of sleeping. The remote-config test changes the server's state and puts it back in
 * `finally`, so the other tests see the config they expect. The screen size is fixed by the
 * qualifiers.
 */
package com.norvilio.app

import com.norvilio.R
import com.norvilio.auth.interactors.PreferenceKeys
import com.norvilio.auth.ui.webview.WebViewContainerJavaScriptInterface
import com.norvilio.core.Urls
import com.norvilio.core.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.StartedApp
import testsupport.StubBackend

/** The shell's jobs from the app's start, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShellJobsTest {
    /** The welcome on first launch; "next" stores show_welcome_screen=false and opens My Card (logged out: the sign-in). */
    @Test
    fun welcomeOnFirstLaunchOpensMyCard() {
        // firstLaunch = true makes the app show the welcome instead of going straight to the tabs.
        val app = StartedApp.start(firstLaunch = true)
        app.waitFor(app.string(R.string.onboarding_welcome_title))
        app.click(app.string(R.string.general_button_next))
        app.waitFor(app.string(R.string.pre_login_label_description))
        // Reads the DataStore once; comparing with false (not just "not true") proves the key was
        // actually written and not merely absent.
        assertEquals(false, runBlocking { app.activity.dataStore.data.first()[PreferenceKeys.SHOW_WELCOME_SCREEN] })
    }

    /** The server's remote config switches on the maintenance screen and the update dialog (priority 0: cancellable). */
    @Test
    fun maintenanceAndUpdateFromTheRemoteConfig() {
        val now = DateTime.now()
        // The PUT's answer is what `finally` sends back, so the server ends with its earlier
        // config. The window runs from an hour ago to an hour ahead, so maintenance is active now.
        val before = StubBackend.call("PUT", "/__remote-config", """{"prod":{
            "appVersions":{"android":{"updatePriority":0,"versionCode":2,"versionNumber":"2.0.0"}},
            "maintenance":{"maintenance":true,"title":"Wartung heute","description":"Bis bald.","startDate":"${now.minusHours(1)}","endDate":"${now.plusHours(1)}"},
            "featureFlags":{"tripFilter":true,"selectedStays":false}}}""")
        try {
            val app = StartedApp.start()
            // Each waitFor returns the app, so one chain needs both maintenance texts and the
            // update dialog's title on screen together.
            app.waitFor("Wartung heute").waitFor("Bis bald.").waitFor(app.string(R.string.app_update_dialog_label_title))
            app.click(app.string(R.string.general_button_cancel))
            // After cancel, the dialog's title is gone; the next line shows the maintenance screen
            // stays, since only the dialog was cancellable.
            assertFalse(app.string(R.string.app_update_dialog_label_title) in app.texts())
            app.waitFor("Wartung heute")
        } finally {
            StubBackend.call("PUT", "/__remote-config", before)
        }
    }

    /** The start page is the portal in app mode; its bridge hands over the portal's session and opens the map. */
    @Test
    fun startPageTakesThePortalsSessionAndOpensTheMap() {
        val app = StartedApp.start()
        // The start page loads with the view-mode=app query appended.
        assertEquals("https://regional-pass.example?view-mode=app", app.loadedUrl())
        // Signs in directly at the server; its answer body is the session the portal would pass,
        // used as the message's `data`.
        val session = StubBackend.call("POST", "/api/v1/auth", """{"grantType":"password","email":"demo@example.com","password":"Demo1234!"}""")
        // The bridge is the object registered on the WebView under the name "Android"; the test
        // calls postMessage on it as the page's script would.
        val bridge = shadowOf(app.webView()).getJavascriptInterface("Android") as WebViewContainerJavaScriptInterface
        bridge.postMessage("""{"messageType":"sessionRefresh","data":$session}""")
        // The Favourites tab appears only when logged in, so seeing it proves the app took the
        // session over.
        app.waitFor(app.string(R.string.tab_bar_label_favorites))
        bridge.postMessage("""{"messageType":"showCategoryOnMap","data":{"categoryId":7}}""")
        // the list holds the category's excursions only
        app.waitFor("Römerstadt Carnuntum")
        // Checked after waitFor, so the list has loaded before the absence is asserted.
        assertFalse("Stift Melk" in app.texts())
    }

    /** The Infos tab (logged out) shows the portal's info page in app mode. */
    @Test
    fun infoTabShowsTheInfoPage() {
        val app = StartedApp.start()
        app.click(app.string(R.string.tab_bar_label_infos))
        // The page loads asynchronously, so the test waits for the URL before asserting it.
        app.screen.waitUntil { app.loadedUrl() == Urls.INFO_URL + "?view-mode=app" }
        assertEquals(Urls.INFO_URL + "?view-mode=app", app.loadedUrl())
    }

    /** A web page (help from the sign-in) opens full screen; back returns to the sign-in. */
    @Test
    fun helpPageOpensFullScreenAndBackReturns() {
        val app = StartedApp.start()
        app.click(app.string(R.string.tab_bar_label_my_card))
        // Clicks the link by its shown text on the sign-in screen.
        app.click("Hilfe & Support")
        app.screen.waitUntil { app.loadedUrl() == "https://info.example/faqs" }
        assertEquals("https://info.example/faqs", app.loadedUrl())
        // The back control is found by its content description.
        app.click(app.string(R.string.content_description_back))
        app.waitFor(app.string(R.string.pre_login_label_description))
    }
}
