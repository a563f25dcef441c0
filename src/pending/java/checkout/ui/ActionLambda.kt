/*
 * Routes one argument to one of four actions on a SheetViewModel, chosen by switchIndex, which is
 * fixed at construction. Indexes 0 and 2, and any other value, wrap the argument in a command and
 * hand it to viewModel.send. Index 1 records a card brand choice in the view model's brand store
 * instead. Each branch casts p1 to the type it expects, so a mismatched argument throws, and each
 * returns Unit.
 */
package checkout.ui

import app.elements.CardBrand
import brand.BrandAction
import brand.BrandSelection
import brand.BrandSource
import events.ActionEvent
import selection.Selection

class ActionLambda(@JvmField val viewModel: SheetViewModel, @JvmField val switchIndex: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (switchIndex) {
        0 -> {
            val actual = p1 as ActionEvent
            viewModel.send(EventCommand(event = actual))
            Unit
        }
        1 -> {
            val actual = p1 as CardBrand
            val source = BrandSource.Edit
            // A brand picked from the edit screen is recorded as an edit action.
            val action = when (source) {
                BrandSource.Add -> BrandAction.Add
                BrandSource.Edit -> BrandAction.Edit
            }
            viewModel.brandStore.select(
                selection = BrandSelection(
                    action = action,
                    brand = actual
                )
            )
            Unit
        }
        2 -> {
            val actual = p1 as Selection
            var command = SelectionCommand(selection = actual)
            viewModel.send(
                command = command
            )
            Unit
        }
        else -> {
            val actual = p1 as Function1<Any?, Any?>
            var command = CallbackCommand(callback = actual)
            viewModel.send(
                command = command
            )
            Unit
        }
    }
}
