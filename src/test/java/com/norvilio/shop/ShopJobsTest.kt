package com.norvilio.shop

import com.norvilio.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StartedApp
import testsupport.StubBackend

/** The shop's jobs from the app's start (J31), against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShopJobsTest {
    /** Shop tab, "buy" entry, [count] adult cards with "+", into the cart, then the cart icon: the summary. */
    private fun StartedApp.adultCardsInTheCart(count: Int) = apply {
        click(string(R.string.tab_bar_label_buy_card))
        click("Neue Saison 2025/26")
        // the product's picture, its "-" and its "+"
        repeat(count) { clickIcon("", 2) }
        click(string(R.string.shop_bottom_sheet_filled_button_add_to_cart))
        waitFor(string(R.string.shop_success_overlay_label_title))
        clickIcon("", -1)
        waitFor(string(R.string.cart_promo_code_label_add))
    }

    /** J31: the overview from /shop-page/app-content; two adult cards go into the cart and show in the summary. */
    @Test
    fun overviewThenBuyCardsIntoTheCart() {
        val app = StartedApp.start()
        app.click(app.string(R.string.tab_bar_label_buy_card))
        app.waitFor("Hol dir die Card für die neue Saison oder verlängere deine bestehende Karte.").waitFor("Verlängern und sparen")
        app.adultCardsInTheCart(2)
        app.waitFor("€ 158.00")
        assertTrue(app.texts().count { it == "Card Erwachsene 2025/26" } == 2)
    }

    @Test
    fun explore() {
        val app = StartedApp.start()
        app.adultCardsInTheCart(1)
        app.click(app.string(R.string.cart_bottom_sheet_button_title))
        app.click(app.string(R.string.checkout_pre_login_button_guest_continue))
        val opened = org.robolectric.Shadows.shadowOf(app.activity).nextStartedActivity
        println("GUEST " + opened)
        app.click(app.string(R.string.checkout_pre_login_button_next))
        app.type(app.string(R.string.pre_login_label_email), StartedApp.DEMO_EMAIL)
        app.click(app.string(R.string.pre_login_button_next))
        app.type(app.string(R.string.login_label_password), StartedApp.DEMO_PASSWORD)
        app.click(app.string(R.string.login_button_login))
        app.screen.waitUntil(4000) { false }
        println("FORM " + app.texts() + app.descriptions())
    }
}
