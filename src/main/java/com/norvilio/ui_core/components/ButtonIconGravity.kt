/*
 * Chooses which side of a button, Start or End, the icon sits on.
 */
package com.norvilio.ui_core.components

enum class ButtonIconGravity {
    Start,
    End
}
