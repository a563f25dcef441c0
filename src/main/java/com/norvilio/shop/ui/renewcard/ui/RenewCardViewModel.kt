package com.norvilio.shop.ui.renewcard.ui

/**
 * Private compile-time constant, so no code outside this file can read it.
 */
private const val RENEW_CARD_LIMIT = 10
