/*
 * Each factory instance looks up the Executor bound to one qualifier in the given container and
 * wraps it as a coroutine dispatcher. The companion exposes one shared instance for each
 * qualifier.
 */
package app.executor

import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightQualifier
import qualifiers.UiQualifier
import components.ComponentFactory
import components.Qualified
import registry.CardSubmitStep
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class ExecutorFactory(private val type: Int) : ComponentFactory {
    override fun create(
        container: CardSubmitStep
    ): Any {
        // Type 3 and any other value fall back to the UI qualifier. The cast throws if the
        // container returns something other than an Executor.
        val executor = when (type) {
            0 -> container.get(
                Qualified(
                    BlockingQualifier::class.java,
                    Executor::class.java
                )
            )
            1 -> container.get(
                Qualified(
                    BackgroundQualifier::class.java,
                    Executor::class.java
                )
            )
            2 -> container.get(
                Qualified(
                    LightweightQualifier::class.java,
                    Executor::class.java
                )
            )
            else -> container.get(
                Qualified(
                    UiQualifier::class.java,
                    Executor::class.java
                )
            )
        } as Executor
        // Each call wraps the looked-up executor in a new dispatcher that runs coroutines on that
        // executor.
        return executor.asCoroutineDispatcher()
    }

    companion object {
        @JvmField
        val BLOCKING = ExecutorFactory(0)
        @JvmField
        val BACKGROUND = ExecutorFactory(1)
        @JvmField
        val LIGHTWEIGHT = ExecutorFactory(2)
        @JvmField
        val UI = ExecutorFactory(3)
    }
}
