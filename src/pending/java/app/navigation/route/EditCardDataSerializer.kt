/*
 * Encodes and decodes EditCardData by hand as a two-element structure, with a Boolean at index 0
 * and the card id at index 1. The descriptor, childSerializers and both the encode and decode
 * steps must keep that same index order.
 */
package app.navigation.route

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object EditCardDataSerializer : GeneratedSerializer<EditCardData> {
    // Index 0 is the inherited showBottomBar, index 1 is cardId.
    override val descriptor: SerialDescriptor by lazy {
        buildClassSerialDescriptor("com.norvilio.navigation.RouteNew.EditCardData") {
            // Marked optional, so input without this element still decodes.
            element<Boolean>("showBottomBar", isOptional = true)
            element<Int>("cardId")
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): EditCardData {
        decoder.beginStructure(descriptor).apply {
            var shouldContinue = true
            var showBottomBar: Boolean = false
            // Stays 0 when the input has no cardId element, because this loop does not check for
            // required fields.
            var cardId: Int = 0
            while (shouldContinue) {
                // Elements may come in any order; the loop runs until DECODE_DONE and throws on
                // any index other than 0 or 1.
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        showBottomBar = decodeBooleanElement(descriptor, 0)
                    }

                    1 -> {
                        cardId = decodeIntElement(descriptor, 1)
                    }

                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            // Must run after the loop and before returning, so the decoder closes the structure it
            // opened.
            endStructure(descriptor)
            val obj = EditCardData(cardId = cardId)
            return obj
        }
    }

    override fun serialize(encoder: Encoder, value: EditCardData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeBooleanElement(descriptor, 0, value.enabled)
        compositeEncoder.encodeIntElement(descriptor, 1, value.cardId)
        compositeEncoder.endStructure(descriptor)
    }

}
