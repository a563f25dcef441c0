/*
 * Starts the whole app under Robolectric with StartedApp, logs in as the shared demo account and
 * drives the wallet screens by their visible texts. The demo account's server data is shared by
 * every test, so asDemo calls the stub server directly with a bearer token, both to prepare data
 * and to check what the server holds afterwards. Tests that change the account undo the change in
 * finally blocks, through release or by re-adding and reordering, so that the next test again
 * finds the same three cards. Expected texts are read from the app's resources so assertions
 * follow the current strings.
 */
package com.norvilio.mycard

import android.content.ClipboardManager
import androidx.lifecycle.ViewModelProvider
import com.norvilio.R
import com.norvilio.app.ui.DeeplinkNavigations
import com.norvilio.app.ui.MainContentViewModel
import com.norvilio.auth.AuthTestGraph
import com.norvilio.navigation.RouteNew
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StartedApp
import testsupport.StubBackend
import java.net.HttpURLConnection
import java.net.URI

/** My cards jobs from the app's start, logged in as demo@example.com, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyCardJobsTest {
    /** A call to the server as the demo user's other device (setup and checks). */
    private fun asDemo(method: String, path: String, json: String? = null): String {
        // Every call logs in again and keeps no token, so each request carries a token issued
        // moments earlier.
        val session = StubBackend.call("POST", "/api/v1/auth", """{"grantType":"password","email":"demo@example.com","password":"Demo1234!"}""")
        // The token is pulled out with a regex instead of a JSON parser; the !! fails the test
        // when the login response has no accessToken.
        val token = Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)").find(session)!!.groupValues[1]
        // path is relative to /api/v1, so "/card" becomes the stub's url followed by
        // "/api/v1/card".
        val connection = URI(StubBackend.url + "/api/v1" + path).toURL().openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer $token")
        // doOutput has to be set before the output stream is opened; the body is written only when
        // json is given, so GET and DELETE send none.
        if (json != null) connection.apply { doOutput = true }.outputStream.use { it.write(json.toByteArray()) }
        // HttpURLConnection throws from inputStream for status 400 and above, so error bodies are
        // read from errorStream; callers get the body text either way and never the status.
        return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
    }

    /**
     * Returns every cardNumber in the /card response, in order and as strings; a body listing
     * 4100000001 and then 4100000002 gives ["4100000001", "4100000002"].
     */
    private fun heldCards() = Regex("\"cardNumber\"\\s*:\\s*(\\d+)").findAll(asDemo("GET", "/card")).map { it.groupValues[1] }.toList()

    /** The demo account holds [number] no longer (after a test added it). */
    private fun release(number: String) {
        // Deletes only when the card is held, so it does nothing when a test failed before the
        // card was added.
        if (number in heldCards()) asDemo("DELETE", "/card/$number")
    }

    /** Picks [date] (MMddyyyy, the device's locale) in the date picker that [field] opens, in its text input mode. */
    private fun StartedApp.pickDate(field: String, date: String) {
        // Switches the picker to text input so the date can be typed as digits and confirmed with
        // OK; the MMddyyyy order follows the device's locale.
        click(field).click("Switch to text input mode").type("Date", date).click("OK")
    }

    /**
     * Waiting for the plural title confirms both that the wallet has loaded and that it shows
     * exactly cards entries; 3 is what the demo account holds between tests.
     */
    private fun wallet(cards: Int = 3) = StartedApp.start().logIn().also { it.waitFor(it.string(R.string.my_cards_label_nav_bar_title_plural, cards)) }

    /** The cards with their holders; the number is copied; the expired card opens its renewal; delete asks first. */
    @Test
    fun walletCopyExtendAndDelete() {
        val app = wallet()
        // A long press copies the number, and the confirmation text appears before the clipboard
        // is read.
        app.longClick("4100000001").waitFor(app.string(R.string.my_cards_alert_copied_card_number))
        assertEquals("4100000001", app.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        // Index 2 is the third card, the expired one whose extend button opens the renewal.
        app.scrollTo(2).click(app.string(R.string.my_cards_button_extend_card))
        app.waitFor(app.string(R.string.renew_card_button_renew_additional_card)).waitFor("4100000003")
        app.click(app.string(R.string.content_description_back)).click(app.string(R.string.tab_bar_label_my_card))
        // The deletion sits inside try so that the finally block can give the card back even when
        // an assertion fails.
        try {
            // the first card's settings (the toolbar's come after the cards)
            app.waitFor("4100000001").click(app.string(R.string.content_description_settings))
            app.click(app.string(R.string.my_cards_sheet_label_delete)).click(app.string(R.string.delete_card_button_delete))
            app.waitFor(app.string(R.string.my_cards_label_nav_bar_title_plural, 2))
            // The remaining cards keep their order after the first one is deleted.
            assertEquals(listOf("4100000002", "4100000003"), heldCards())
        } finally {
            // Re-adding appends the card at index 2 behind the other two, and moving it from 2 to
            // 0 puts it first again, the order the other tests expect.
            if ("4100000001" !in heldCards()) {
                asDemo("POST", "/card/add-card-number", """{"cardNumber":4100000001,"birthDate":"1985-03-12"}""")
                asDemo("POST", "/card/reorder", """{"sourceIndex":2,"destinationIndex":0}""")
            }
        }
    }

    /** A pending invite shows on its card and is revoked there. */
    @Test
    fun walletRevokesAPendingInvite() {
        // nanoTime makes the invited address new on every run, so the invite is never a repeat of
        // an earlier one.
        asDemo("POST", "/card/invite", """{"cardId":"101","email":"invite.${System.nanoTime()}@example.com"}""")
        val app = wallet()
        app.click(app.string(R.string.share_card_sheet_revoke_invite_button_title))
        // Waits for the pending label to go before asserting, because the revoke reaches the
        // server asynchronously.
        app.screen.waitUntil { app.string(R.string.my_cards_label_pending_invite) !in app.texts() }
        assertFalse(app.string(R.string.my_cards_label_pending_invite) in app.texts())
        // Spaces are removed so the check does not depend on how the JSON is formatted.
        assertTrue("\"pendingInvites\":[]" in asDemo("GET", "/card/invite/101").replace(" ", ""))
    }

    /** The card's QR code opens full screen with the card number. */
    @Test
    fun qrCodeOfTheCardFullScreen() {
        // Reads the first card's qrCode from the server, the same value the wallet shows, and uses
        // it to find the element to click.
        val qrCode = Regex("\"qrCode\"\\s*:\\s*\"([^\"]+)").find(asDemo("GET", "/card"))!!.groupValues[1]
        val app = wallet()
        app.click(qrCode)
        // The label and the number are joined by a single space, as on the full-screen view.
        app.waitFor(app.string(R.string.my_cards_label_card_number) + " 4100000001")
        app.waitFor(app.string(R.string.content_description_card_qr_code))
    }

    /** Card info shows the savings and the visited excursions; an item opens its excursion. */
    @Test
    fun cardInfoSavingsAndVisitedExcursions() {
        val app = wallet()
        app.click(app.string(R.string.content_description_card_info))
        app.waitFor("Maria Muster")
        // The plural resource resolved for 3 visited excursions.
        val visited = app.string(R.string.info_visited_excursions_label_visited_excursions, 3)
        app.waitFor(visited).waitFor("€ 124.50").click("Stift Melk")
        // The visited label disappearing shows that the excursion has opened; its name alone would
        // also match the list it came from.
        app.screen.waitUntil { visited !in app.texts() }
        app.waitFor("Stift Melk")
    }

    /** A card number is checked; an unregistered card opens its registration. */
    @Test
    fun addCardByNumberOpensTheRegistration() {
        val app = wallet()
        app.click(app.string(R.string.content_description_add_card))
        app.type(app.string(R.string.add_card_card_id_label), "4200000002")
        app.click(app.string(R.string.add_card_button_validate_card_number))
        // This number is not yet registered, so checking it opens the registration form rather
        // than the claim screen.
        app.waitFor(app.string(R.string.register_card_nav_bar_title))
        app.waitFor("Card 2025/26 Jugend")
    }

    /** A card's share screen lists the linked accounts; an invite is sent and shows as pending. */
    @Test
    fun shareCardSendsAnInvite() {
        val email = "share.${System.nanoTime()}@example.com"
        val app = wallet()
        app.click(app.string(R.string.content_description_settings)).click(app.string(R.string.my_cards_sheet_label_share))
        app.waitFor(app.string(R.string.share_card_subtitle_linked_accounts)).waitFor(app.string(R.string.share_card_label_my_account))
        try {
            app.typeCode(email)
            app.click(app.string(R.string.share_card_button_send))
            app.waitFor(email).waitFor(app.string(R.string.share_card_label_status_pending))
        } finally {
            // substringAfter limits the id search to what follows "pendingInvites", so only
            // pending invites are revoked and no earlier id in the response is matched.
            Regex("\"id\"\\s*:\\s*(\\d+)").findAll(asDemo("GET", "/card/invite/101").substringAfter("pendingInvites"))
                .forEach { asDemo("DELETE", "/card/invite/revoke/" + it.groupValues[1]) }
        }
    }

    /** The sort entry of a card's settings opens the cards in their order (dragging: ReorderCardsDragTest). */
    @Test
    fun reorderOpensTheCardsInOrder() {
        val app = wallet()
        app.click(app.string(R.string.content_description_settings)).click(app.string(R.string.my_cards_sheet_label_sort))
        // The holder names show that the sort screen has loaded the cards.
        app.waitFor(app.string(R.string.sort_card_label_text)).waitFor("Maria Muster").waitFor("Anna Beispiel")
    }

    /** A registered card is claimed with its holder's birth date and joins the wallet. */
    @Test
    fun claimARegisteredCardWithTheBirthDate() {
        val app = wallet()
        try {
            app.click(app.string(R.string.content_description_add_card))
            app.type(app.string(R.string.add_card_card_id_label), "4100000004")
            app.click(app.string(R.string.add_card_button_validate_card_number))
            // The holder's names appear only for a registered card, on the claim screen.
            app.waitFor("Josef").waitFor("Huber")
            // The date is typed as MMddyyyy and has to match the holder's birth date on the
            // server, or the claim fails.
            app.pickDate(app.string(R.string.add_registered_card_placeholder_birthday), "01151970")
            app.click(app.string(R.string.add_registered_card_button_main_title))
            // A fourth card in the title shows the claim succeeded and the wallet reloaded.
            app.waitFor(app.string(R.string.my_cards_label_nav_bar_title_plural, 4))
            assertTrue("4100000004" in heldCards())
        } finally {
            release("4100000004")
        }
    }

    /** An unregistered card is registered with the form (the empty form shows its messages first). */
    @Test
    fun registerANewCardWithTheForm() {
        val app = wallet()
        try {
            app.click(app.string(R.string.content_description_add_card))
            app.type(app.string(R.string.add_card_card_id_label), "4200000001")
            app.click(app.string(R.string.add_card_button_validate_card_number))
            // Register is pressed on the empty form first, so its messages show before anything is
            // filled in.
            app.click(app.string(R.string.register_card_button_register_card))
            app.waitFor(app.string(R.string.register_card_account_error_choose_once))
            app.scrollTo(2).tick(0)
            // clickAfter opens the dropdown placed after the salutation placeholder, and the
            // second click picks an entry.
            app.clickAfter(app.string(R.string.register_card_placeholder_salutation)).click(app.string(R.string.general_salutation_label_woman))
            app.type(app.string(R.string.register_card_placeholder_firstname), "Sophie")
            app.type(app.string(R.string.register_card_placeholder_lastname), "Neumann")
            app.scrollTo(5).pickDate(app.string(R.string.register_card_placeholder_birthdate), "05051990")
            app.scrollTo(7)
            app.type(app.string(R.string.common_label_email_input), StartedApp.DEMO_EMAIL)
            app.type(app.string(R.string.my_card_label_address_line_1_input), "Domgasse")
            app.type(app.string(R.string.my_card_label_address_line_2_input), "4")
            app.type(app.string(R.string.register_card_placeholder_zip_code), "3100")
            app.type(app.string(R.string.register_card_placeholder_city), "St. Pölten")
            // The terms checkbox is near the end of the form, hence the scroll before it is
            // ticked.
            app.scrollTo(12).click(app.string(R.string.register_card_label_agb))
            app.click(app.string(R.string.register_card_button_register_card))
            app.waitFor(app.string(R.string.my_cards_label_nav_bar_title_plural, 4))
            // Confirms on the server that the form's data was stored with the new card.
            assertTrue("Neumann" in asDemo("GET", "/card"))
        } finally {
            release("4200000001")
        }
    }

    /** The card data opened by its route; an emptied Ort shows its message, a new one is saved. */
    @Test
    fun editTheCardData() {
        val app = wallet()
        // Takes the first id in the cards response and converts it to Int for the route.
        val id = Regex("\"id\"\\s*:\\s*(\\d+)").find(asDemo("GET", "/card"))!!.groupValues[1].toInt()
        // Instead of tapping through, this pushes a deeplink navigation into the activity's
        // MainContentViewModel, which the app then follows, as if the screen had been opened by
        // its route.
        ViewModelProvider(app.activity)[MainContentViewModel::class.java].state.update {
            it.copy(deeplinkNavigations = listOf(DeeplinkNavigations.RouteNavigation(RouteNew.EditCardData(id))))
        }
        app.waitFor(app.string(R.string.edit_card_nav_bar_title)).scrollTo(9)
        // Typing an empty string clears the city, which saving must reject.
        app.type(app.string(R.string.edit_card_placeholder_city), "")
        app.click(app.string(R.string.edit_card_button_edit_card)).waitFor(app.string(R.string.edit_card_error_city))
        app.type(app.string(R.string.edit_card_placeholder_city), "Krems")
        app.click(app.string(R.string.edit_card_button_edit_card))
        // Saving is asynchronous, so the server is polled until the new city appears; assertTrue
        // on the result fails the test if waitUntil gave up.
        assertTrue(app.screen.waitUntil { "Krems" in asDemo("GET", "/card") })
    }

    /** A blocked card's invite link is sent to a valid address only; the card shows the open invite. */
    @Test
    fun inviteLinkForABlockedCard() {
        val email = "blockedinvite.${System.nanoTime()}@example.com"
        // Adds the blocked card to the demo account before the app starts, so the wallet opens
        // with four cards.
        asDemo("POST", "/card/add-card-number", """{"cardNumber":4100000006,"birthDate":"1990-09-09"}""")
        try {
            val app = wallet(4)
            // The added card is appended last, at index 3.
            app.scrollTo(3).click(app.string(R.string.my_cards_button_send_invite_link))
            app.type(app.string(R.string.share_link_input_excu_email_placeholder), "kein@")
            app.click(app.string(R.string.share_link_button_send)).waitFor(app.string(R.string.pre_login_error_invalid_email))
            // The field is found by the invalid address it now holds, and its text is replaced
            // with the valid one.
            app.type("kein@", email)
            app.click(app.string(R.string.share_link_button_send))
            app.waitFor(app.string(R.string.my_cards_label_pending_invite)).waitFor(email)
        } finally {
            release("4100000006")
        }
    }

    /** The app opened from an invite's link adds the invited card once the user has logged in. */
    @Test
    fun inviteLinkAddsTheCard() {
        // the demo account invites someone to Lukas's card; the mail's link brings the invite's token
        val invited = AuthTestGraph.newAccount("invitelink", "Start1234!")
        // Here cardId carries the card's number.
        asDemo("POST", "/card/invite", """{"cardId":"4100000002","email":"$invited"}""")
        // lastToken reads the token the stub server issued in the invite mail to that account.
        val token = AuthTestGraph.lastToken("invite", invited)
        // logged out, the link opens the sign-in, which hands the token on to the wallet
        val app = StartedApp.start(link = "https://regional-pass.example/mycard?token=$token")
        app.type(app.string(R.string.pre_login_label_email), invited).click(app.string(R.string.pre_login_button_next))
        app.type(app.string(R.string.login_label_password), "Start1234!").click(app.string(R.string.login_button_login))
        // The single-card title together with the holder's name shows that the invited card, and
        // no other, was added.
        app.waitFor(app.string(R.string.my_cards_label_nav_bar_title_single)).waitFor("Lukas Muster")
    }
}
