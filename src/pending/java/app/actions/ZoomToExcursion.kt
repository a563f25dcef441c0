/*
 * Zoom request for one excursion, built by case 6 and by unmatched cases.
 */
package app.actions

import app.excursions.domain.Excursion

data class ZoomToExcursion(val excursion:Excursion):Action()
