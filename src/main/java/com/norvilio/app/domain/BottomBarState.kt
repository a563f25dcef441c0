/*
 * Two-valued state for whether the bottom bar is shown or removed.
 */
package com.norvilio.app.domain

enum class BottomBarState {
    VISIBLE, GONE
}
