/*
 * Converts CompanyAddress to and from any kotlinx.serialization format by hand, with name at
 * element index 0 and vatId at index 1. serialize writes both elements in index order. deserialize
 * accepts them in whatever order the decoder reports, records each in a bit mask, and rejects
 * input lacking either one before building the object.
 */
package app.card.model

import app.forms.UnknownFieldException
import ig.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import lg.GeneratedSerializer
import lg.PluginGeneratedSerialDescriptor
import lg.StringSerializer
import lg.throwMissingFieldException

object CompanyAddressSerializer : GeneratedSerializer<CompanyAddress> {
    override val descriptor: SerialDescriptor
    init {
        val serialName = "com.norvilio.card.datasource.domain.CompanyAddress"
        // Both elements are declared non-optional, so vatId must appear in the input even when its
        // value is null.
        val pluginDescriptor = PluginGeneratedSerialDescriptor(serialName, this, 2).apply {
            addElement("name", false)
            addElement("vatId", false)
        }
        descriptor = pluginDescriptor
    }

    /**
     * Order must match the descriptor indices: name, then nullable vatId.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer.nullable)

    override fun deserialize(
        decoder: Decoder,
    ): CompanyAddress {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var decoding = true
        // Bit 0 marks name as read, bit 1 marks vatId as read.
        var seenMask = 0
        var name: String? = null
        var vatId: String? = null
        while (decoding) {
            val index = composite.decodeElementIndex(descriptor)
            // The decoder returns -1 once no elements remain, which ends the loop.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw UnknownFieldException(index)
                    }
                    // The value read so far is passed as the previous value, so a repeated vatId
                    // key is decoded again with it.
                    vatId = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, vatId)
                    seenMask = seenMask or 2
                } else {
                    name = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
            } else {
                decoding = false
            }
        }
        composite.endStructure(descriptor)
        // Both properties are required; fail when one of them was not read.
        if (3 != (seenMask and 3)) {
            // Example: input with only name leaves seenMask at 1, and 1 and 3 is 1, not 3, so this
            // throws.
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        // Reaching here means bit 0 was set, so name was assigned and name!! cannot see null.
        return CompanyAddress(name!!, vatId)
    }

    override fun serialize(encoder: Encoder, value: CompanyAddress) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.name)
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.vatId)
        composite.endStructure(descriptor)
    }
}
