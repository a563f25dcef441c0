/*
 * Action carrying a new excursion filter for the view model.
 */
package app.actions

import app.content.ExcursionFilter

data class UpdateExcursionFilter(val filter: ExcursionFilter): Action()
