/*
 * A rule host that is also a TrackingEvent. Each helper wraps its argument in a constraint object
 * and passes it to addConstraint, and onCondition hands this instance to ProductItemViews.
 * createEmpty builds a new AppComponent with 5 rather than copying this instance's value.
 */
package rules

import app.cart.ui.ProductItemViews
import app.logger.TrackingEvent
import app.validation.LengthValidator
import evaluation.Evaluator
import evaluation.RuleHost
import fieldrules.FieldRule

class AppComponent(value: Int) : TrackingEvent(value), RuleHost {
    fun onCondition(
        condition: Function1<Any?, Boolean>,
        ruleBuilder: Function1<AppComponent, Unit>
    ) {
        ProductItemViews.addRule(this, condition, ruleBuilder)
    }

    fun rule(rule: Function2<Any?, Any?, Any?>) {
        this.addConstraint(Evaluator(rule))
    }

    /**
     * offset and length differ only in the second LengthValidator argument, 0 here versus 1 there.
     */
    fun offset(length: Int) {
        this.addConstraint(LengthValidator(length, 0))
    }

    fun length(length: Int) {
        this.addConstraint(LengthValidator(length, 1))
    }

    fun finish() {
        this.addConstraint(FieldRule(4))
    }

    override fun createEmpty(): TrackingEvent {
        return AppComponent(5)
    }
}
