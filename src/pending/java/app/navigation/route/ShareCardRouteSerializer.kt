/*
 * Encodes and decodes a ShareCard route as three elements: an optional showBottomBar flag, a
 * required Long cardNumber and a required Int cardId. deserialize loops over element indices until
 * DECODE_DONE, stores each value and sets a bit in bitMask0. It then hands the mask and values to
 * the ShareCard constructor. serialize writes BaseRoute's part through writeSelf before the two
 * card fields.
 */
package app.navigation.route

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
public object ShareCardRouteSerializer : GeneratedSerializer<ShareCard> {
  /**
   * Indices 0, 1 and 2 follow this declaration order, and childSerializers lists Boolean, Long and
   * Int to match. Reordering one without the other would pair elements with the wrong serializers.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.norvilio.navigation.RouteNew.ShareCard") {
    element<Boolean>("showBottomBar", isOptional = true)
    element<Long>("cardNumber", isOptional = false)
    element<Int>("cardId", isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Long.serializer(), Int.serializer())

  override fun deserialize(decoder: Decoder): ShareCard {
    val descriptor = descriptor
    val flag = decoder.beginStructure(descriptor)

    // Bits 1, 2 and 4 stand for indices 0, 1 and 2. Input with cardNumber and cardId but no
    // showBottomBar gives 2 or 4 = 6.
    var bitMask0 = 0
    var showBottomBar = false
    // These zero starting values last only until the loop overwrites them; bitMask0 records which
    // fields actually arrived.
    var cardNumber: Long = 0L
    var cardId: Int = 0

    loop@ while(true) {
      // Elements may come in any order, and a repeated index overwrites the earlier value. Any
      // index other than 0, 1 or 2 throws UnknownFieldException.
      when (val index = flag.decodeElementIndex(descriptor)) {
        DECODE_DONE -> break@loop
        0 -> {
          showBottomBar = flag.decodeBooleanElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          cardNumber = flag.decodeLongElement(descriptor, 1)
          bitMask0 = bitMask0 or 2
        }
        2 -> {
          cardId = flag.decodeIntElement(descriptor, 2)
          bitMask0 = bitMask0 or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }

    flag.endStructure(descriptor)
    // ShareCard takes the seen-field mask, the decoded showBottomBar, cardNumber and cardId.
    return ShareCard(bitMask0, showBottomBar, cardNumber, cardId)
  }

  override fun serialize(encoder: Encoder, value: ShareCard) {
    val descriptor = descriptor
    val localOutput = encoder.beginStructure(descriptor)
    // writeSelf goes first with the same output. This method then writes indices 1 and 2
    // unconditionally.
    BaseRoute.writeSelf(value, localOutput, descriptor)
    localOutput.encodeLongElement(descriptor, 1, value.cardNumber)
    localOutput.encodeIntElement(descriptor, 2, value.cardId)
    localOutput.endStructure(descriptor)
  }
}
