/*
 * Serializes and deserializes LegacyPurchaseCheckoutItemDto as a three-element structure: an Int
 * id, a nullable Long cardNumber and a nullable Boolean isChildCard. The descriptor fixes the
 * element names and indices, and childSerializers lists the serializers in that same order.
 * deserialize and serialize address elements by those indices, so all four must stay in step if an
 * element is added or moved.
 */
package card.network.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LegacyPurchaseCheckoutItemDtoSerializer :
  GeneratedSerializer<LegacyPurchaseCheckoutItemDto> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.norvilio.card.datasource.network.dto.LegacyPurchaseCheckoutItemDto",
        this, 3).apply {
            addElement("id", isOptional = false)
            addElement("cardNumber", isOptional = false)
            addElement("isChildCard", isOptional = false)
       }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      Int.serializer(),
      Long.serializer().nullable,
      Boolean.serializer().nullable
    )
  }

  override fun deserialize(decoder: Decoder): LegacyPurchaseCheckoutItemDto {
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var cardNumber: Long? = null
    var decoding = true
    // Each element sets its own bit: id sets 1, cardNumber 2 and isChildCard 4. Input with only id
    // and isChildCard gives 5.
    var seen = 0
    var id = 0
    var isChildCard: Boolean? = null
    while (decoding) {
      // Indices arrive in input order, not descriptor order. Any index outside 0..2 or -1 throws
      // UnknownFieldException, and a repeated key overwrites the earlier value.
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          id = compositeDecoder.decodeIntElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          cardNumber = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), cardNumber)
          seen = seen or 2
        }
        2 -> {
          isChildCard = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), isChildCard)
          seen = seen or 4
        }
        -1 -> decoding = false
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure must follow the loop so the decoder finishes the enclosing object before the
    // DTO is built.
    compositeDecoder.endStructure(descriptor)
    // The first argument is the mask of the fields that were decoded.
    return LegacyPurchaseCheckoutItemDto(seen, id, cardNumber, isChildCard)
  }

  override fun serialize(encoder: Encoder, `value`: LegacyPurchaseCheckoutItemDto) {
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeIntElement(descriptor, 0, value.id)
    // Nulls are handed to the encoder, which decides how to write them. All three elements are
    // always offered, in index order.
    compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.cardNumber)
    compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.isChildCard)
    compositeEncoder.endStructure(descriptor)
  }
}
