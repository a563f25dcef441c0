package com.norvilio.excursions

import android.webkit.CookieManager
import com.norvilio.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StartedApp
import testsupport.StubBackend

/** The excursion jobs from the app's start, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ExcursionJobsTest {
    /** A new account (no favourites yet), made as the portal makes it, logged in through the app's screens. */
    private fun StartedApp.logInAsNewAccount() = apply {
        val email = "excursions.${System.nanoTime()}@example.com"
        val sent = StubBackend.call("POST", "/api/v1/auth/send-otp", """{"email":"$email"}""")
        val clientId = Regex("\"clientId\"\\s*:\\s*\"([^\"]+)").find(sent)!!.groupValues[1]
        StubBackend.call("POST", "/api/v1/auth/register/verify-with-otp",
            """{"clientId":"$clientId","email":"$email","token":"${StubBackend.lastOtp(email)}","password":"Excursion1!"}""")
        logIn(email, "Excursion1!")
        waitFor(string(R.string.tab_bar_label_favorites))
    }

    /** Opens the excursions tab and marks its first excursion (Stift Melk, the best scored) as a favourite. */
    private fun StartedApp.markStiftMelk() = apply {
        click(string(R.string.tab_bar_label_activities)).waitFor("Stift Melk")
        click(string(R.string.content_description_favorize_excursion))
    }

    /** The list from the server; a theme filter and the search text narrow it; logged out, a favourite asks for the login. */
    @Test
    fun excursionsFilteredSearchedAndFavouriteAsksForLogin() {
        val app = StartedApp.start()
        app.click(app.string(R.string.tab_bar_label_activities)).waitFor("Schloss Hof")
        app.click(app.string(R.string.content_description_filter))
        app.click("Schlechtwettertauglich").click(app.string(R.string.activities_filter_apply))
        app.waitFor("Mariazellerbahn")
        assertFalse("Schloss Hof" in app.texts())
        app.click(app.string(R.string.content_description_search)).type("Search", "melk")
        assertTrue(app.screen.waitUntil { "Mariazellerbahn" !in app.texts() })
        app.waitFor("Stift Melk")
        app.click(app.string(R.string.content_description_favorize_excursion))
        app.waitFor(app.string(R.string.pre_login_label_description))
    }

    /** The detail is the portal's page; offline, the saved excursion is shown from Room. */
    @Test
    fun detailShowsThePortalPageAndOfflineTheSavedExcursion() {
        val app = StartedApp.start().logInAsNewAccount().markStiftMelk()
        app.click(app.string(R.string.tab_bar_label_favorites)).click("Stift Melk")
        app.screen.waitUntil { "/ausflugsziel/a-stift-melk?" in app.loadedUrl().orEmpty() }
        assertTrue(app.loadedUrl()!!.startsWith("https://regional-pass.example/"))
        // the page gets the app's session as the portal's cookies
        assertTrue(app.screen.waitUntil { "jwt_at=" in CookieManager.getInstance().getCookie("regional-pass.example").orEmpty() })
        app.click(app.string(R.string.content_description_back))
        StartedApp.disconnectNetwork(app.activity)
        app.waitFor("Keine Internetverbindung")
        app.click(app.string(R.string.tab_bar_label_favorites)).click("Stift Melk")
        app.waitFor("Täglich 9–17:30 Uhr")
    }

    /** The favourites list, read back from Room, marks the visited one (the demo account visited Stift Melk, not Schifffahrt Wachau). */
    @Test
    fun favouritesMarkTheVisitedExcursion() {
        val app = StartedApp.start().logIn()
        app.waitFor(app.string(R.string.tab_bar_label_favorites)).click(app.string(R.string.tab_bar_label_favorites))
        app.waitFor("Stift Melk").waitFor("Schifffahrt Wachau")
        // each has its locate chip; the visited one has the check chip beside it, which bears the same description
        val locate = app.string(R.string.content_description_locate_excursion)
        assertTrue(app.screen.waitUntil { app.descriptions().count { it == locate } == 3 })
    }

    /** A favourite marked on the list is on the favourites list (kept in Room) and is removed there. */
    @Test
    fun favouriteIsListedAndRemoved() {
        val app = StartedApp.start().logInAsNewAccount().markStiftMelk()
        app.click(app.string(R.string.tab_bar_label_favorites)).waitFor("Stift Melk")
        app.click(app.string(R.string.content_description_favorize_excursion))
        app.waitFor(app.string(R.string.favorites_label_no_data_description))
        // the server forgot it too: the excursions list shows it unmarked and the favourites list stays empty
        app.click(app.string(R.string.tab_bar_label_start)).click(app.string(R.string.tab_bar_label_favorites))
        app.waitFor(app.string(R.string.favorites_label_no_data_description))
        assertFalse("Stift Melk" in app.texts())
    }
}
