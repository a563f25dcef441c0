/*
 * Chooses the concrete PurchaseDto class for each JSON purchase item by reading its "type" field
 * before decoding, so one PurchaseDto field can accept both formats.
 */
package card.network.dto

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class PurchaseItemPolymorphicSerializer(baseClass: KClass<PurchaseDto>) :
    JsonContentPolymorphicSerializer<PurchaseDto>(baseClass) {
    // Items whose "type" is "legacy" use the legacy format, all others the current one.
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<PurchaseDto> {
        // This throws if the element is not a JSON object or "type" is not a primitive; a missing
        // key gives null.
        val itemType = element.jsonObject["type"]?.jsonPrimitive?.content
        return if (itemType == "legacy") {
            LegacyPurchaseItemDto.serializer()
        } else {
            // A missing type or any other value, such as null, lands here.
            PurchaseStripeDto.serializer()
        }
    }

    companion object {
        val instance = PurchaseItemPolymorphicSerializer(PurchaseDto::class)
    }
}
