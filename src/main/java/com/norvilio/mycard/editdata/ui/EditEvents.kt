/*
 * Defines the two actions that the edit view model dispatches on.
 */
package com.norvilio.mycard.editdata.ui

sealed class EditEvents {
    object GetUserData : EditEvents()

    object OnRemoveHeadFromQueue : EditEvents()
}
