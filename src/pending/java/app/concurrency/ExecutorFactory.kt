/*
 * Builds coroutine dispatchers for a Firebase component container by looking up an Executor
 * registered under a qualifier and wrapping it with asCoroutineDispatcher. The integer index picks
 * the qualifier. The companion holds one ready-made factory per index, so registrations can reuse
 * those instances.
 */
package app.concurrency

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorFactory(val index: Int) :
    ComponentFactory<CoroutineDispatcher> {

    /**
     * Indices 1, 2 and 3 each map to their own qualifier. Every other index, including 0
     * (blockingExecutor) and 4 (defaultExecutor), falls to the d_2 qualifier, so those two
     * factories produce dispatchers over the same Executor lookup.
     */
    override fun create(container: ComponentContainer): CoroutineDispatcher = when (index) {
        1 -> (container.get(
            Qualified(D5.a_2::class.java, Executor::class.java),
        ) as Executor).asCoroutineDispatcher()
        2 -> (container.get(
            Qualified(D5.c_2::class.java, Executor::class.java),
        ) as Executor).asCoroutineDispatcher()
        3 -> (container.get(
            Qualified(D5.b_2::class.java, Executor::class.java),
        ) as Executor).asCoroutineDispatcher()
        else -> (container.get(
            Qualified(D5.d_2::class.java, Executor::class.java),
        ) as Executor).asCoroutineDispatcher()
    }

    companion object {
        val blockingExecutor = ExecutorFactory(0)
        val backgroundExecutor = ExecutorFactory(1)
        val lightweightExecutor = ExecutorFactory(2)
        val uiExecutor = ExecutorFactory(3)
        val defaultExecutor = ExecutorFactory(4)
    }
}
