package com.peldelio.form.dsl.base

/**
 * Delegates the right builder for child classes
 *
 *
 * TYPE: the data type used in the builder<br>
 * CONTEXT: For the context object that will be passed to the rules<br>
 * BUILDER: The builder that is created.
 *
 */
interface BuilderCreator<TYPE, CONTEXT, BUILDER : RuleBuilder<TYPE, CONTEXT>> {
    /**
     * Creates a new builder
     */
    fun createBuilder(): BUILDER
}
