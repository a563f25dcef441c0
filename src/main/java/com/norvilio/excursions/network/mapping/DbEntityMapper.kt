/*
 * Converts excursion data between domain models and database entities in both directions, with one
 * extension function for each type and direction. The excursion mappers call the smaller mappers
 * for image, region, contact, price and opening hours. On the way to the database, a missing
 * contact, price or region is replaced by a generate* fallback, so the entity always holds one,
 * while opening hours stays nullable. Categories and features are set only through the
 * ExcursionWithCategoriesAndFeatures path, which maps the relation's lists and copies them into
 * the result. Category and feature ids are strings in the domain and Ints in the entities.
 */
package com.norvilio.excursions.network.mapping

import com.norvilio.database.entities.ContactEntity
import com.norvilio.database.entities.ExcursionCategoryEntity
import com.norvilio.database.entities.ExcursionEntity
import com.norvilio.database.entities.ExcursionFeatureEntity
import com.norvilio.database.entities.ExcursionImageEntity
import com.norvilio.database.entities.ExcursionRegionEntity
import com.norvilio.database.entities.OpeningHoursEntity
import com.norvilio.database.entities.PriceInformationEntity
import com.norvilio.database.entities.relations.ExcursionWithCategoriesAndFeatures
import com.norvilio.excursions.domain.Contact
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.domain.ExcursionCategory
import com.norvilio.excursions.domain.ExcursionFeature
import com.norvilio.excursions.domain.ExcursionImage
import com.norvilio.excursions.domain.ExcursionRegion
import com.norvilio.excursions.domain.OpeningHours
import com.norvilio.excursions.domain.PriceInformation
import org.joda.time.DateTime

/*
 * This file generally contains mapping functions for Excursion and ExcursionEntity
 * as well as some mapping functions for other entities and domain classes
 *
 * Additional functions create empty data types for when a returned Excursion
 * doesn't contain data
 *
 * The functions inside help with getting data from the database and converting to domain classes
 *
 */

// CONTACT
fun ContactEntity.toContact(): Contact = Contact(
    city = city,
    street = street,
    streetNumber = streetNumber,
    zipCode = zipCode,
    email = email,
    website = website,
    phone = phone,
    name = name
)
/**
 * Null domain fields are written as empty strings, or as 0 for zipCode, and toContact passes them
 * back unchanged, so a null city returns as "" after a round trip, not as null.
 */
fun Contact.toContactEntity(): ContactEntity = ContactEntity(
    city = city.orEmpty(),
    street = street.orEmpty(),
    streetNumber = streetNumber.orEmpty(),
    zipCode = zipCode ?: 0,
    email = email.orEmpty(),
    website = website.orEmpty(),
    phone = phone.orEmpty(),
    name = name.orEmpty()
)

/*
 * EXCURSION : EXCURSION ENTITY
 */
fun Excursion.toExcursionEntity(): ExcursionEntity = ExcursionEntity(
    description = description.orEmpty(),
    id = id,
    lat = lat,
    lng = lng,
    mainImage = mainImage.toExcursionImageEntity(),
    region = region?.toExcursionRegionEntity() ?: generateEmptyRegionEntity(),
    slug = slug,
    title = title,
    type = type,
    openingHours = openingHours?.toOpeningHoursEntity(),
    contact = contact?.toContactEntity() ?: generateEmptyContactEntity(),
    isFavorite = isFavorite,
    priceInformation = priceInformation?.toPriceInformationEntity(
    ) ?: generateEmptyPriceInformationEntity(),
    visited = visited?.millis,
    uri = uri,
    score = score
)

/*
 * EXCURSION ENTITY --> EXCURSION
 */
fun ExcursionEntity.toExcursion(): Excursion = Excursion(
    emptyList(),
    description,
    emptyList(),
    id,
    lat,
    lng,
    mainImage.toExcursionImage(),
    region.toExcursionRegion(),
    slug,
    title,
    type,
    openingHours?.toOpeningHours(),
    priceInformation.toPriceInformation(),
    contact.toContact(),
    isFavorite,
    visited = visited?.let { DateTime(it) },
    uri = uri.orEmpty(),
    score = score
)

/*
 * PRICE INFO
 */
fun PriceInformation.toPriceInformationEntity(): PriceInformationEntity = PriceInformationEntity(
    adultsDescription = adultsDescription,
    adults = adults ?: 0.0,
    young = young ?: 0.0,
    youngDescription = youngDescription
)
/**
 * Fields pass straight through, so an entity built from a null price, or by the empty fallback,
 * comes back with 0.0 amounts and "" descriptions rather than nulls.
 */
fun PriceInformationEntity.toPriceInformation(): PriceInformation = PriceInformation(
    adultsDescription = adultsDescription,
    adults = adults,
    young = young,
    youngDescription = youngDescription
)

/*
 * OPENING HOURS
 */
fun OpeningHours.toOpeningHoursEntity(): OpeningHoursEntity =
    OpeningHoursEntity(openingHoursDescription = description)
/**
 * openingHoursDescription is the only field and becomes description.
 */
fun OpeningHoursEntity.toOpeningHours(): OpeningHours =
    OpeningHours(description = openingHoursDescription)

/*
 * REGION
 */
fun ExcursionRegion.toExcursionRegionEntity(): ExcursionRegionEntity = ExcursionRegionEntity(
    regionId = id,
    regionTitle = title
)
/**
 * An entity written by generateEmptyRegionEntity comes back as a region with "" id and title, not
 * as a missing region.
 */
