/*
 * Hand-written kotlinx.serialization serializer for ExcursionsRoute, laid out as a three-element
 * class: the base-route flag at index 0, then categoryId, then excursionId. serialize writes the
 * base part through baseRouteWriteSelf, then writes each id only when it is non-null or the format
 * asks for defaults. deserialize reads elements in whatever order the decoder reports them until
 * the decoder signals the end. Element indices must stay aligned across the descriptor,
 * childSerializers and both methods.
 */
package app.navigation.route

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ExcursionsRouteSerializer : GeneratedSerializer<ExcursionsRoute> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.norvilio.navigation.RouteNew.Excursions") {
            element("showBottomBar", Boolean.serializer().descriptor, isOptional = true)
            element("categoryId", Int.serializer().nullable.descriptor, isOptional = true)
            element("excursionId", Int.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Order matches the descriptor elements index by index; the nullable wrappers let both ids be
     * encoded as null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer(),
            Int.serializer().nullable,
            Int.serializer().nullable
        )

    override fun serialize(encoder: Encoder, value: ExcursionsRoute) {
        val serialDesc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        baseRouteWriteSelf(value, output, serialDesc)
        // A null id is skipped unless the format encodes defaults, so a default route encodes with
        // no id elements at all.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.categoryId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, Int.serializer(), value.categoryId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.excursionId != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, Int.serializer(), value.excursionId)
        }
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): ExcursionsRoute {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var bitField0: Int = 0
        var local0: Int? = null
        var local1: Int? = null
        var index: Int
        loop@ while (true) {
            // Indices arrive in input order, not declaration order, and -1 marks the end of the
            // structure. For input holding only excursionId = 7, the loop hits index 2 once,
            // leaves local0 null and returns ExcursionsRoute(null, 7).
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // The flag is read only to consume it and is then thrown away; ExcursionsRoute
                    // always passes true to its base.
                    input.decodeBooleanElement(serialDesc, 0)
                    bitField0 = bitField0 or 0x00000001
                }

                1 -> {
                    local0 = input.decodeNullableSerializableElement(
                        serialDesc, 1,
                        Int.serializer(), local0
                    )
                    bitField0 = bitField0 or 0x00000002
                }

                2 -> {
                    local1 = input.decodeNullableSerializableElement(
                        serialDesc, 2,
                        Int.serializer(), local1
                    )
                    bitField0 = bitField0 or 0x00000004
                }

                else -> throw SerializationException("Unknown element index $index")
            }
        }
        input.endStructure(serialDesc)
        return ExcursionsRoute(
            local0,
            local1
        )
    }
}
