/*
 * Serializable body holding the source and destination index for reordering a card.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable data class ReorderCardRequestBody(val sourceIndex: Int, val destinationIndex: Int)
