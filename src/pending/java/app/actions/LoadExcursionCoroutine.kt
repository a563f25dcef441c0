/*
 * Gets the state holder keyed by an excursion card query for the given index and runs its
 * applyUpdates.
 */
package app.actions

import app.database.internal.ExcursionCardQuery

internal suspend fun LoadExcursionCoroutine(viewModel:ExcursionViewModel,excursionIndex:Int) {
    viewModel.stateHolder.holderFor(ExcursionCardQuery(excursionIndex)).applyUpdates()
}
