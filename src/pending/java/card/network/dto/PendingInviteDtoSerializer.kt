/*
 * Hand-written kotlinx.serialization serializer that reads and writes PendingInviteDto as a
 * two-element structure: id (Long) at index 0 and email (String) at index 1. The descriptor fixes
 * those indices and the serial name, and both deserialize and serialize address elements by index,
 * so the order in the descriptor block must match them. Decoding loops over whatever elements the
 * format reports and tracks which ones were read in a bit mask. It fails with
 * MissingFieldException if either element is absent.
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
object PendingInviteDtoSerializer : KSerializer<PendingInviteDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.norvilio.card.datasource.network.dto.PendingInviteDto",
        ) {
            element<Long>("id")
            element<String>("email")
        }

    override fun deserialize(decoder: Decoder): PendingInviteDto {
        var id = 0L
        var email: String? = null
        // one bit per element that was read; all elements are required
        var seen = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        id = decodeLongElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        email = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Example: if only id was read, seen is 1 and bit 1 is clear, so the exception lists just
        // email.
        if (seen != 3) {
            throw MissingFieldException(
                listOf("id", "email").filterIndexed { index, _ -> (seen and (1 shl index)) == 0 },
                descriptor.serialName,
            )
        }
        // email!! cannot fail here, because seen equal to 3 means index 1 was decoded.
        return PendingInviteDto(id, email!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: PendingInviteDto,
    ) {
        encoder.encodeStructure(descriptor) {
            encodeLongElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.email)
        }
    }
}
