/*
 * Serializes a ShopCheckoutSuccess route whose three elements are all optional booleans:
 * showBottomBar, companyOrder and showCardLimitHint. deserialize starts each value at its default,
 * overwrites the ones the input holds and marks them in bitMask0 for the constructor. serialize
 * writes a flag only when it differs from its default or when the format asks for defaults. So a
 * route with default flags encodes only what writeSelf writes.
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
object ShopCheckoutSuccessRouteSerializer : GeneratedSerializer<ShopCheckoutSuccess> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName = "com.norvilio.navigation.RouteNew.ShopCheckoutSuccess") {
    element<Boolean>("showBottomBar", isOptional = true)
    element<Boolean>("companyOrder", isOptional = true)
    element<Boolean>("showCardLimitHint", isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // One Boolean serializer instance serves all three indices.
    val element = Boolean.serializer()
    return arrayOf(element, element, element)
  }

  override fun deserialize(decoder: Decoder): ShopCheckoutSuccess {
    val descriptor = descriptor
    val flag = decoder.beginStructure(descriptor)
    // Bits 1, 2 and 4 match indices 0, 1 and 2. Decoding only companyOrder=true yields mask 2, and
    // showCardLimitHint stays true.
    var bitMask0 = 0
    var showBottomBar = false
    var companyOrder = false
    // an absent field keeps the class default, which is true here
    var showCardLimitHint = true

    var continue_ = true
    // The loop stops when continue_ turns false on DECODE_DONE. An index outside 0 to 2 throws
    // UnknownFieldException.
    while (continue_) {
      when (val index = flag.decodeElementIndex(descriptor)) {
        DECODE_DONE -> continue_ = false
        0 -> {
          showBottomBar = flag.decodeBooleanElement(descriptor, 0); bitMask0 = bitMask0 or 1
        }
        1 -> {
          companyOrder = flag.decodeBooleanElement(descriptor, 1); bitMask0 = bitMask0 or 2
        }
        2 -> {
          showCardLimitHint = flag.decodeBooleanElement(descriptor, 2); bitMask0 = bitMask0 or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }

    flag.endStructure(descriptor)
    // The seen-field mask lets absent flags take their defaults; showBottomBar is passed on too.
    return ShopCheckoutSuccess(bitMask0, showBottomBar, companyOrder, showCardLimitHint)
  }

  override fun serialize(encoder: Encoder, value: ShopCheckoutSuccess) {
    val descriptor = descriptor
    val out = encoder.beginStructure(descriptor)
    BaseRoute.writeSelf(value, out, descriptor)

    // This test treats false as companyOrder's default, so false is skipped unless
    // shouldEncodeElementDefault returns true, as it does with encodeDefaults enabled in Json.
    if (out.shouldEncodeElementDefault(descriptor, 1) || value.companyOrder)
      out.encodeBooleanElement(descriptor, 1, value.companyOrder)

    // Here true is the default, so only false is written unless defaults are requested. With
    // defaults off, companyOrder=false and showCardLimitHint=true produce neither element.
    if (out.shouldEncodeElementDefault(descriptor, 2) || !value.showCardLimitHint)
      out.encodeBooleanElement(descriptor, 2, value.showCardLimitHint)

    out.endStructure(descriptor)
  }
}
