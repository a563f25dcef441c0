/*
 * Serializes and deserializes ReorderCardRequestBody as two required Int elements: sourceIndex at
 * index 0 and destinationIndex at index 1. The descriptor, childSerializers, deserialize and
 * serialize all rely on this index order.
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
object ReorderCardRequestBodySerializer : GeneratedSerializer<ReorderCardRequestBody> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.norvilio.card.datasource.network.dto.ReorderCardRequestBody", this, 2).apply {
            addElement("sourceIndex", isOptional = false)
            addElement("destinationIndex", isOptional = false)
       }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Int.serializer(),
    Int.serializer()
  )

  override fun deserialize(decoder: Decoder): ReorderCardRequestBody {
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var decoding = true
    // Bit 1 marks sourceIndex and bit 2 marks destinationIndex. If only destinationIndex arrives,
    // seen is 2 and sourceIndex keeps its default of 0.
    var seen = 0
    var sourceIndex = 0
    var destinationIndex = 0
    while (decoding) {
      // Elements may come in any order. Any index the decoder reports other than 0, 1 or -1 throws
      // UnknownFieldException, and a repeated key overwrites the earlier value.
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          sourceIndex = compositeDecoder.decodeIntElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          destinationIndex = compositeDecoder.decodeIntElement(descriptor, 1)
          seen = seen or 2
        }
        -1 -> decoding = false
        else -> throw UnknownFieldException(index)
      }
    }
    // Called only after the loop ends, so the decoder closes the object before the body is built.
    compositeDecoder.endStructure(descriptor)
    // The first argument is the mask of the fields that were decoded.
    return ReorderCardRequestBody(seen, sourceIndex, destinationIndex)
  }

  /**
   * Both indices are written every time, in descriptor order, whichever of them were present when
   * decoding.
   */
  override fun serialize(encoder: Encoder, `value`: ReorderCardRequestBody) {
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeIntElement(descriptor, 0, value.sourceIndex)
    compositeEncoder.encodeIntElement(descriptor, 1, value.destinationIndex)
    compositeEncoder.endStructure(descriptor)
  }
}
