/*
 * Loading stages start at INITIALIZING; the view model moves them to LOADED or ERROR.
 */
package com.norvilio.app.ui.cardInfo

enum class CardInfoLoadingState {
    INITIALIZING,
    EMPTY,
    LOADED,
    ERROR
}
