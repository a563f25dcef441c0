/*
 * Records each resume value in result, ORs Int.MIN_VALUE into continuationState, and hands back
 * the outcome of collector.emit(null).
 */
package app.registration

import app.flow.collect.FlowMapper

class EmitContinuation(private val collector: FlowMapper) {
    public var result: Any? = null
    public var continuationState: Int = 0
    
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.continuationState = this.continuationState or Int.MIN_VALUE
        return collector.emit(null)
    }
}
