/*
 * A SearchAction carrying the URL and title for an excursion detail screen.
 */
package app.search

data class OpenExcursionDetail(
    val url: String,
    val title: String
) : SearchAction()
