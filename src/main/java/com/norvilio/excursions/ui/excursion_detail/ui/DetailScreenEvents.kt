/*
 * Lists the detail screen's events: three argument-free singletons, and one that carries the
 * TokenInfo to save.
 */
package com.norvilio.excursions.ui.excursion_detail.ui

import com.norvilio.auth.domain.TokenInfo

sealed class DetailScreenEvents {
    object OnRemoveHeadFromQueue : DetailScreenEvents()

    object GetToken : DetailScreenEvents()

    object ClearToken : DetailScreenEvents()

    data class OnSaveToken(val tokenInfo: TokenInfo) : DetailScreenEvents()
}
