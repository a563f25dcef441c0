/*
 * Converts excursion data between network DTOs and domain models, covering categories, features,
 * regions, images, opening hours, prices, contacts, filter options and favorite requests. The
 * inbound mappers replace nullable DTO fields with defaults such as empty strings, zero, a
 * placeholder image or a generated id. The outbound mappers copy fields back, and some domain-only
 * values are not carried over. Tavern activities get one built-in category in place of the
 * server's categories. Search results hold only ids, so their mapper resolves categories, features
 * and the region against lists the caller passes in.
 */
package com.norvilio.excursions.network.mapping

import com.norvilio.excursions.domain.Contact
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.domain.ExcursionCategory
import com.norvilio.excursions.domain.ExcursionFeature
import com.norvilio.excursions.domain.ExcursionImage
import com.norvilio.excursions.domain.ExcursionRegion
import com.norvilio.excursions.domain.FavoriteRequestBody
import com.norvilio.excursions.domain.FilterOptions
import com.norvilio.excursions.domain.OpeningHours
import com.norvilio.excursions.domain.PriceInformation
import com.norvilio.excursions.network.dto.ContactDto
import com.norvilio.excursions.network.dto.ExcursionCategoryDto
import com.norvilio.excursions.network.dto.ExcursionDto
import com.norvilio.excursions.network.dto.ExcursionFeatureDto
import com.norvilio.excursions.network.dto.ExcursionImageDto
import com.norvilio.excursions.network.dto.ExcursionRegionDto
import com.norvilio.excursions.network.dto.ExcursionSearchDto
import com.norvilio.excursions.network.dto.FavoriteRequestBodyDto
import com.norvilio.excursions.network.dto.FilterOptionsDto
import com.norvilio.excursions.network.dto.OpeningHoursDto
import com.norvilio.excursions.network.dto.PriceInformationDto

import java.util.UUID

/**
 * Maps each element in order, so the result has the same size and order as the input.
 */
fun List<ExcursionDto>.toExcursionList(): List<Excursion> {
    return map {
        it.toExcursion()
    }
}

/**
 * If type equals "tavernActivity", any categories sent by the server are ignored and replaced with
 * a single built-in tavern category with id "-21". Otherwise, a null category list becomes empty.
 * A missing main image becomes a placeholder with id "error_default_image_id" and empty URLs, so
 * mainImage is never null. Features are mapped without a null check, so the DTO must always supply
 * them.
 */
fun ExcursionDto.toExcursion(): Excursion{
    return Excursion(
        categories = if( type == "tavernActivity")
            listOf(
                ExcursionCategory(
                    id = "-21",
                    title = "tavern",
                    idType = "tavern",
                    color = "#8BCDA6",
                    showInCategorySelection = true
                )
            )
        else
            categories?.toExcursionCategoryList() ?: listOf(),
        description = description,
        features = features.toExcursionFeatureList(),
        id = id,
        lat = lat,
        lng = lng,
        mainImage = mainImage?.toExcursionImage() ?: ExcursionImage(
            altText = null,
            copyright = "",
            id = "error_default_image_id",
            url = "",
            thumbUrl1x = "",
            thumbUrl2x = "",
            cardUrl1x = "",
            cardUrl2x = "",
            mobileUrl = ""
        ),
        region = region?.toExcursionRegion(),
        slug = slug,
        title = title,
        type = type,
        openingHours = openingHours?.toOpeningHours(),
        priceInformation = priceInformation?.toPriceInformation(),
        contact = contact?.toContact(),
        isFavorite = isFavorite,
        visited = visited,
        uri = uri ?: "", // Default to empty string if null
        score = score ?: 0 // Default to 0 if null
    )
}

/**
 * This reverse mapping does not set isFavorite, uri or score on ExcursionDto. A tavern item sends
 * back its built-in "-21" category instead of the server's categories.
 */
fun Excursion.toExcursionDto(): ExcursionDto{
    return ExcursionDto(
        categories = categories.toExcursionCategoryDtoList(),
        description = description,
        features = features.toExcursionFeatureDtoList(),
        id = id,
        lat = lat,
        lng = lng,
        mainImage = mainImage.toExcursionImageDto(),
        region = region?.toExcursionRegionDto(),
        slug = slug,
        title = title,
        type = type,
        openingHours = openingHours?.toOpeningHoursDto(),
        contact = contact?.toContactDto(),
        priceInformation = priceInformation?.toPriceInformationDto(),
        visited = visited
    )
}

