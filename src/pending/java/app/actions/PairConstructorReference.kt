/*
 * Combines two filter options into a Pair, the first argument first.
 */
package app.actions

import app.excursions.domain.FilterOptions

private suspend fun pairConstructor(a: FilterOptions, b: FilterOptions) = a to b
