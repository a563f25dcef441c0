/*
 * Derives a form's error, value and validity state flows from its elements during construction.
 * Values from every element are combined through mergeElementFlows into two mapping flows. Errors
 * come from the first FieldState2 field's identifiers combined with pendingErrors. formState joins
 * both mappings with errorState and the initial values, and validityState joins errorState with
 * the combined field states of all elements.
 */
package app.flow.collect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.transition.FieldFlow
import arguments.FieldStyle
import flows.CacheFileResolver
import forms.FormElement
import forms.FormSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import paymentsheet.ui.FieldState2

class FormViewModel(val elements: List<FormElement>, val formArguments: FieldStyle) : ViewModel() {
    val pendingErrors = MutableStateFlow<Set<Any>>(emptySet())
    val errorState: FieldFlow
    val formState: Flow<Any?>
    val validityState: FieldFlow

    init {
        val formSections = elements.filterIsInstance<FormSection>()
        val fields = formSections.flatMap { it.fields }
        val stateFields = fields.filterIsInstance<FieldState2>()
        val firstStateField = stateFields.firstOrNull()

        // The collector receives this ViewModel before errorState, formState and validityState are
        // assigned below.
        viewModelScope.launch(block = FormFlowCollector(this@FormViewModel))

        // When no field is a FieldState2, a state flow holding an empty set is used in place of
        // identifiersFlow.
        errorState = CacheFileResolver.combineStates(
            firstStateField?.identifiersFlow ?: CacheFileResolver.stateFlowOf(emptySet<Any>()),
            pendingErrors,
            StateCombiner(0)
        )

        // Each call builds its own combining flow, so the two mappings do not share an upstream.
        val primaryMapping = MappingFlow(mergeElementFlows(), 0)
        val secondaryMapping = MappingFlow(mergeElementFlows(), 1)
        // The cast is unchecked and throws if initialValues holds something other than a Map.
        val initialValueMap = formArguments.initialValues.value as Map<*, Any?>
        val combinedState = CombinedFormState(secondaryMapping, errorState, primaryMapping, initialValueMap)
        formState = combine(secondaryMapping, errorState, primaryMapping, FormValuesCollector(combinedState))
        val stateFlows = elements.mapTo(ArrayList(elements.size)) { it.fieldStatesFlow() }
        val combinedFlow = if (stateFlows.isEmpty()) {
            // With no elements, the combined state is an empty list.
            CacheFileResolver.stateFlowOf(emptyList<List<Any?>>().toList().flatten())
        } else {
            CombiningFlow(stateFlows.toTypedArray(), 1)
        }
        val stateValues = StateFlowValues(0, stateFlows)
        val fieldFlow = FieldFlow(stateValues, combinedFlow)
        validityState = CacheFileResolver.combineStates(errorState, fieldFlow, StateCombiner(1))
    }

    /**
     * Combines the fieldValuesFlow of each element in order using mode 0. With no elements, it
     * emits a single empty list.
     */
    fun mergeElementFlows(): Flow<Any> {
        return if (elements.isEmpty()) {
            flowOf<List<Any?>>(emptyList())
        } else {
            val valueFlows = elements.mapTo(ArrayList(elements.size)) { it.fieldValuesFlow() }
            CombiningFlow(valueFlows.toTypedArray(), 0)
        }
    }
}
