/*
 * A ComposeScreensKt subtype carrying a new search string value.
 */
package app.location.search

import app.ui.compose2.ComposeScreensKt

data class UpdateSearchString(val searchValue: String) : ComposeScreensKt()
