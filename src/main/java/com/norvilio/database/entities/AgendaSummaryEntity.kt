/*
 * Summary figures for one agenda; name and date may be null.
 */
package com.norvilio.database.entities

data class AgendaSummaryEntity(
  val agendaName: String?,
  val agendaDate: Long?,
  val moveTime: Int,
  val distance: Float,
  val totalTime: Int
)
