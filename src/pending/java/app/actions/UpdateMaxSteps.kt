package app.actions

import app.filter.StepCount

/**
 * Sets the maximum number of steps required.
 */
data class UpdateMaxSteps(val steps: StepCount) : FilterAction()
