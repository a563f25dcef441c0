/*
 * Declares the closed set of events for the renew card screen, with a nested sealed group for
 * renewing another card, so a when over them can be checked for exhaustiveness.
 */
package com.norvilio.shop.ui.renewcard.ui

import com.norvilio.shop.domain.RenewalProductCardMapping
import org.joda.time.LocalDate

sealed class RenewCardScreenEvents {

    /**
     * Because this is also sealed, a handler can match all of these events as one branch or each
     * one separately.
     */
    sealed class RenewOtherCardEvents : RenewCardScreenEvents() {
        data object RenewOtherCard : RenewOtherCardEvents()
        data object OnDismissRenewOther : RenewOtherCardEvents()
        data object OnCheckCardNumberClicked : RenewOtherCardEvents()
        /**
         * A Joda LocalDate holds only a calendar date, with no time or zone.
         */
        data class OnBirthdayChanged(val birthdate: LocalDate) : RenewOtherCardEvents()
        data class OtherCardNumberChanged(val cardNumber: String) : RenewOtherCardEvents()
        data object OnRetrieveOtherClicked : RenewOtherCardEvents()
    }

    data object CloseCartAdditionSuccessOverlay : RenewCardScreenEvents()

    /**
     * As a data class, two toggles carrying equal mappings compare equal.
     */
    data class ToggleProduct(val data: RenewalProductCardMapping) : RenewCardScreenEvents()
    data object ToggleAllProducts : RenewCardScreenEvents()

    data object PropagateCart : RenewCardScreenEvents()
    data class TrackProductView(val product: RenewalProductCardMapping) : RenewCardScreenEvents()
    data object LoadCardOffers : RenewCardScreenEvents()
}
