/*
 * Action naming the excursion shown when scrolling finishes, built by case 20.
 */
package app.actions

import app.excursions.domain.Excursion

data class OnScrollCompleted(val excursion:Excursion): app.actions.Action()
