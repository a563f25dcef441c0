/*
 * Pairs a region id with its title; neither field may be null.
 */
package com.norvilio.database.entities

data class ExcursionRegionEntity(
    val regionId: String,
    val regionTitle: String
)
