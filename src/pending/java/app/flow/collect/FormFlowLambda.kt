/*
 * Reduces the array of latest values from several combined flows to one emitted value, with the
 * shape picked by mode: a flattened list, the first non-null FieldError, the raw values as a list,
 * a joined string, or a map built from pairs.
 */
package app.flow.collect

import forms.FieldError
import kotlinx.coroutines.flow.FlowCollector

class FormFlowLambda(
    private val mode: Int
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    override suspend operator fun invoke(flowCollector: FlowCollector<Any?>, values: Array<Any?>) {
        // Each element must be a List, or the cast throws ClassCastException.
        fun Array<Any?>.lists() = map { it as List<Any?> }

        when (mode) {
            0 -> {
                val results = values.lists().flatten()
                flowCollector.emit(results)
            }
            1 -> {
                val results = values.lists().toList().flatten()
                flowCollector.emit(results)
            }
            2, 4, 9, 11 -> {
                // First non-null value
                val result = values.toList().filterNotNull().firstOrNull() as FieldError?
                flowCollector.emit(result)
            }
            3 -> {
                val results = values.toList().toList()
                flowCollector.emit(results)
            }
            8 -> {
                // Nulls become the text "null", so ["a", null, 3] gives "anull3".
                val results = values.toList().joinToString("")
                flowCollector.emit(results)
            }
            14, 15 -> {
                @Suppress("UNCHECKED_CAST")
                val merged = (values.lists().toList().flatten() as List<Pair<Any?, Any?>>).toMap()
                flowCollector.emit(merged)
            }
            else -> {
                val results = values.lists().toList().flatten()
                flowCollector.emit(results)
            }
        }
    }

}
