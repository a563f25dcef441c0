/*
 * Holds a URL and title for a web view, both empty by default.
 */
package com.norvilio.ui_core.dataStates

data class WebViewDataState(
    val url: String = "",
    val title: String = ""
)
