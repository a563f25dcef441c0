/*
 * Pairs a date with a mutable consumed flag that starts false.
 */
package com.norvilio.core.entities.domain

import org.joda.time.DateTime

data class RefreshAction(val date: DateTime, var consumed : Boolean = false)
