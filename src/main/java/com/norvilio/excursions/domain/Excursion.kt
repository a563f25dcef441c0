/*
 * Defines the serializable record for one excursion: its location, categories, features, main
 * image and optional region, hours, prices and contact, plus a favorite flag and visit time. The
 * companion builds two placeholder instances with mostly empty or zero values.
 */
package com.norvilio.excursions.domain

import com.norvilio.core.serializer.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import kotlin.random.Random

/**
 * Both defaulted fields, visited and lengthOfStay, may be left out of serialized input; visited
 * needs DateTimeSerializer to handle the Joda DateTime type.
 */
@Serializable
data class Excursion(
    val categories: List<ExcursionCategory>,
    val description: String?,
    val features: List<ExcursionFeature>,
    val id: Int,
    val lat: Double,
    val lng: Double,
    val mainImage: ExcursionImage,
    val region: ExcursionRegion?,
    val slug: String,
    val title: String,
    val type: String,
    val openingHours: OpeningHours?,
    val priceInformation: PriceInformation?,
    val contact: Contact?,
    val isFavorite: Boolean,
    @Serializable(DateTimeSerializer::class)
    val visited: DateTime? = null,
    val lengthOfStay: Float? = null,
    val uri: String,
    val score: Int,
    ) {

    companion object {
        /**
         * The id comes from Random.nextInt(), so repeated calls usually give different ids.
         * Positional arguments around the named title must stay in declaration order.
         */
        fun emptyExcursion() = Excursion(
            emptyList(), null, emptyList(), Random.nextInt(),
            0.0, 0.0, ExcursionImage.dummy(),
            null,
            "",
            title = "Excursion 1",
            "", null, null,
            null,
            false,
            null,
            null,
            "",
            score = 0
        )



        /**
         * Unlike emptyExcursion, this uses the fixed id 1343, one category, a Vienna contact and
         * isFavorite set to true.
         */
        fun previewExcursion() = Excursion(
            listOf(
                ExcursionCategory(
                    id = "3",
                    title = "Stifte",
                    idType = "abbey",
                    color = "#c01c28",
                    showInCategorySelection = true
                )
            ), null, emptyList(), 1343, 0.0, 0.0, ExcursionImage.dummy(),
            null,
            "",
            title = "Stift Kremsmünster",
            "activity", null, null, Contact(
                city = "Wien",
                email = "", zipCode = 1010, name = "", phone = "", website = ""
            ), true, null, null, "",
            score = 0
        )
    }
}
