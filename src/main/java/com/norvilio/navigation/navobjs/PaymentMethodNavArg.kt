/*
 * Enumerates four payment method choices, UNKNOWN among them, with no attached data.
 */
package com.norvilio.navigation.navobjs

enum class PaymentMethodNavArg {
    CARD,
    EPS,
    E_WALLET,
    UNKNOWN
}
