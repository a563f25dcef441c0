/*
 * Converts VoucherImageDTO to and from a structured format with three optional, nullable string
 * fields. The descriptor fixes the element names and their indexes 0 to 2. Both deserialize and
 * serialize use those indexes to match each field to its slot, and childSerializers lists one
 * nullable string serializer per index in the same order.
 */
package shop.network.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object VoucherImageDTOSerializer : GeneratedSerializer<VoucherImageDTO> {
    /**
     * The element count 3 must match the three addElement calls below, and isOptional lets each
     * field be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.norvilio.shop.network.dto.VoucherImageDTO", this, 3).also {
        it.addElement("alt", isOptional = true)
        it.addElement("mobile1xUrl", isOptional = true)
        it.addElement("mobile2xUrl", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, )
    }

    override fun deserialize(decoder: Decoder): VoucherImageDTO {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var alt: String? = null
        var mobile1xUrl: String? = null
        var mobile2xUrl: String? = null
        var continueReading = true
        // Elements may arrive in any order, and each index writes only its own variable, so a
        // field that never appears stays null.
        while (continueReading) {
            // decodeElementIndex returns -1 once no elements remain, which ends the loop, and any
            // index outside 0 to 2 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> continueReading = false
                0 -> alt = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, alt)
                1 -> mobile1xUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, mobile1xUrl)
                2 -> mobile2xUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, mobile2xUrl)
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after the loop has read every element, and before the
        // object is built.
        compositeDecoder.endStructure(descriptor)

        return VoucherImageDTO(alt=alt, mobile1xUrl=mobile1xUrl, mobile2xUrl=mobile2xUrl, )
    }

    override fun serialize(encoder: Encoder, value: VoucherImageDTO) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null field is skipped unless the encoder asks for defaults, so alt = "x" with both
        // URLs null writes only alt.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.alt != null) {
            compositeEncoder.encodeNullableSerializableElement( descriptor, 0, StringSerializer, value.alt )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.mobile1xUrl != null) {
            compositeEncoder.encodeNullableSerializableElement( descriptor, 1, StringSerializer, value.mobile1xUrl )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.mobile2xUrl != null) {
            compositeEncoder.encodeNullableSerializableElement( descriptor, 2, StringSerializer, value.mobile2xUrl )
        }
        compositeEncoder.endStructure(descriptor)
    }

}
