/*
 * Reads and writes a LocationSearch route by hand as a two-element structure: an optional
 * showBottomBar flag and a required type int. deserialize takes elements in whatever order the
 * format gives them and records each one it sees in a bit mask, which it passes to the
 * LocationSearch constructor. serialize lets BaseRoute.writeSelf write first, then adds type at
 * index 1.
 */
package app.navigation.route

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
public object LocationSearchRouteSerializer : GeneratedSerializer<LocationSearch> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName = "com.norvilio.navigation.RouteNew.LocationSearch") {
    // Declaration order fixes the indices used below, with 0 for showBottomBar and 1 for type, and
    // childSerializers must list Boolean then Int in the same order.
    element<Boolean>("showBottomBar", isOptional = true)
    element<Int>(elementName = "type", isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Int.serializer())

  override fun deserialize(decoder: Decoder): LocationSearch {
    val descriptor = descriptor
    val flag = decoder.beginStructure(descriptor)
    // Bit 1 marks showBottomBar as seen and bit 2 marks type. For example, input holding only type
    // ends with bitmask 2, and showBottomBar stays false.
    var bitmask = 0
    var showBottomBar = false
    var type = 0

    loop@ while(true) {
      when(val idx = flag.decodeElementIndex(descriptor)) {
        DECODE_DONE -> break@loop
        0 -> {
          showBottomBar = flag.decodeBooleanElement(descriptor, 0)
          bitmask = bitmask or 1
        }
        1 -> {
          type = flag.decodeIntElement(descriptor, 1)
          bitmask = bitmask or 2
        }
        else -> throw UnknownFieldException(idx)
      }
    }

    flag.endStructure(descriptor)
    // LocationSearch takes the seen-field mask, type and the decoded showBottomBar.
    return LocationSearch(bitmask, type, showBottomBar)
  }

  override fun serialize(encoder: Encoder, value: LocationSearch) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // This method never writes index 0 itself. writeSelf gets the same output and descriptor and
    // runs before type is encoded.
    BaseRoute.writeSelf(value, output, descriptor)
    output.encodeIntElement(descriptor, 1, value.type)
    output.endStructure(descriptor)
  }
}
