/*
 * Serializes and deserializes RequestCardEditAuthorizationRequestBody as a structure with one
 * required Long element, cardId, at index 0. The descriptor and childSerializers declare that
 * element, and deserialize and serialize read and write it by that index.
 */
package card.network.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RequestCardEditAuthorizationRequestBodySerializer :
  GeneratedSerializer<RequestCardEditAuthorizationRequestBody> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.norvilio.card.datasource.network.dto.RequestCardEditAuthorizationRequestBody",
        this, 1).apply {
            addElement("cardId", isOptional = false)
       }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      Long.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): RequestCardEditAuthorizationRequestBody {
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    // If the input has no cardId key, cardId stays 0 and seen stays 0.
    var cardId = 0L
    var decoding = true
    var seen = 0
    while (decoding) {
      // Any element index other than 0 or -1 throws UnknownFieldException.
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          cardId = compositeDecoder.decodeLongElement(descriptor, 0)
          // Plain assignment is enough because bit 1 is the only bit; a repeated key just
          // overwrites cardId.
          seen = 1
        }
        -1 -> decoding = false
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The first argument is the mask of the fields that were decoded.
    return RequestCardEditAuthorizationRequestBody(seen, cardId)
  }

  /**
   * cardId goes through encodeLongElement, so the output always contains it.
   */
  override fun serialize(encoder: Encoder, `value`: RequestCardEditAuthorizationRequestBody) {
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeLongElement(descriptor, 0, value.cardId)
    compositeEncoder.endStructure(descriptor)
  }
}
