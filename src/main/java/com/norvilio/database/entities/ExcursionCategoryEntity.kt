package com.norvilio.database.entities

/**
 * Every field is required; color stays an unparsed string.
 */
data class ExcursionCategoryEntity(
    val categoryId: Int,
    val title: String,
    val idType: String,
    val color: String,
)
