/*
 * A hand-written kotlinx.serialization serializer for VoucherRetrieveDTO that maps its six
 * properties to element indexes 0 to 5 of one class descriptor. serialize writes the elements in
 * index order. It skips the two optional elements when they are null, unless the format asks for
 * defaults. deserialize reads elements in whatever order the decoder reports them, then builds the
 * DTO and checks the required ones. The descriptor, serialize and deserialize must agree on every
 * index, so adding or reordering a property means changing all three.
 */
package shop.network.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

object VoucherRetrieveDTOSerializer : KSerializer<VoucherRetrieveDTO> {
    /**
     * The order of the element calls fixes the indexes used below: product 0, voucherCode 1,
     * voucherName 2, message 3, usableCardNumbers 4, sessionToken 5.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.norvilio.shop.network.dto.VoucherRetrieveDTO") {
            element("product", ShopProductDTO.serializer().descriptor)
            element("voucherCode", String.serializer().descriptor)
            element("voucherName", String.serializer().descriptor)
            // isOptional marks message and usableCardNumbers as elements the input may omit; the
            // other four are not marked optional.
            element("message", String.serializer().nullable.descriptor, isOptional = true)
            element("usableCardNumbers", ListSerializer(Long.serializer()).nullable.descriptor, isOptional = true)
            element("sessionToken", String.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: VoucherRetrieveDTO) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ShopProductDTO.serializer(), value.product)
        composite.encodeStringElement(descriptor, 1, value.voucherCode)
        composite.encodeStringElement(descriptor, 2, value.voucherName)
        // Optional elements are written only when set or when defaults are requested
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.message != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.message)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.usableCardNumbers != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                4,
                ListSerializer(Long.serializer()),
                value.usableCardNumbers
            )
        }
        // sessionToken is always written, after the optional elements, because its index is 5.
        composite.encodeStringElement(descriptor, 5, value.sessionToken)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): VoucherRetrieveDTO {
        return decoder.decodeStructure(descriptor) {
            var product: ShopProductDTO? = null
            var voucherCode: String? = null
            var voucherName: String? = null
            var message: String? = null
            var usableCardNumbers: List<Long>? = null
            var sessionToken: String? = null

            // decodeElementIndex returns the index of the next element present, or DECODE_DONE at
            // the end. Elements may therefore come in any order, and any element that never
            // appears leaves its variable null.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // The value read so far is passed as previousValue, which the decoder may use
                    // if the same element appears again; repeated string elements simply overwrite
                    // the variable.
                    0 -> product = decodeSerializableElement(descriptor, 0, ShopProductDTO.serializer(), product)
                    1 -> voucherCode = decodeStringElement(descriptor, 1)
                    2 -> voucherName = decodeStringElement(descriptor, 2)
                    3 -> message = decodeNullableSerializableElement(descriptor, 3, String.serializer(), message)
                    4 -> usableCardNumbers = decodeNullableSerializableElement(
                        descriptor,
                        4,
                        ListSerializer(Long.serializer()),
                        usableCardNumbers
                    )
                    5 -> sessionToken = decodeStringElement(descriptor, 5)
                    else -> throw UnknownFieldException(index)
                }
            }

            // Any required variable still null here was absent from the input, so it throws
            // SerializationException naming that field, while message and usableCardNumbers stay
            // null. For example, input holding only product, voucherCode and voucherName fails
            // with "Missing sessionToken".
            VoucherRetrieveDTO(
                product = product ?: throw SerializationException("Missing product"),
                voucherCode = voucherCode ?: throw SerializationException("Missing voucherCode"),
                voucherName = voucherName ?: throw SerializationException("Missing voucherName"),
                message = message,
                usableCardNumbers = usableCardNumbers,
                sessionToken = sessionToken ?: throw SerializationException("Missing sessionToken")
            )
        }
    }
}
