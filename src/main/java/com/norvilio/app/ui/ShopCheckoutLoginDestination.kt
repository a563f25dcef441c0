/*
 * Hosts the checkout login prompt, which either sends the user to a pre-login screen or opens
 * checkout in a web page outside the app. The Context is held only to start that external
 * activity, while every in-app move goes through the navigation controller.
 */
package com.norvilio.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.navigation.RouteNew
import com.norvilio.shop.ui.checkoutlogin.ShopCheckoutLoginScreen

/**
 * Navigation destination content for the shop checkout login screen.
 */
class ShopCheckoutLoginDestination(
    private val navController: NavHostController,
    private val context: Context,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // The web checkout callback places its value in the temp-cart query parameter of the
        // shop's cart page and opens it with ACTION_VIEW, leaving the back stack unchanged.
        ShopCheckoutLoginScreen(
            navigateLogin = {
                navController.navigate(
                    RouteNew.PreLoginFullscreen(RouteNew.ShopCheckout)
                ) {
                    // Removing ShopCheckoutLogin itself (inclusive) means back from the pre-login
                    // screen skips this prompt. The pre-login route receives ShopCheckout as its
                    // argument.
                    popUpTo<RouteNew.ShopCheckoutLogin> {
                        inclusive = true
                    }
                }
            },
            navigateWebCheckout = {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://card-shop.example/shop/warenkorb?temp-cart=$it"),
                    )
                )
            },
            onBackClicked = {
                navController.navigateUp()
            }
        )
    }

}
