/*
 * Only event, UpdateExcursions, makes the view model reload the excursion list.
 */
package com.norvilio.app.ui.cardInfo

sealed class CardInfoEvents {
    data object UpdateExcursions: CardInfoEvents()
}