fun ExcursionRegionEntity.toExcursionRegion(): ExcursionRegion = ExcursionRegion(
    id = regionId,
    title = regionTitle
)

/*
 * IMAGE
 */
fun ExcursionImage.toExcursionImageEntity(): ExcursionImageEntity = ExcursionImageEntity(
    altText = altText.orEmpty(),
    copyright = copyright.orEmpty(),
    mainImageId = id,
    imageUrl = url,
    thumbUrl1x = thumbUrl1x,
    thumbUrl2x = thumbUrl2x,
    cardUrl1x = cardUrl1x,
    cardUrl2x = cardUrl2x,
    mobileUrl = mobileUrl
)
fun ExcursionImageEntity.toExcursionImage(): ExcursionImage = ExcursionImage(
    altText = altText,
    copyright = copyright,
    id = mainImageId,
    url = imageUrl,
    thumbUrl1x = thumbUrl1x,
    thumbUrl2x = thumbUrl2x,
    cardUrl1x = cardUrl1x,
    cardUrl2x = cardUrl2x,
    mobileUrl = mobileUrl
)


/*
 * CATEGORY
 */
fun ExcursionCategory.toExcursionCategoryEntity(): ExcursionCategoryEntity {
    // String.toInt accepts only a plain, optionally signed integer: "12" gives 12, but "12 " or
    // "abc" throws and becomes -1, so every non-numeric id is stored as -1 and such categories
    // share one categoryId.
    val catId: Int = try { this.id.toInt() } catch (e: NumberFormatException) { -1 }
    return ExcursionCategoryEntity(
        categoryId = catId,
        title = title,
        idType = idType,
        color = color,
        showInCategorySelection = showInCategorySelection
    )
}

/**
 * The Int id goes back to a string, so a stored -1 reads as "-1", and a domain id "012" returns as
 * "12".
 */
fun ExcursionCategoryEntity.toExcursionCategory(): ExcursionCategory {
    return ExcursionCategory(
        id = categoryId.toString(),
        title = title,
        idType = idType,
        color = color,
        showInCategorySelection = showInCategorySelection
    )
}
/**
 * map keeps the list order and one entity per element, and an empty list gives an empty list.
 */
fun List<ExcursionCategory>.toExcursionCategoryEntityList(): List<ExcursionCategoryEntity> {
    return this.map {
        it.toExcursionCategoryEntity()
    }
}
fun List<ExcursionCategoryEntity>.toExcursionCategoryList(): List<ExcursionCategory> {
    return this.map {
        it.toExcursionCategory()
    }
}


/*
 * FEATURE
 */
fun ExcursionFeature.toExcursionFeatureEntity(): ExcursionFeatureEntity {
    // Same conversion as for categories: a non-numeric id such as "x1" falls back to -1.
    val featureId: Int = try { this.id.toInt() } catch (e: NumberFormatException) { -1 }
    return ExcursionFeatureEntity(
        featureId = featureId,
        title = title,
        idType = idType,
        color = color
    )
}

/**
 * featureId is turned back into a string, so "007" written earlier reads back as "7".
 */
fun ExcursionFeatureEntity.toExcursionFeature(): ExcursionFeature {
    return ExcursionFeature(
        id = featureId.toString(),
        title = title,
        idType = idType,
        color = color
    )
}
/**
 * Order and size are kept, and an empty input yields an empty list.
 */
fun List<ExcursionFeature>.toExcursionFeatureEntityList(): List<ExcursionFeatureEntity> {
    return this.map {
        it.toExcursionFeatureEntity()
    }
}
fun List<ExcursionFeatureEntity>.toExcursionFeatureList(): List<ExcursionFeature> {
    return this.map {
        it.toExcursionFeature()
    }
}

/*
 * RELATED EXCURSION
 */
fun ExcursionWithCategoriesAndFeatures.toExcursion(): Excursion {
    // The relation's category and feature entity lists are converted first, so they can replace
    // those of the base excursion.
    val category = this.categories.toExcursionCategoryList()
    val features = this.features.toExcursionFeatureList()

    // The entity alone carries no categories or features, so copy puts the converted lists into
    // the excursion built from the base entity, and every other field stays as that mapping
    // produced it.
    return this.excursion.toExcursion().copy(
        categories = category,
        features = features
    )
}

// Domain Wrapper
fun List<ExcursionWithCategoriesAndFeatures>.toFullExcursionList(): List<Excursion> {
    // Each relation row becomes one full excursion, in the same order.
    return this.map {
        it.toExcursion()
    }
}


// The following are fallbacks used when a domain object carries no data

/*
 * EMPTY CONTACT ENTITY
 */
fun generateEmptyContactEntity(): ContactEntity = ContactEntity(
    city = "",
    street = "",
    streetNumber = "",
    zipCode = 0,
    email = "",
    website = "",
    phone = "",
    name = ""
)

/*
 * EMPTY PRICE INFO ENTITY
 */
fun generateEmptyPriceInformationEntity(): PriceInformationEntity = PriceInformationEntity(
    adultsDescription = "",
    adults = 0.0,
    young = 0.0,
    youngDescription = ""
)

/*
 * EMPTY REGION ENTITY
 */

fun generateEmptyRegionEntity(): ExcursionRegionEntity = ExcursionRegionEntity(
    regionId = "",
    regionTitle = ""
)
