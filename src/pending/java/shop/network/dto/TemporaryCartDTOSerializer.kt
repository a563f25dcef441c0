/*
 * Hand-written kotlinx serializer for TemporaryCartDTO that encodes id, checkoutItems and userId
 * as elements 0, 1 and 2 of one structure. Both serialize and deserialize depend on the indices
 * fixed by the descriptor. Decoding records each element it reads in a bitmask. If any element is
 * absent, it throws MissingFieldException listing the missing names, so userId must be sent even
 * when it is null.
 */
package shop.network.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TemporaryCartDTOSerializer : KSerializer<TemporaryCartDTO> {
    /**
     * The order of the element calls sets indices 0, 1 and 2, which the index literals in both
     * methods must match.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.norvilio.shop.network.dto.TemporaryCartDTO") {
            element<String>("id")
            element<List<CheckProductItemDTO>>("checkoutItems")
            element<String?>("userId")
        }

    /**
     * Elements are written in index order, and userId goes through the nullable path because it
     * may be null.
     */
    override fun serialize(encoder: Encoder, value: TemporaryCartDTO) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeSerializableElement(
            descriptor,
            1,
            ListSerializer(CheckProductItemDTO.serializer()),
            value.checkoutItems
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            2,
            String.serializer(),
            value.userId
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TemporaryCartDTO {
        // The bits are 1 for id, 2 for checkoutItems and 4 for userId, so all three together give
        // 7.
        var seen = 0
        var id: String? = null
        var checkoutItems: List<CheckProductItemDTO>? = null
        var userId: String? = null

        val composite = decoder.beginStructure(descriptor)
        // Keys can arrive in any order. A repeated key overwrites the earlier value and sets the
        // same bit again.
        loop@ while (true) {
            // Any index other than 0, 1, 2 or DECODE_DONE fails with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    checkoutItems = composite.decodeSerializableElement(
                        descriptor,
                        1,
                        ListSerializer(CheckProductItemDTO.serializer())
                    )
                    seen = seen or 2
                }

                2 -> {
                    userId =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer()
                        )
                    // The bit is set even when the decoded value is null, so an explicit null
                    // counts as present.
                    seen = seen or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before validation, once DECODE_DONE ends the loop.
        composite.endStructure(descriptor)

        // Every element is required, including the nullable userId
        if (seen != 7) {
            // For example, seen = 5 leaves bit 1 clear, so missing becomes ["checkoutItems"].
            val missing = (0 until descriptor.elementsCount)
                .filter { (seen and (1 shl it)) == 0 }
                .map { descriptor.getElementName(it) }
            throw MissingFieldException(missing, descriptor.serialName)
        }

        // Passing the check means id and checkoutItems were both assigned non-null values, so
        // neither !! can throw here.
        return TemporaryCartDTO(
            id = id!!,
            checkoutItems = checkoutItems!!,
            userId = userId
        )
    }
}