/**
 * Copies all four price fields one-to-one. The outbound mapper below is its exact mirror.
 */
fun PriceInformationDto.toPriceInformation(): PriceInformation{
    return PriceInformation(
        adultsDescription = adultsDescription,
        adults = adults,
        young = young,
        youngDescription = youngDescription
    )
}
fun PriceInformation.toPriceInformationDto(): PriceInformationDto{
    return PriceInformationDto(
        adultsDescription = adultsDescription,
        adults = adults,
        young = young,
        youngDescription = youngDescription
    )
}

/**
 * showInCategorySelection is always set to true here, whatever the DTO holds, so every server
 * category can appear in category selection.
 */
fun ExcursionCategoryDto.toExcursionCategory(): ExcursionCategory{
    return ExcursionCategory(
        id = id,
        title = title,
        idType = idType,
        color = color,
        showInCategorySelection = true
    )
}

/**
 * The showInCategorySelection flag is not passed on. A category that goes to a DTO and back
 * therefore returns with the flag set to true.
 */
fun ExcursionCategory.toExcursionCategoryDto(): ExcursionCategoryDto{
    return ExcursionCategoryDto(
        id = id,
        title = title,
        idType = idType,
        color = color
    )
}

fun List<ExcursionCategoryDto>.toExcursionCategoryList(): List<ExcursionCategory>{
    return map {
        it.toExcursionCategory()
    }
}

fun List<ExcursionCategory>.toExcursionCategoryDtoList(): List<ExcursionCategoryDto>{
    return map {
        it.toExcursionCategoryDto()
    }
}

/**
 * Feature fields are copied unchanged in both directions, so a round trip leaves a feature
 * unchanged.
 */
fun ExcursionFeatureDto.toExcursionFeature(): ExcursionFeature{
    return ExcursionFeature(
        id = id,
        title = title,
        idType = idType,
        color = color
    )
}

fun ExcursionFeature.toExcursionFeatureDto(): ExcursionFeatureDto{
    return ExcursionFeatureDto(
        id = id,
        title = title,
        idType = idType,
        color = color
    )
}

fun List<ExcursionFeatureDto>.toExcursionFeatureList(): List<ExcursionFeature>{
    return map {
        it.toExcursionFeature()
    }
}

fun List<ExcursionFeature>.toExcursionFeatureDtoList(): List<ExcursionFeatureDto>{
    return map {
        it.toExcursionFeatureDto()
    }
}

/**
 * Only id and title are carried. Regions come in here singly from a full excursion and as lists
 * from filter options.
 */
fun ExcursionRegionDto.toExcursionRegion(): ExcursionRegion{
    return ExcursionRegion(
        id = id,
        title = title,
    )
}

fun ExcursionRegion.toExcursionRegionDto(): ExcursionRegionDto{
    return ExcursionRegionDto(
        id = id,
        title = title,
    )
}

fun List<ExcursionRegionDto>.toExcursionRegionList(): List<ExcursionRegion>{
    return map {
        it.toExcursionRegion()
    }
}

fun ExcursionImageDto.toExcursionImage(): ExcursionImage{
    return ExcursionImage(
        id = id ?: java.util.UUID.randomUUID().toString(), // Generate UUID if id is null
        altText = altText,
        copyright = copyright,
        url = url ?: "",
        thumbUrl1x = thumbUrl1x ?: "",
        thumbUrl2x = thumbUrl2x ?: "",
        cardUrl1x = cardUrl1x ?: "",
        cardUrl2x = cardUrl2x ?: "",
        mobileUrl = mobileUrl ?: "",
    )
}

/**
 * Every image field is copied as is. Ids and empty URLs produced by the inbound mapper are sent
 * back unchanged.
 */
fun ExcursionImage.toExcursionImageDto(): ExcursionImageDto{
    return ExcursionImageDto(
        id = id,
        altText = altText,
        copyright = copyright,
        url = url,
        thumbUrl1x = thumbUrl1x,
        thumbUrl2x = thumbUrl2x,
        cardUrl1x = cardUrl1x,
        cardUrl2x = cardUrl2x,
        mobileUrl = mobileUrl
    )
}

