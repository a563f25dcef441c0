/*
 * Hand-written kotlinx.serialization serializer for VerifyCardRequest, a structure with one
 * required Long element, cardNumber, at index 0. Decoding walks the elements the format reports
 * until DECODE_DONE and rejects any other index with UnknownFieldException. It records in a
 * boolean whether cardNumber appeared. Encoding writes the same single element at index 0.
 */
package card.network.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object VerifyCardRequestSerializer : KSerializer<VerifyCardRequest> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.norvilio.card.datasource.network.dto.VerifyCardRequest",
        ) {
            element<Long>("cardNumber")
        }

    override fun deserialize(decoder: Decoder): VerifyCardRequest {
        // A decoded cardNumber of 0 and a missing one are told apart by seen, not by this initial
        // value.
        var cardNumber = 0L
        var seen = false
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        cardNumber = decodeLongElement(descriptor, 0)
                        seen = true
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Input with no elements leaves seen false, so this throws and names cardNumber as
        // missing.
        if (!seen) {
            throw MissingFieldException(listOf("cardNumber"), descriptor.serialName)
        }
        return VerifyCardRequest(cardNumber)
    }

    override fun serialize(
        encoder: Encoder,
        value: VerifyCardRequest,
    ) {
        encoder.encodeStructure(descriptor) {
            encodeLongElement(descriptor, 0, value.cardNumber)
        }
    }
}
