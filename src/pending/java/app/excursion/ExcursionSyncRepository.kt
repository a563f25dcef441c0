/*
 * Converts domain excursions and their categories and features into database entities and writes
 * them through the relation DAO. saveExcursion builds one ExcursionEntity with image, region,
 * contact, opening hours and price embedded. saveCategories and saveFeatures store tag rows, then
 * link them to a caller-supplied excursion id with cross-reference rows. Every method is a suspend
 * call forwarding to the DAO, so callers must run them in a coroutine.
 */
package app.excursion

import app.database.internal.ExcursionRelationDao
import app.entity.ContactEntity
import app.entity.ExcursionImageEntity
import app.entity.ExcursionRegionEntity
import app.entity.OpeningHoursEntity
import app.entity.PriceInformationEntity
import app.excursions.domain.Excursion
import app.excursions.domain.ExcursionCategory
import app.excursions.domain.ExcursionFeature
import app.excursions.network.ExcursionApi
import com.norvilio.database.entities.ExcursionCategoryEntity
import com.norvilio.database.entities.ExcursionEntity
import com.norvilio.database.entities.ExcursionFeatureEntity
import com.norvilio.database.entities.relations.ExcursionCategoryCrossRef
import com.norvilio.database.entities.relations.ExcursionFeatureCrossRef

class ExcursionSyncRepository(
    private val dao: ExcursionRelationDao,
    private val service: ExcursionApi) {

    /**
     * Delegates straight to the DAO's deleteAll, so the query behind that call decides what is
     * removed.
     */
    suspend fun clearAll() {
        dao.deleteAll()
    }

    /**
     * Builds the entity in a single pass and inserts it. Nullable text becomes an empty string via
     * orEmpty, a missing zip code becomes 0, and visited is stored as its millis value or null.
     */
    suspend fun saveExcursion(excursion: Excursion) {
        dao.insertExcursion(
            ExcursionEntity(
                description = excursion.description.orEmpty(),
                id = excursion.id,
                lat = excursion.lat,
                lng = excursion.lng,
                mainImage = ExcursionImageEntity(
                    altText = excursion.mainImage.altText.orEmpty(),
                    copyright = excursion.mainImage.copyright.orEmpty(),
                    id = excursion.mainImage.id,
                    url = excursion.mainImage.url,
                    thumbUrl1x = excursion.mainImage.thumbUrl1x,
                    thumbUrl2x = excursion.mainImage.thumbUrl2x,
                    cardUrl1x = excursion.mainImage.cardUrl1x,
                    cardUrl2x = excursion.mainImage.cardUrl2x,
                    mobileUrl = excursion.mainImage.mobileUrl
                ),
                region = excursion.region?.let { reg -> ExcursionRegionEntity(id = reg.id, title = reg.title) } ?: kotlin.run {
                    // A missing region is replaced by one with a blank id and title, so region is
                    // never null here, unlike openingHours, which stays null when absent.
                    ExcursionRegionEntity(id = "", title = "")
                },
                slug = excursion.slug,
                title = excursion.title,
                type = excursion.type,
                openingHours = excursion.openingHours?.let { hours -> OpeningHoursEntity(description = hours.description) },
                contactEntity = excursion.contact?.let { contact -> ContactEntity(
                    city = contact.city.orEmpty(),
                    street = contact.street.orEmpty(),
                    streetNumber = contact.streetNumber.orEmpty(),
                    zipcode = contact.zipCode ?: 0,
                    email = contact.email.orEmpty(),
                    website = contact.website.orEmpty(),
                    phoneNumber = contact.phone.orEmpty(),
                    name = contact.name.orEmpty()
                ) } ?: kotlin.run {
                    // Without a contact, every field gets blank text and zipcode 0, the same
                    // values the branch above uses for each absent field.
                    ContactEntity(city = "", street = "", streetNumber = "", zipcode = 0, email = "", website = "", phoneNumber = "", name = "")
                },
                isFavorite = excursion.isFavorite,
                priceInformation = excursion.priceInformation?.let { price -> PriceInformationEntity(
                    adultsPrice = price.adults ?: 0.0,
                    youngPrice = price.young ?: 0.0,
                    youngDescription = price.youngDescription,
                    adultsPriceDescription = price.adultsDescription
                ) } ?: kotlin.run {
                    // Missing prices default to 0.0 here and in the branch above. For example,
                    // adults = 12.5 and young = null store adultsPrice 12.5 and youngPrice 0.0,
                    // while the descriptions pass through unchanged.
                    PriceInformationEntity(adultsPrice = 0.0, youngPrice = 0.0, youngDescription = "", adultsPriceDescription = "")
                },
                visited = excursion.visited?.millis,
                uri = excursion.uri,
                score = excursion.score,
                localTransportInfo = excursion.localTransportInfo
            )
        )
    }

    /**
     * Inserts all categories first, then one cross-ref per numeric id. A category with id "7" is
     * stored as 7 and linked, while "abc" is stored with categoryId -1 and left unlinked.
     */
    suspend fun saveCategories(categories: List<ExcursionCategory>, excursionId: Int) {
        dao.insertCategories(
            categories = categories.map { category -> ExcursionCategoryEntity(
                categoryId = category.id.toIntOrNull() ?: -1,
                title = category.title,
                idType = category.idType,
                color = category.color
            ) }
        )

        // Only categories with a numeric id get linked to the excursion
        categories.forEach { category ->
            category.id.toIntOrNull()?.let { categoryId ->
                dao.insertCategoryCrossRef(ExcursionCategoryCrossRef(
                    excursionId = excursionId, categoryId = categoryId))
            }
        }
    }

    /**
     * Mirrors saveCategories: ids that fail toIntOrNull are saved as -1, and excursionId is used
     * as given, with no check against a stored excursion.
     */
    suspend fun saveFeatures(features: List<ExcursionFeature>, excursionId: Int) {
        dao.insertFeatures(
            features.map { feature -> ExcursionFeatureEntity(
                featureId = feature.id.toIntOrNull() ?: -1,
                title = feature.title,
                idType = feature.idType,
                color = feature.color
            ) }
        )

        // Only features with a numeric id get linked to the excursion
        features.forEach { feature ->
            feature.id.toIntOrNull()?.let { featureId ->
                dao.insertFeatureCrossRef(ExcursionFeatureCrossRef(
                    excursionId = excursionId, featureId = featureId))
            }
        }
    }
}
