/*
 * Declares how a builder obtains a separate builder for required values.
 */
package com.peldelio.form.dsl.base

interface RequireTransitionBuilderCreator<TYPE, CONTEXT, BUILDER : RuleBuilder<TYPE, CONTEXT>> {
    fun createRequiredBuilder(): BUILDER
}
