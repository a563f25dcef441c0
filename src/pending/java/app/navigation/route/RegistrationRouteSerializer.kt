/*
 * Serializer for RegistrationRoute with three elements: the base-route flag, a required email and
 * an optional nested destination route. serialize always writes email, but writes
 * successDestination only when it is non-null or defaults are requested; the nested route goes
 * through BaseRoute.serializer(). deserialize collects elements in any order, records the ones it
 * saw in bitField0, and fails if email never appeared.
 */
package app.navigation.route

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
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
object RegistrationRouteSerializer : GeneratedSerializer<RegistrationRoute> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.norvilio.navigation.RouteNew.Registration") {
            element("showBottomBar", Boolean.serializer().descriptor, isOptional = true)
            element("email", String.serializer().descriptor, isOptional = false)
            element("successDestination", BaseRoute.serializer().nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            Boolean.serializer(),
            String.serializer(),
            BaseRoute.serializer().nullable,
        )

    override fun serialize(encoder: Encoder, value: RegistrationRoute) {
        val serialDesc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        baseRouteWriteSelf(value, output, serialDesc)
        // Email is written unconditionally because it has no default and decoding requires it.
        output.encodeStringElement(serialDesc, 1, value.email)
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.successDestination != null) {
            output.encodeNullableSerializableElement(
                serialDesc, 2,
                BaseRoute.serializer(),
                value.successDestination
            )
        }
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): RegistrationRoute {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var bitField0: Int = 0
        var local0: String? = null
        var local1: BaseRoute? = null
        var index: Int
        loop@ while (true) {
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // The flag value is discarded; RegistrationRoute always passes false to its
                    // base.
                    input.decodeBooleanElement(serialDesc, 0)
                    bitField0 = bitField0 or 0x00000001
                }

                1 -> {
                    local0 = input.decodeStringElement(serialDesc, 1)
                    // Bit 0x2 is the only bit checked after the loop; it marks that email was
                    // present.
                    bitField0 = bitField0 or 0x00000002
                }

                2 -> {
                    // The current local1 is handed to the decoder as the previous value for this
                    // element.
                    local1 = input.decodeNullableSerializableElement(
                        serialDesc, 2,
                        BaseRoute.serializer(), local1
                    )
                    bitField0 = bitField0 or 0x00000004
                }

                else -> throw SerializationException("Unknown element index $index")
            }
        }
        input.endStructure(serialDesc)
        // The email element is required.
        if ((bitField0 and 0x00000002) == 0) {
            throw MissingFieldException("email", serialDesc.serialName)
        }
        // Once bit 0x2 is set, local0 came from decodeStringElement, so requireNotNull cannot fail
        // here.
        return RegistrationRoute(
            requireNotNull(local0),
            local1
        )
    }
}
