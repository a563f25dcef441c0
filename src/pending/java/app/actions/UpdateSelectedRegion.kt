package app.actions

import app.excursions.domain.ExcursionRegion

/**
 * Action carrying the chosen ExcursionRegion, typed as an EmailError subtype.
 */
data class UpdateSelectedRegion(val region: ExcursionRegion) : EmailError()
