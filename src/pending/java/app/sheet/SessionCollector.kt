package app.sheet

import app.flow.collect.SwitchingFlowCollector

/**
 * Collects the controller's flow with a [SwitchingFlowCollector].
 */
class SessionCollector(
    private val sessionDetailsRepository: SheetController
) {

    /**
     * Collect the controller's flow until it completes.
     */
    suspend fun collectSessions() {
        // Suspends until the flow completes, so callers should launch this in its own coroutine.
        sessionDetailsRepository.collector.collect(SwitchingFlowCollector(sessionDetailsRepository, 3))
    }

}
