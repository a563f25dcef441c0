/*
 * Drives the whole app through StartedApp as a user would, against the stub server. It covers the
 * shop overview, the cart, renewals, promo codes, guest and logged-in checkout, both outcomes of
 * the payment sheet, and the purchases list. The private extensions adultCardsInTheCart and
 * formSentToThePaymentSheet chain the shared steps. Each step waits for text on screen before the
 * next one runs. The browser and the payment sheet never really open: a test reads the intent the
 * app started and, for the sheet, hands back a result itself.
 */
package com.norvilio.shop

import android.app.Activity
import android.content.Intent
import com.norvilio.R
import com.stripe.android.paymentsheet.PaymentSheetContractV2
import com.stripe.android.paymentsheet.PaymentSheetResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.StartedApp
import testsupport.StubBackend

/** The shop's jobs from the app's start, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShopJobsTest {
    /** Shop tab, "buy" entry, [count] adult cards with "+", into the cart, then the cart icon: the summary. */
    private fun StartedApp.adultCardsInTheCart(count: Int) = apply {
        // Every click waits for its text first, so opening the tab and then the product needs no
        // wait of its own in between.
        click(string(R.string.tab_bar_label_buy_card))
        click("Neue Saison 2025/26")
        // the product's picture, its "-" and its "+"
        repeat(count) { clickIcon("", 2) }
        click(string(R.string.shop_bottom_sheet_filled_button_add_to_cart))
        // The success overlay must show before the cart icon is looked for. Otherwise an icon from
        // the sheet could still be counted.
        waitFor(string(R.string.shop_success_overlay_label_title))
        // Index -1 picks the last icon with this description, which here opens the cart.
        clickIcon("", -1)
        waitFor(string(R.string.cart_promo_code_label_add))
    }

    /** The overview from /shop-page/app-content; two adult cards go into the cart and show in the summary. */
    @Test
    fun overviewThenBuyCardsIntoTheCart() {
        // Starts logged out, so the overview and the cart need no account.
        val app = StartedApp.start()
        app.click(app.string(R.string.tab_bar_label_buy_card))
        app.waitFor("Hol dir die Card für die neue Saison oder verlängere deine bestehende Karte.").waitFor("Verlängern und sparen")
        app.adultCardsInTheCart(2)
        // One adult card costs € 79.00 (see summaryWithPromoCode), so two cost € 158.00.
        app.waitFor("€ 158.00")
        // Each card is its own line in the summary, not a single line with a quantity.
        assertTrue(app.texts().count { it == "Card Erwachsene 2025/26" } == 2)
    }

    /** Renew the user's own expired card and someone else's (number, then the holder's birth date). */
    @Test
    fun renewOwnExpiredAndAnotherPersonsCard() {
        val app = StartedApp.start().logIn()
        // The plural title with quantity 3 shows the demo account's three cards were loaded. This
        // is used as the sign that the login has finished.
        app.waitFor(app.string(R.string.my_cards_label_nav_bar_title_plural, 3))
        app.click(app.string(R.string.tab_bar_label_buy_card))
        app.click("Verlängern und sparen")
        // € 69.00 is one renewal. After the second card is added below, the total becomes 2 ×
        // 69.00 = € 138.00.
        app.click("Anna Beispiel").waitFor("€ 69.00")
        app.click(app.string(R.string.renew_card_button_renew_additional_card))
        app.type(app.string(R.string.renew_additional_placeholder_card_number), "4100000004")
        app.click(app.string(R.string.renew_additional_card_number_button_title))
        // "Josef" shows once the number is accepted, before the birth date is asked for.
        app.waitFor("Josef")
        // the birth date through the date picker's text input
        app.click(app.string(R.string.renew_additional_placeholder_birthdate))
        // The date is typed as digits only, the way the picker's text field takes them.
        app.click("Switch to text input mode").type("Date", "01151970").click("OK")
        app.click(app.string(R.string.renew_additional_birthday_button_title))
        app.waitFor("Josef Huber").waitFor("€ 138.00")
        app.click(app.string(R.string.renew_bottom_sheet_filled_button_add_to_cart))
        app.waitFor(app.string(R.string.shop_success_overlay_label_title))
        // The last icon with this description opens the cart, as in adultCardsInTheCart.
        app.clickIcon("", -1)
        // the summary: both renewals at the renewal price, summed as such
        app.waitFor(app.string(R.string.cart_renew_card_label_card_number, "4100000003"))
            .waitFor(app.string(R.string.cart_renew_card_label_card_number, "4100000004")).waitFor("€ 138.00")
    }

    /** The summary takes the promo code SOMMER10 (10 % off); removing it gives the full price back. */
    @Test
    fun summaryWithPromoCode() {
        val app = StartedApp.start().adultCardsInTheCart(1)
        app.click(app.string(R.string.cart_promo_code_label_add))
        app.type(app.string(R.string.cart_promo_code_text_field_placeholder), "SOMMER10")
        app.click(app.string(R.string.cart_promo_code_button_search))
        // 10 % off € 79.00 gives € 71.10.
        app.waitFor(app.string(R.string.cart_promo_code_label_add_success, "SOMMER10")).waitFor("€ 71.10")
        app.click("Remove PromoCode Button")
        // Waits for the discounted price to go away, so the assert below does not read the screen
        // mid-update.
        app.screen.waitUntil { "€ 71.10" !in app.texts() }
        assertTrue("€ 79.00" in app.texts() && "€ 71.10" !in app.texts())
    }

    /** Checkout logged out: the guest cart is stored and the web cart opened; or log in and reach the form. */
    @Test
    fun guestCheckoutOrLogin() {
        val app = StartedApp.start().adultCardsInTheCart(1)
        app.click(app.string(R.string.cart_bottom_sheet_button_title))
        app.click(app.string(R.string.checkout_pre_login_button_guest_continue))
        // the guest cart is stored on the server first
        val web = app.nextStartedActivity("web cart")
        assertEquals(Intent.ACTION_VIEW, web.action)
        // The temp-cart query parameter holds the id of the stored cart. Reading that id back from
        // the stub server shows the adult product in it.
        val id = web.data!!.getQueryParameter("temp-cart")
        assertTrue("p-adult-purchase" in StubBackend.call("GET", "/api/v1/temporary-shop-cart/$id"))

        // The pre-login choice is still on screen after the guest path, so the same test can go on
        // to log in.
        app.click(app.string(R.string.checkout_pre_login_button_next))
        app.type(app.string(R.string.pre_login_label_email), StartedApp.DEMO_EMAIL)
        app.click(app.string(R.string.pre_login_button_next))
        app.type(app.string(R.string.login_label_password), StartedApp.DEMO_PASSWORD)
        app.click(app.string(R.string.login_button_login))
        // The checkout form shows the logged-in e-mail, which proves the login carried over.
        app.waitFor(app.string(R.string.checkout_label_title)).waitFor(StartedApp.DEMO_EMAIL)
    }

    /** Logged in: one adult card, the checkout form filled (private customer), terms accepted, "Weiter": the payment sheet. */
    private fun StartedApp.formSentToThePaymentSheet(): Intent {
        // The checkout needs a logged-in user, so login runs before anything goes into the cart.
        logIn().waitFor(string(R.string.my_cards_label_nav_bar_title_plural, 3))
        adultCardsInTheCart(1)
        click(string(R.string.cart_bottom_sheet_button_title))
        type(string(R.string.checkout_placeholder_firstname), "Maria")
        type(string(R.string.checkout_placeholder_lastname), "Muster")
        type(string(R.string.checkout_placeholder_address), "Hauptstraße")
        type(string(R.string.address_line_2), "1")
        type(string(R.string.checkout_placeholder_zip_code), "3100")
        type(string(R.string.checkout_placeholder_city), "St. Pölten")
        // The first Next is pressed with the terms unticked and only surfaces the error. The
        // second Next, after the tick, sends the form.
        click(string(R.string.general_button_next))
        // the list scrolled to the terms: the first failing field
        waitFor(string(R.string.checkout_error_agb))
        // check boxes: different delivery address, terms, newsletter
        tick(1).click(string(R.string.general_button_next))
        return nextStartedActivity("payment sheet")
    }

    /** The form goes to POST /payment/mobile/session; Stripe can't be reached: the sheet ends unpaid, the checkout says so. */
    @Test
    fun checkoutFormThenPaymentUnpaid() {
        val app = StartedApp.start()
        val sheet = app.formSentToThePaymentSheet()
        // The stub server's payment session shows up in the sheet's extras, so the form did reach
        // the server.
        assertTrue("pi_stub_" in sheet.extras.toString())
        // A cancelled result with no data is what the app sees when the sheet ends unpaid.
        shadowOf(app.activity).receiveResult(sheet, Activity.RESULT_CANCELED, null)
        app.waitFor(app.string(R.string.checkout_error_label_title))
    }

    /** Only the test's own call reports a completed payment: the success screen, then My Card. */
    @Test
    fun completedPaymentOpensTheSuccessScreen() {
        val app = StartedApp.start()
        val sheet = app.formSentToThePaymentSheet()
        // Builds the result bundle a completed sheet would return, through Stripe's own contract
        // class.
        val paid = Intent().putExtras(PaymentSheetContractV2.Result(PaymentSheetResult.Completed).toBundle())
        shadowOf(app.activity).receiveResult(sheet, Activity.RESULT_OK, paid)
        app.waitFor(app.string(R.string.checkout_success_label_title))
        app.click(app.string(R.string.checkout_success_button_title))
        app.waitFor(app.string(R.string.my_cards_label_nav_bar_title_plural, 3))
    }

    /** My Card's settings open the purchases; an order's detail hands its receipt to the browser. */
    @Test
    fun purchasesFromMyCardsSettings() {
        val app = StartedApp.start().logIn()
        app.waitFor(app.string(R.string.my_cards_label_nav_bar_title_plural, 3))
        // Two settings controls are on screen; the last one belongs to the card that was scrolled
        // to.
        app.clickLast(app.string(R.string.content_description_settings))
        app.click(app.string(R.string.account_label_my_purchases))
        // Waits until an order text holding this number shows, since the list loads after the
        // screen opens.
        app.screen.waitUntil { app.texts().any { "NR-2025-001001" in it } }
        assertTrue(app.texts().any { "NR-2025-001001" in it })
        // The order row's control shows no text of its own, so the first clickable node after the
        // order number is used.
        app.clickAfter(app.texts().first { "NR-2025-001001" in it })
        app.click(app.string(R.string.purchase_details_button_title))
        val receipt = app.nextStartedActivity("receipt")
        assertEquals(Intent.ACTION_VIEW, receipt.action)
    }
}
