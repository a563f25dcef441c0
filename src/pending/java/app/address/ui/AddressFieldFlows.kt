/*
 * Derives several read-only state flows from one elements flow, which is built from formSpec.items
 * through CacheConfig.transform. filteredOptions comes from a map and then a flatMap over
 * elements. cityOptions and postalOptions each combine another flatMapped view of elements with
 * filteredOptions and then map the pair, so every flow updates from the same source.
 */
package app.address.ui

import combiners.StateCombiner
import elements.FormElement
import app.flow.transition.FieldFlow
import flowutil.CacheFileResolver
import forms.FormSpec
import kotlinx.coroutines.flow.StateFlow
import app.checkout.sheet.StateMapper
import specs.CacheConfig

class AddressFieldFlows(formSpec: FormSpec, transformSpecToElement: CacheConfig) {

    @JvmField
    val elements: StateFlow<*>
    @JvmField
    val filteredOptions: FieldFlow
    @JvmField
    val cityOptions: FieldFlow
    @JvmField
    val postalOptions: FieldFlow
    @JvmField
    val visibleFields: FieldFlow

    init {
        elements = CacheFileResolver.stateFlowOf(CacheConfig.transform(transformSpecToElement, null, formSpec.items))
        filteredOptions = CacheFileResolver.flatMapState(CacheFileResolver.mapState(elements, StateMapper(25)), StateMapper(26))
        cityOptions = CacheFileResolver.mapState(
            CacheFileResolver.combineState(CacheFileResolver.flatMapState(elements, StateMapper(27)), filteredOptions, StateCombiner(3)),
            StateMapper(28)
        )
        // The final map is FormRuleBuilders(0), which keeps only the entries whose ZipCodeEntry is
        // valid, in their original order.
        postalOptions = CacheFileResolver.mapState(
            CacheFileResolver.combineState(CacheFileResolver.flatMapState(elements, StateMapper(29)), filteredOptions, StateCombiner(4)),
            FormRuleBuilders(0)
        )
        // FormRuleBuilders(1) turns the element list into a FieldFlow built from each element's
        // fieldsFlow.
        visibleFields = CacheFileResolver.combineState(
            filteredOptions,
            CacheFileResolver.flatMapState(elements, FormRuleBuilders(1)),
            StateCombiner(5)
        )
    }
}
