/*
 * Runs the queue's item processing over the stored pending list whenever run is called.
 */
package app.dispatch

class ItemProcessingTask(val queue: CartStore, val pending: List<Any?>) {
    suspend fun run() {
        queue.processItems(pending)
    }
}
