/*
 * Encodes and decodes FilterOptionsDto as a structure of three required string lists: categories,
 * features and regions. The descriptor fixes their indices at 0 to 2, and every path looks up the
 * matching element serializer in FilterOptionsDto.serializers by that same index, so the array
 * order must follow the descriptor order. deserialize collects each list into a nullable local and
 * sets a bit in a mask. It builds the DTO only when all three bits are set.
 */
package excursions.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object FilterOptionsDtoSerializer : GeneratedSerializer<FilterOptionsDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.norvilio.excursions.network.dto.FilterOptionsDto",
        this,
        3
    ).apply {
        addElement("categories", isOptional = false)
        addElement("features", isOptional = false)
        addElement("regions", isOptional = false)
    }

    /**
     * Position i of this array serves element i of the descriptor, so reordering either side
     * breaks the pairing.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            FilterOptionsDto.serializers[0],
            FilterOptionsDto.serializers[1],
            FilterOptionsDto.serializers[2],
        )
    }

    override fun deserialize(decoder: Decoder): FilterOptionsDto {
        val input = decoder.beginStructure(descriptor)
        // Bits 1, 2 and 4 mark categories, features and regions; for example, input with only
        // categories and regions gives 1 or 4 = 5, and 5 and 7 = 5, so the check below throws.
        var seen = 0
        var categories: List<String>? = null
        var features: List<String>? = null
        var regions: List<String>? = null
        loop@ while (true) {
            // -1 is the value of CompositeDecoder.DECODE_DONE, which the decoder returns once no
            // elements remain.
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // previousValue passes any list already read for a repeated key, so the
                    // decoder can replace it or merge it.
                    categories = input.decodeSerializableElement(
                        descriptor,
                        index = i,
                        deserializer = FilterOptionsDto.serializers[0],
                        previousValue = categories,
                    ) as List<String>?
                    seen = seen or 1
                }
                1 -> {
                    features = input.decodeSerializableElement(
                        descriptor,
                        index = i,
                        deserializer = FilterOptionsDto.serializers[1],
                        previousValue = features,
                    ) as List<String>?
                    seen = seen or 2
                }
                2 -> {
                    regions = input.decodeSerializableElement(
                        descriptor,
                        index = i,
                        deserializer = FilterOptionsDto.serializers[2],
                        previousValue = regions,
                    ) as List<String>?
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // all three lists are required
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
        // The non-null assertions hold only because the mask check above passes when each branch
        // has assigned its list.
        return FilterOptionsDto(
            categories = categories!!,
            features = features!!,
            regions = regions!!,
        )
    }

    /**
     * Writes all three lists in index order, each with the same serializer that decoding uses for
     * it.
     */
    override fun serialize(encoder: Encoder, value: FilterOptionsDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            FilterOptionsDto.serializers[0],
            value.categories,
        )
        output.encodeSerializableElement(
            descriptor,
            1,
            FilterOptionsDto.serializers[1],
            value.features,
        )
        output.encodeSerializableElement(
            descriptor,
            2,
            FilterOptionsDto.serializers[2],
            value.regions,
        )
        output.endStructure(descriptor)
    }
}
