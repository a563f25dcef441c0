/*
 * Converts a VerifyEditCardRequest route to and from a four-element structure: an optional
 * showBottomBar flag followed by required token, email and cardNumber strings. deserialize reads
 * elements in any order into local variables, then builds the route from the three strings by
 * name. serialize has BaseRoute.writeSelf write first and then always writes all three strings at
 * indices 1 to 3.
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
public object VerifyEditCardRequestSerializer : GeneratedSerializer<VerifyEditCardRequest> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.norvilio.navigation.RouteNew.VerifyEditCardRequest") {
    // Declaration order sets indices 0 to 3, which both methods and childSerializers rely on.
    element<Boolean>("showBottomBar", isOptional = true)
    element<String>(elementName = "token", isOptional = false)
    element<String>(elementName = "email", isOptional = false)
    element<String>(elementName = "cardNumber", isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // A single String serializer covers token, email and cardNumber.
    val stringSerializer = String.serializer()
    return arrayOf(Boolean.serializer(), stringSerializer, stringSerializer, stringSerializer)
  }

  override fun deserialize(decoder: Decoder): VerifyEditCardRequest {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var showBottomBar = false
    // The strings start as null, so a field missing from the input is still null when the
    // constructor call below is reached.
    var token: String? = null
    var email: String? = null
    var cardNumber: String? = null

    var continue_ = true
    while(continue_) {
      // A repeated index overwrites the earlier value, and any index outside 0 to 3 throws
      // UnknownFieldException.
      when (val idx = input.decodeElementIndex(descriptor)) {
        DECODE_DONE -> continue_ = false
        0 -> {
          showBottomBar = input.decodeBooleanElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          token = input.decodeStringElement(descriptor, 1)
          bitMask0 = bitMask0 or 2
        }
        2 -> {
          email = input.decodeStringElement(descriptor, 2)
          bitMask0 = bitMask0 or 4
        }
        3 -> {
          cardNumber = input.decodeStringElement(descriptor, 3)
          bitMask0 = bitMask0 or 8
        }
        else -> throw UnknownFieldException(idx)
      }
    }

    input.endStructure(descriptor)
    // If the input lacked token, email or cardNumber, the matching !! throws NullPointerException
    // here, after endStructure has already run. Only the three strings are passed, by name.
    return VerifyEditCardRequest(
      token = token!!,
      email = email!!,
      cardNumber = cardNumber!!,
    )
  }

  override fun serialize(encoder: Encoder, value: VerifyEditCardRequest) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // writeSelf receives this output before the strings, so anything it encodes comes before
    // indices 1 to 3.
    BaseRoute.writeSelf(value, output, descriptor)
    output.encodeStringElement(descriptor, 1, value.token)
    output.encodeStringElement(descriptor, 2, value.email)
    output.encodeStringElement(descriptor, 3, value.cardNumber)
    output.endStructure(descriptor)
  }
}
