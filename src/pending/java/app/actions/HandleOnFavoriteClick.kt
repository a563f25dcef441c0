/*
 * Action for a favorite tap, built by case 27 of ViewModelActionLambda.
 */
package app.actions

import app.excursions.domain.Excursion

data class HandleOnFavoriteClick(val excursion: Excursion): Action()
