/*
 * Serializable named point with an integer id and latitude/longitude coordinates.
 */
package com.norvilio.planner_datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class PersonalLocationDto(
    val id:Int,
    val name:String,
    val lat:Double,
    val lng:Double,
)
