/*
 * Encodes and decodes RetrieveCouponRequestBody as a three-element structure of code, items and
 * sessionTokens. The descriptor, childSerializers and both directions take the list serializers
 * from RetrieveCouponRequestBody.serializers at indices 1 and 2, so that array's order must match
 * the element indices used here. Decoding loops until the decoder reports the end. It records each
 * element seen in a bit mask and fails if any bit is missing. Encoding always writes all three
 * elements in index order.
 */
package shop.network.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RetrieveCouponRequestBodySerializer : GeneratedSerializer<RetrieveCouponRequestBody> {
    /**
     * Element indices follow declaration order: 0 is code, 1 is items and 2 is sessionTokens, and
     * deserialize and serialize rely on the same numbers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.norvilio.shop.network.dto.RetrieveCouponRequestBody") {
        element("code", String.serializer().descriptor, annotations = emptyList(), isOptional = false)
        element("items", RetrieveCouponRequestBody.serializers[1].descriptor, annotations = emptyList(), isOptional = false)
        element("sessionTokens", RetrieveCouponRequestBody.serializers[2].descriptor, annotations = emptyList(), isOptional = false)
    }

    /**
     * Returns the per-element serializers in index order: a plain string serializer for code and
     * the shared list serializers for the other two elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RetrieveCouponRequestBody.serializers
        return arrayOf(String.serializer(), serializers[1], serializers[2])
    }

    override fun deserialize(decoder: Decoder): RetrieveCouponRequestBody {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = RetrieveCouponRequestBody.serializers
        var code: String? = null
        var cartItems: List<RetrieveCouponCartItemDescription>? = null
        var sessionTokens: List<String>? = null
        // Bit mask of decoded elements: code sets 1, items sets 2 and sessionTokens sets 4, so
        // decoding only code and items gives 3.
        var seen = 0
        var flag: Boolean = true
        while (flag) {
            when (val decodeElementIndex: Int = dec.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    code = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // A repeated items key is decoded with the earlier list passed as
                    // previousValue.
                    cartItems = dec.decodeSerializableElement(descriptor, 1, serializers[1], cartItems) as List<RetrieveCouponCartItemDescription>?
                    seen = seen or 2
                }
                2 -> {
                    sessionTokens = dec.decodeSerializableElement(descriptor, 2, serializers[2], sessionTokens) as List<String>?
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }

        dec.endStructure(descriptor)
        // All three elements are required
        if ((seen and 7) != 7) {
            // For example, when seen is 3 because sessionTokens is absent, this throws a
            // MissingFieldException naming the unset element.
            throwMissingFieldException(seen, 7, descriptor)
        }
        return RetrieveCouponRequestBody(
            code = code!!,
            items = cartItems!!,
            sessionTokens = sessionTokens!!,
        )
    }

    override fun serialize(encoder: Encoder, value: RetrieveCouponRequestBody) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.code)
        // The cast to KSerializer<Any?> is needed because the array holds KSerializer<*>, which
        // cannot accept a value to encode.
        enc.encodeSerializableElement(descriptor, 1, RetrieveCouponRequestBody.serializers[1] as KSerializer<Any?>, value.items)
        enc.encodeSerializableElement(descriptor, 2, RetrieveCouponRequestBody.serializers[2] as KSerializer<Any?>, value.sessionTokens)
        enc.endStructure(descriptor)
    }
}
