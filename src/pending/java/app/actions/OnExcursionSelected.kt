package app.actions

import app.excursions.domain.Excursion

data class OnExcursionSelected(val excursion: Excursion):Action() {

    // Selecting an excursion never moves the map
    override fun hashCode(): Int = excursion.hashCode() * 31 + false.hashCode()

    override fun toString(): String = "OnExcursionSelected(excursion=$excursion, moveMap=false)"
}
