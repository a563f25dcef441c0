package app.actions

import app.excursions.domain.ExcursionCategory

/**
 * Updates the selected categories with the given category.
 */
data class UpdateSelectedCategories(val category: ExcursionCategory) : FilterAction()
