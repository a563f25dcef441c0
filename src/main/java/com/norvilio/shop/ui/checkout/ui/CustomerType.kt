/*
 * Each customer type carries a key string, and BUSINESS maps to "company".
 */
package com.norvilio.shop.ui.checkout.ui

enum class CustomerType(val apiKey: String) {
    PRIVATE("private"),
    BUSINESS("company"),
}
