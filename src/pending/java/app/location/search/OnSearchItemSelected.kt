/*
 * A ComposeScreensKt subtype carrying a selected PlaceSuggestion together with an onPlaceFetched
 * callback of type SwitchLambda.
 */
package app.location.search

import app.ui.compose2.ComposeScreensKt
import app.wallet.ui.SwitchLambda
import location.domain.PlaceSuggestion

data class OnSearchItemSelected(
    val placeSuggestion: PlaceSuggestion,
    val onPlaceFetched: SwitchLambda
) : ComposeScreensKt()
