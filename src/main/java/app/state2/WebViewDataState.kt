/*
 * Immutable value that pairs a URL with a title, with equality, copy and destructuring over both
 * fields.
 */
package app.state2

data class WebViewDataState(val url: String, val title: String)
