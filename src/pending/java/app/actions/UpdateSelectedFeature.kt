package app.actions

import app.excursions.domain.ExcursionFeature

/**
 * Updates the selected features with the given feature.
 */
data class UpdateSelectedFeature(val feature: ExcursionFeature) : FilterAction()
