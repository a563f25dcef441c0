/*
 * A SearchAction carrying a single URL, which the search screen passes to its web-screen
 * navigation.
 */
package app.search

data class OpenWebView(
    val url: String
) : SearchAction()
