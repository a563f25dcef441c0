/*
 * Two singleton states, Hide and Show, that a when can match exhaustively.
 */
package com.norvilio.core

sealed class UIComponentState {
    object Hide : UIComponentState()
    object Show : UIComponentState()
}
