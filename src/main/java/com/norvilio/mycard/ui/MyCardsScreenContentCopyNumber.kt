/*
 * Shows a snackbar with the localized copied-card-number message whenever it is invoked as a
 * no-argument callback.
 */
package com.norvilio.mycard.ui

import android.content.Context
import com.norvilio.auth.R

class MyCardsScreenContentCopyNumber(
    private val showSnackbar: (String) -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val cardCopied = context.getString(R.string.my_cards_alert_copied_card_number)
        showSnackbar(cardCopied)
    }
}
