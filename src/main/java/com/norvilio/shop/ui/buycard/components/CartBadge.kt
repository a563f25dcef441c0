/*
 * Shows the cart item count in a Material 3 badge and emits nothing at all for zero or negative
 * counts.
 */
package com.norvilio.shop.ui.buycard.components

import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The cart toolbar badge: the number of cart items, none while the cart is empty.
 */
@Composable
fun CartBadge(count: Int) {
    if (count > 0) {
        Badge {
            Text(text = count.toString())
        }
    }
}
