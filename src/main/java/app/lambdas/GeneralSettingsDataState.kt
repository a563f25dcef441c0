/*
 * Immutable state for the settings screen, carrying only the progress bar state.
 */
package app.lambdas

import app.content.ProgressBarState

data class GeneralSettingsDataState(val progressBarState: ProgressBarState)
