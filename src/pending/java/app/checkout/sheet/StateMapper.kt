/*
 * Maps one input to one output by the case that kind picks. Some cases ignore the input and return
 * Unit or a constant, others cast it to a model type and read a field or flag, and the last ones
 * build combined flows over form elements. In the casting cases a wrong input type throws.
 */
package app.checkout.sheet

import app.card.model.SerializableBase
import app.flow.collect.CombiningFlow
import app.flow.collect.StateFlowValues
import app.flow.transition.FieldFlow
import app.items.Cart
import errors.ErrorQueue
import errors.ErrorValue
import errors.NoneValue
import errors.PendingValue
import fatal.FatalError
import forms.FormElement
import forms.FormSection
import inputs.AddressEntry
import navigation.ArgumentBuilder
import navigation.ArgumentTypes
import payment.PaymentMethodMetadata
import payment.SelectionState
import paymentsheet.ui.FieldState2
import recoverable.RecoverableError
import selection.PaymentSelectionEvent
import state.ListState
import util.FlowUtils

// kind selects which of the mappings below this instance performs.
class StateMapper(val kind: Int) : (Any?) -> Any? {

    override operator fun invoke(aValue: Any?): Any? = when (kind) {
        // These kinds ignore the input and return Unit.
        0, 1, 2, 4, 6, 7, 9, 11, 12, 16, 20 -> Unit

        3 -> aValue.toString()

        5 -> true

        8 -> {
            // Scales by 0.33, so 1.5f maps to about 0.495f.
            val value = aValue as Float
            value * 0.33f
        }

        10 -> {
            (aValue as SerializableBase).value()
        }

        // A null list state yields an empty list instead of null.
        13 -> {
            (aValue as ListState?)?.entries ?: emptyList<Any?>()
        }

        14 -> {
            (aValue as SelectionState?)?.isActive ?: false
        }

        // Returns the value inside details, where kind 21 returns details itself; kind 15 gives
        // null when metadata or details is null.
        15 -> {
            (aValue as PaymentMethodMetadata?)?.details?.value
        }

        17 -> {
            (aValue as PaymentMethodMetadata?)?.resolved()
        }

        18 -> {
            (aValue as PaymentSelectionEvent?)?.item?.value
        }

        19 -> {
            // Pending and none give true; an error value gives false for a fatal error, follows
            // isDismissible for a recoverable one and gives true for any other error; any other
            // queue type throws.
            when (val value = aValue as ErrorQueue) {
                is PendingValue, is NoneValue -> true
                is ErrorValue -> {
                    when (val error = value.error) {
                        is FatalError -> false
                        is RecoverableError -> error.isDismissible
                        else -> true
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

          21 -> {
              (aValue as PaymentMethodMetadata?)?.details
          }

          // Comparing with true turns a null metadata into false.
          22 -> {
              (aValue as PaymentMethodMetadata?)?.isEnabled == true
          }

          23 -> {
              val cart = aValue as Cart
              // An empty cart gives true.
              cart.items.all { it.isAvailable() }
          }

          24 -> {
              val builder = aValue as ArgumentBuilder
              builder.setType(ArgumentTypes.routeType)
              Unit
          }

          25 -> {
              val elements = aValue as List<FormElement?>
              // Takes the first FieldState2 among the fields of all FormSections, in list order;
              // null when there is none.
              val fieldStates = elements.filterIsInstance<FormSection>()
                  .flatMap { it.fields }
              val field = fieldStates.filterIsInstance<FieldState2>().firstOrNull()
              field
          }

          26 -> {
              val fieldState = aValue as FieldState2?
              fieldState?.values ?: FlowUtils.stateFlowOf(emptySet<Any?>())
          }

          27 -> {
              val elements = aValue as List<FormElement>
              val valueFlows = elements.map { it.valueFlow() }
              // With no elements this is a state flow of an empty map; otherwise the value flows
              // are combined. Kind 27 and the default branch differ only in the numbers passed to
              // CombiningFlow and StateFlowValues.
              val combined = if (valueFlows.isEmpty()) FlowUtils.stateFlowOf(emptyList<List<Pair<Any?, Any?>>>().toList().flatten().toMap())
              else CombiningFlow(valueFlows.toList().toTypedArray(), 14)
              FieldFlow(StateFlowValues(12, valueFlows), combined)
          }

          28 -> {
              val map = aValue as Map<*, AddressEntry>
              // Returns the map only when every entry is complete, else null; an empty map comes
              // back unchanged.
              if (map.values.all { it.isComplete }) map else null
          }

          else -> {
              // Any kind not listed above, including 29 or a negative one, lands here.
              val elements = aValue as List<FormElement>
              val valueFlows = elements.map { it.valueFlow() }
              val combined = if (valueFlows.isEmpty()) FlowUtils.stateFlowOf(emptyList<List<Pair<Any?, Any?>>>().toList().flatten().toMap())
              else CombiningFlow(valueFlows.toList().toTypedArray(), 15)
              FieldFlow(StateFlowValues(13, valueFlows), combined)
          }
    }
}