/**
 * Only the categories, features and regions are read from the DTO. The other positional arguments
 * are fixed starting values: three empty lists, two 0L values and six false flags. Their meaning
 * depends on the order of FilterOptions' constructor parameters, so reordering that constructor
 * changes this mapping.
 */
fun FilterOptionsDto.toFilterOptions(): FilterOptions{
    return FilterOptions(
        categories.toExcursionCategoryList(),
        emptyList(),
        features.toExcursionFeatureList(),
        emptyList(),
        regions.toExcursionRegionList(),
        emptyList(),
        0L,
        0L,
        false,
        false,
        false,
        false,
        false,
        false,
    )
}

/**
 * Only the description text is carried in both directions.
 */
fun OpeningHoursDto.toOpeningHours(): OpeningHours{
    return OpeningHours(
        description = description
    )
}

fun OpeningHours.toOpeningHoursDto(): OpeningHoursDto{
    return OpeningHoursDto(
        description = description
    )
}

/**
 * All eight contact fields are copied one-to-one. The reverse mapper mirrors them.
 */
fun ContactDto.toContact(): Contact{
    return Contact(
        city = city,
        street = street,
        streetNumber = streetNumber,
        zipCode = zipCode,
        email = email,
        website = website,
        phone = phone,
        name = name,
    )
}

fun Contact.toContactDto(): ContactDto{
    return ContactDto(
        city = city,
        street = street,
        streetNumber = streetNumber,
        zipCode = zipCode,
        email = email,
        website = website,
        phone = phone,
        name = name,
    )
}

/**
 * Wraps only the activity id. The mapper below undoes it exactly.
 */
fun FavoriteRequestBody.toFavoriteRequestBodyDto(): FavoriteRequestBodyDto {
    return FavoriteRequestBodyDto(
        activityId = activityId,
    )
}

fun FavoriteRequestBodyDto.toFavoriteRequestBody(): FavoriteRequestBody {
    return FavoriteRequestBody(
        activityId = activityId,
    )
}

/**
 * The parameters shadow the DTO's own categories and features properties. That is why the DTO's id
 * lists are read through this., and the bare names refer to the lookup lists. Each id is resolved
 * with a linear find that matches on id. mapNotNull drops ids with no match, so the ids ["a","x"]
 * against a lookup list holding only "a" give one category. A region id with no match gives a null
 * region.
 */
fun ExcursionSearchDto.toExcursion(
    categories: List<ExcursionCategory>,
    features: List<ExcursionFeature>,
    regions: List<ExcursionRegion>
): Excursion {
    // The tavern rule matches toExcursion. The main image is mapped without a null check, so the
    // search DTO must always supply it. A null lat or lng becomes 0.0. Contact is always created,
    // filled only with city and zipCode, so it is never null here, unlike in the full DTO mapping.
    return Excursion(
        categories = if( type == "tavernActivity")
            listOf(
                ExcursionCategory(
                    id = "-21",
                    title = "tavern",
                    idType = "tavern",
                    color = "#8BCDA6",
                    showInCategorySelection = true
                )
            )
        else
            this.categories?.mapNotNull { categoryName ->
                categories.find { it.id == categoryName }
            } ?: listOf(),
        description = null, // Not provided in search DTO
        features = this.features?.mapNotNull { featureName ->
            features.find { it.id == featureName }
        } ?: listOf(),
        id = id,
        lat = lat ?: 0.0, // Default to 0.0 if null
        lng = lng ?: 0.0, // Default to 0.0 if null
        mainImage = mainImage.toExcursionImage(),
        region = regions.find { it.id == region },
        slug = "", // Not provided in search DTO
        title = title ?: "", // Default to empty string if null
        type = type ?: "", // Default to empty string if null
        openingHours = null, // Not provided in search DTO
        priceInformation = null, // Not provided in search DTO
        contact = Contact(
            city = city,
            zipCode = zipCode
        ),
        isFavorite = isFavorite,
        visited = visited,
        uri = uri ?: "", // Default to empty string if null
        score = score ?: 0 // Default to 0 if null
    )
}
