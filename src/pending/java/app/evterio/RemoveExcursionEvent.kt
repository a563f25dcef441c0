/*
 * Event that carries a single Excursion, with data-class equality on it.
 */
package app.evterio

import app.excursions.domain.Excursion

data class OnRemoveClicked(val excursion:Excursion):BoolUtils()
