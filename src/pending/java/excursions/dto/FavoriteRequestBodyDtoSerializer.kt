/*
 * Encodes and decodes FavoriteRequestBodyDto as a structure holding a single required Int element,
 * activityId. The descriptor declares that element at index 0, childSerializers supplies its Int
 * serializer, and deserialize and serialize both address the element by that index.
 */
package excursions.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object FavoriteRequestBodyDtoSerializer : GeneratedSerializer<FavoriteRequestBodyDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.norvilio.excursions.network.dto.FavoriteRequestBodyDto",
        this,
        1
    ).apply {
        // This is the only element, and a missing activityId fails decoding instead of defaulting
        // to zero.
        addElement("activityId", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer())
    }

    override fun deserialize(decoder: Decoder): FavoriteRequestBodyDto {
        val input = decoder.beginStructure(descriptor)
        // Bit 0 records that activityId was read; for example, empty input leaves seen at 0, and
        // (0 and 1) != 1, so the check below throws.
        var seen = 0
        var activityId = 0
        loop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // A repeated key simply overwrites activityId with the later value.
                    activityId = input.decodeIntElement(descriptor, index = i)
                    seen = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // activityId is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return FavoriteRequestBodyDto(
            activityId = activityId
        )
    }

    override fun serialize(encoder: Encoder, value: FavoriteRequestBodyDto) {
        val output = encoder.beginStructure(descriptor)
        // Always writes activityId, even when it is zero, because the element is not optional.
        output.encodeIntElement(descriptor, 0, value.activityId)
        output.endStructure(descriptor)
    }
}
