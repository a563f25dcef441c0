package com.norvilio.mycard

import android.content.ClipboardManager
import com.norvilio.R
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

/** My cards jobs from the app's start (J11-J21), logged in as demo@example.com, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyCardJobsTest {
    /** A call to the server as the demo user's other device (setup and checks). */
    private fun asDemo(method: String, path: String, json: String? = null): String {
        val session = StubBackend.call("POST", "/api/v1/auth", """{"grantType":"password","email":"demo@example.com","password":"Demo1234!"}""")
        val token = Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)").find(session)!!.groupValues[1]
        val connection = URI(StubBackend.url + "/api/v1" + path).toURL().openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer $token")
        if (json != null) connection.apply { doOutput = true }.outputStream.use { it.write(json.toByteArray()) }
        return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
    }

    private fun heldCards() = Regex("\"cardNumber\"\\s*:\\s*(\\d+)").findAll(asDemo("GET", "/card")).map { it.groupValues[1] }.toList()

    private fun wallet() = StartedApp.start().logIn().also { it.waitFor(it.string(R.string.my_cards_label_nav_bar_title_plural, 3)) }

    /** J11: the cards with their holders; the number is copied; the expired card opens its renewal; delete asks first. */
    @Test
    fun walletCopyExtendAndDelete() {
        val app = wallet()
        app.longClick("4100000001").waitFor(app.string(R.string.my_cards_alert_copied_card_number))
        assertEquals("4100000001", app.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        app.scrollTo(2).click(app.string(R.string.my_cards_button_extend_card))
        app.waitFor(app.string(R.string.renew_card_button_renew_additional_card)).waitFor("4100000003")
        app.click(app.string(R.string.content_description_back)).click(app.string(R.string.tab_bar_label_my_card))
        try {
            // the first card's settings (the toolbar's come after the cards)
            app.waitFor("4100000001").click(app.string(R.string.content_description_settings))
            app.click(app.string(R.string.my_cards_sheet_label_delete)).click(app.string(R.string.delete_card_button_delete))
            app.waitFor(app.string(R.string.my_cards_label_nav_bar_title_plural, 2))
            assertEquals(listOf("4100000002", "4100000003"), heldCards())
        } finally {
            if ("4100000001" !in heldCards()) {
                asDemo("POST", "/card/add-card-number", """{"cardNumber":4100000001,"birthDate":"1985-03-12"}""")
                asDemo("POST", "/card/reorder", """{"sourceIndex":2,"destinationIndex":0}""")
            }
        }
    }

    /** J11: a pending invite shows on its card and is revoked there. */
    @Test
    fun walletRevokesAPendingInvite() {
        asDemo("POST", "/card/invite", """{"cardId":"101","email":"j11.${System.nanoTime()}@example.com"}""")
        val app = wallet()
        app.click(app.string(R.string.share_card_sheet_revoke_invite_button_title))
        app.screen.waitUntil { app.string(R.string.my_cards_label_pending_invite) !in app.texts() }
        assertFalse(app.string(R.string.my_cards_label_pending_invite) in app.texts())
        assertTrue("\"pendingInvites\":[]" in asDemo("GET", "/card/invite/101").replace(" ", ""))
    }

    /** J12: the card's QR code opens full screen with the card number. */
    @Test
    fun qrCodeOfTheCardFullScreen() {
        val qrCode = Regex("\"qrCode\"\\s*:\\s*\"([^\"]+)").find(asDemo("GET", "/card"))!!.groupValues[1]
        val app = wallet()
        app.click(qrCode)
        app.waitFor(app.string(R.string.my_cards_label_card_number) + " 4100000001")
        app.waitFor(app.string(R.string.content_description_card_qr_code))
    }

    /** J13: card info shows the savings and the visited excursions; an item opens its excursion. */
    @Test
    fun cardInfoSavingsAndVisitedExcursions() {
        val app = wallet()
        app.click(app.string(R.string.content_description_card_info))
        app.waitFor("Maria Muster")
        val visited = app.string(R.string.info_visited_excursions_label_visited_excursions, 3)
        app.waitFor(visited).waitFor("€ 124.50").click("Stift Melk")
        app.screen.waitUntil { visited !in app.texts() }
        app.waitFor("Stift Melk")
    }

    /** J14: a card number is checked; an unregistered card opens its registration. */
    @Test
    fun addCardByNumberOpensTheRegistration() {
        val app = wallet()
        app.click(app.string(R.string.content_description_add_card))
        app.type(app.string(R.string.add_card_card_id_label), "4200000002")
        app.click(app.string(R.string.add_card_button_validate_card_number))
        app.waitFor(app.string(R.string.register_card_nav_bar_title))
        app.waitFor("Card 2025/26 Jugend")
    }

    /** J19: a card's share screen lists the linked accounts; an invite is sent and shows as pending. */
    @Test
    fun shareCardSendsAnInvite() {
        val email = "j19.${System.nanoTime()}@example.com"
        val app = wallet()
        app.click(app.string(R.string.content_description_settings)).click(app.string(R.string.my_cards_sheet_label_share))
        app.waitFor(app.string(R.string.share_card_subtitle_linked_accounts)).waitFor(app.string(R.string.share_card_label_my_account))
        try {
            app.typeCode(email)
            app.click(app.string(R.string.share_card_button_send))
            app.waitFor(email).waitFor(app.string(R.string.share_card_label_status_pending))
        } finally {
            Regex("\"id\"\\s*:\\s*(\\d+)").findAll(asDemo("GET", "/card/invite/101").substringAfter("pendingInvites"))
                .forEach { asDemo("DELETE", "/card/invite/revoke/" + it.groupValues[1]) }
        }
    }

    /** J21: the sort entry of a card's settings opens the cards in their order (dragging: ReorderCardsDragTest). */
    @Test
    fun reorderOpensTheCardsInOrder() {
        val app = wallet()
        app.click(app.string(R.string.content_description_settings)).click(app.string(R.string.my_cards_sheet_label_sort))
        app.waitFor(app.string(R.string.sort_card_label_text)).waitFor("Maria Muster").waitFor("Anna Beispiel")
    }
}
