/*
 * Serializer for RenewCardRoute, encoded as a two-element class: the base-route flag and an
 * optional preselection of type RenewalProductCardMappingNavArg. serialize hands the base part to
 * baseRouteWriteSelf, then writes preselection only when it is non-null or the format requests
 * defaults; the value's content is written by that type's own serializer. deserialize loops over
 * element indices until the decoder reports the end, then builds the route from preselection
 * alone.
 */
package app.navigation.route

import com.norvilio.navigation.navobjs.RenewalProductCardMappingNavArg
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
object RenewCardRouteSerializer : GeneratedSerializer<RenewCardRoute> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.norvilio.navigation.RouteNew.RenewCard") {
            element("showBottomBar", Boolean.serializer().descriptor, isOptional = true)
            element(
                "preselection",
                RenewalProductCardMappingNavArg.serializer().nullable.descriptor,
                isOptional = true
            )
        }

    /**
     * Index 0 is the flag and index 1 the nullable preselection, matching the descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer(),
            RenewalProductCardMappingNavArg.serializer().nullable
        )

    override fun serialize(encoder: Encoder, value: RenewCardRoute) {
        val serialDesc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        baseRouteWriteSelf(value, output, serialDesc)
        // With a null preselection and a format that skips defaults, only the base part is
        // written.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.preselection != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                1,
                RenewalProductCardMappingNavArg.serializer(),
                value.preselection
            )
        }
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): RenewCardRoute {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var bitField0: Int = 0
        var local0: RenewalProductCardMappingNavArg? = null
        var index: Int
        loop@ while (true) {
            // The decoder returns -1 once all present elements are read. An index above 1 means
            // the input does not match this descriptor and raises SerializationException.
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // The decoded flag is not passed on; the route is built from preselection
                    // only.
                    input.decodeBooleanElement(serialDesc, 0)
                    bitField0 = bitField0 or 0x00000001
                }

                1 -> {
                    local0 = input.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        RenewalProductCardMappingNavArg.serializer(),
                        local0
                    )
                    bitField0 = bitField0 or 0x00000002
                }

                else -> throw SerializationException("Unknown element index $index")
            }
        }
        input.endStructure(serialDesc)
        // A missing preselection element leaves local0 null, giving RenewCardRoute(null).
        return RenewCardRoute(
            local0
        )
    }
}
