package app.actions

import api.model.GeoPosition

/**
 * Updates the trip pins for the given excursion ids.
 */
private suspend fun pinsUpdateLambda(
    viewModel: ExcursionViewModel,
    ids: List<Number>,
) {
    // Ids with no matching excursion are dropped, and duplicate ids collapse into one map entry
    // (the last one wins).
    viewModel.tripRepository.updatePins(ids.mapNotNull { id ->
        val idAsInt = id.toInt()
        viewModel.excursions.value.firstOrNull { it.id == idAsInt }?.let {
            idAsInt.toString() to GeoPosition(lat = it.lat, lng = it.lng)
        }
    }.toMap())
}
