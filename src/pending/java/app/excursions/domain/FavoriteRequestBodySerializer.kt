/*
 * Converts FavoriteRequestBody to and from a structure with one required Int element, activityId,
 * at index 0. Decoding reads element indices until DECODE_DONE, records in a bitmask which
 * elements appeared, and fails on any other index or a missing activityId. Encoding writes that
 * single element. The descriptor, childSerializers and both directions must agree on this one
 * index.
 */
package app.excursions.domain

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object FavoriteRequestBodySerializer : GeneratedSerializer<FavoriteRequestBody> {
    /**
     * The false marks element 0 as non-optional, which matches the missing-field check in
     * deserialize. The trailing 1 is the element count.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.norvilio.excursions.domain.FavoriteRequestBody", this, 1).apply {
        addElement("activityId", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer())
    }

    override fun deserialize(decoder: Decoder): FavoriteRequestBody {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 0 is set once activityId has been read. For example, the input {} leaves seen at 0,
        // so 0 and 1 is not 1 and the missing-field error is raised with expected mask 1.
        var seen = 0
        var activityId = 0
        while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                break
            }
            if (index != 0) {
                throw UnknownFieldException(index)
            }
            // If the input repeats activityId, each occurrence overwrites the previous one, so the
            // last value wins.
            activityId = compositeDecoder.decodeIntElement(descriptor, 0)
            seen = 1
        }
        compositeDecoder.endStructure(descriptor)
        // activityId is a required element
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return FavoriteRequestBody(activityId)
    }

    override fun serialize(encoder: Encoder, value: FavoriteRequestBody) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeIntElement(descriptor, 0, value.activityId)
        compositeEncoder.endStructure(descriptor)
    }
}
