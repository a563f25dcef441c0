/*
 * Reads and writes AuthFullscreenWebView routes through kotlinx.serialization using a fixed
 * four-element descriptor. childSerializers, deserialize and serialize all address elements by the
 * descriptor's indexes, so the order must stay in step across them. Decoding gathers elements in
 * any order into locals and a bit mask for the flag-taking constructor. Encoding always writes
 * url, and writes the nullable fields only when set or when defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.navigation.route

import com.norvilio.core.tracking.TrackingScreen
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

object AuthFullscreenWebViewSerializer : GeneratedSerializer<AuthFullscreenWebView> {
  /**
   * Only url is added as non-optional; the other three elements may be absent from input.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.norvilio.navigation.RouteNew.AuthFullscreenWebView", this, 4).apply {
            addElement("showBottomBar", true)
            addElement("url", false)
            addElement("title", true)
            addElement("trackingScreen", true)
          }

  override fun childSerializers(): Array<KSerializer<*>> {
    // The TrackingScreen serializer comes from index 3 of the class's serializers array, made
    // nullable to match the trackingScreen element.
    val trackingScreenSerializer = AuthFullscreenWebView.serializers[3]
    return arrayOf(BooleanSerializer,StringSerializer,StringSerializer.nullable,trackingScreenSerializer.nullable)
  }

  override fun deserialize(decoder: Decoder): AuthFullscreenWebView {
    val descriptor: SerialDescriptor = this.descriptor
    var index: Int
    // Each bit of flags marks an element that was read.
    var flags: Int

    var args0: Boolean
    var args1: String?
    var args2: String?
    var args3: TrackingScreen? 
    val trackingScreenSerializer = AuthFullscreenWebView.serializers[3]
    flags = 0
    args0 = false
    args1 = null
    args2 = null
    args3 = null
    
    val inp = decoder.beginStructure(descriptor)
    var decoding = true
    while (decoding) {
        // A return of -1 ends the loop once input is exhausted; an index outside 0..3 throws
        // UnknownFieldException.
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
                  args2 = inp.decodeNullableSerializableElement(descriptor, 2, StringSerializer, args2)
                  flags = flags or 0b100
              }
             3 -> {
                  args3 = inp.decodeNullableSerializableElement(descriptor, 3, trackingScreenSerializer, args3)
                  flags = flags or 0b1000
              }
             else -> throw UnknownFieldException(index)
          }
     }
    inp.endStructure(descriptor)
    // Example: input holding only url and title gives flags = 0b110 = 6, with args0 still false
    // and args3 still null, so the mask shows which values were read.
    return AuthFullscreenWebView(flags, args0, args1, args2, args3)
  }

  override fun serialize(encoder: Encoder, value: AuthFullscreenWebView) {
        val composite = encoder.beginStructure(descriptor)
        // Element 0 is not encoded by name here; writeSelf is the only call before url that
        // receives the value, composite and descriptor.
        BaseRoute.writeSelf(value, composite, descriptor)
        composite.encodeStringElement(descriptor, 1, value.url)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
  composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.title)
}
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.trackingScreen != null) {
  composite.encodeNullableSerializableElement(descriptor, 3, AuthFullscreenWebView.serializers[3], value.trackingScreen)
}
        composite.endStructure(descriptor)
  }
}
