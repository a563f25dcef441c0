/*
 * Empty popUpTo options block for calls that need no settings.
 */
package com.norvilio.app.ui

import androidx.navigation.PopUpToBuilder

val PopUpToNoOp: PopUpToBuilder.() -> Unit = {}
