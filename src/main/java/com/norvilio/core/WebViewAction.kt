/*
 * A sealed set of actions, of which Reload is a data object: a singleton with no fields.
 */
package com.norvilio.core

sealed interface WebViewAction {
    data object Reload : WebViewAction
}
