/*
 * Emits a single null value into the given flow collector.
 */
package app.actions

import kotlinx.coroutines.flow.FlowCollector

private suspend fun emptyFlowLambda(it: FlowCollector<Any?>) = it.emit(null)
