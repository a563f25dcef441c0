/*
 * Reads and writes OtpRegister routes through kotlinx.serialization with a five-element descriptor
 * whose indexes childSerializers, deserialize and serialize share. Decoding accepts elements in
 * any order and records each read in a bit mask, which goes to the constructor along with the
 * values. Encoding always writes email and clientId, and writes password and successDestination
 * only when non-null or when defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.navigation.route

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OtpRegisterSerializer : GeneratedSerializer<OtpRegister> {
  /**
   * email and clientId are the required elements; showBottomBar, password and successDestination
   * are marked optional.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.norvilio.navigation.RouteNew.OtpRegister", this, 5).apply {
            addElement("showBottomBar", true)
            addElement("email", false)
            addElement("clientId", false)
            addElement("password", true)
            addElement("successDestination", true)
          }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Index 4 of the class's serializers array supplies the BaseRoute serializer for
    // successDestination, so nested routes are written with whatever serializer that entry holds.
    val destinationSerializer = OtpRegister.serializers[4]
    return arrayOf(BooleanSerializer,StringSerializer,StringSerializer,StringSerializer.nullable,destinationSerializer.nullable)
  }

  override fun deserialize(decoder: Decoder): OtpRegister {
    val descriptor: SerialDescriptor = this.descriptor
    var index: Int
    // Each bit of flags marks an element that was read.
    var flags: Int

    var args0: Boolean
    var args1: String?
    var args2: String?
    var args3: String?
    var args4: BaseRoute? 
    val destinationSerializer = OtpRegister.serializers[4]
    flags = 0
    args0 = false
    args1 = null
    args2 = null
    args3 = null
    args4 = null
    
    val inp = decoder.beginStructure(descriptor)
    var decoding = true
    while (decoding) {
        // The loop ends on -1. Indexes 0 to 4 each set one bit of flags, and any other index
        // throws UnknownFieldException.
        index = inp.decodeElementIndex(descriptor)
        when (index) {
             -1 -> {
                decoding = false
              }
             0 -> {
                  args0 = inp.decodeBooleanElement(descriptor, 0)
                  flags = flags or 0b1
              }
             1 -> {
                  args1 = inp.decodeStringElement(descriptor, 1)
                  flags = flags or 0b10
              }
             2 -> {
                  args2 = inp.decodeStringElement(descriptor, 2)
                  flags = flags or 0b100
              }
             3 -> {
                  args3 = inp.decodeNullableSerializableElement(descriptor, 3, StringSerializer, args3)
                  flags = flags or 0b1000
              }
             4 -> {
                  args4 = inp.decodeNullableSerializableElement(descriptor, 4, destinationSerializer, args4)
                  flags = flags or 0b10000
              }
             else -> throw UnknownFieldException(index)
          }
     }
    inp.endStructure(descriptor)
    // Example: input with email and clientId only gives flags = 0b110 = 6, leaves args3 and args4
    // null and leaves args0 false.
    return OtpRegister(flags, args0, args1, args2, args3, args4)
  }

  override fun serialize(encoder: Encoder, value: OtpRegister) {
        val composite = encoder.beginStructure(descriptor)
        // Element 0 gets no direct encode call here; writeSelf runs before email with the same
        // composite and descriptor.
        BaseRoute.writeSelf(value, composite, descriptor)
        composite.encodeStringElement(descriptor, 1, value.email)
        composite.encodeStringElement(descriptor, 2, value.clientId)
        // When the format does not encode defaults, a null password is left out of the output
        // entirely rather than written as null.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.password != null) {
  composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.password)
}
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.successDestination != null) {
  composite.encodeNullableSerializableElement(descriptor, 4, OtpRegister.serializers[4], value.successDestination)
}
        composite.endStructure(descriptor)
  }
}
