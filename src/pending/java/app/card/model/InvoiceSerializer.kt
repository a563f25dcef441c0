/*
 * Converts Invoice to and from any kotlinx.serialization format by hand, with id, invoiceNumber
 * and cancellationId at element indices 0, 1 and 2. serialize writes the three elements in index
 * order. deserialize takes them in any order the decoder reports, sets one mask bit per element
 * read, and throws before construction unless all three bits are set.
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

object InvoiceSerializer : GeneratedSerializer<Invoice> {
    override val descriptor: SerialDescriptor
    init {
        val serialName = "com.norvilio.card.datasource.domain.Invoice"
        // All three elements are declared non-optional, so cancellationId has to be present in the
        // input even when it is null.
        val pluginDescriptor = PluginGeneratedSerialDescriptor(serialName, this, 3).apply {
            addElement("id", false)
            addElement("invoiceNumber", false)
            addElement("cancellationId", false)
        }
        descriptor = pluginDescriptor
    }

    /**
     * Entries follow descriptor index order; only cancellationId is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer.nullable)

    override fun deserialize(
        decoder: Decoder,
    ): Invoice {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var decoding = true
        // Bits 1, 2 and 4 mark id, invoiceNumber and cancellationId as read.
        var seenMask = 0
        var id: String? = null
        var invoiceNumber: String? = null
        var cancellationId: String? = null
        while (decoding) {
            val index = composite.decodeElementIndex(descriptor)
            // -1 from the decoder means the structure has no more elements.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index above 2 has no matching property and aborts decoding.
                            throw UnknownFieldException(index)
                        }
                        cancellationId = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, cancellationId)
                        seenMask = seenMask or 4
                    } else {
                        invoiceNumber = composite.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                } else {
                    id = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
            } else {
                decoding = false
            }
        }
        composite.endStructure(descriptor)
        // All three properties are required; fail when one of them was not read.
        if (7 != (seenMask and 7)) {
            // Example: id and cancellationId without invoiceNumber give seenMask 5, and 5 and 7 is
            // 5, so decoding fails here.
            throwMissingFieldException(seenMask, 7, descriptor)
        }
        // Bits 1 and 2 passing the check guarantee id and invoiceNumber were assigned, so both !!
        // casts hold.
        return Invoice(id!!, invoiceNumber!!, cancellationId)
    }

    override fun serialize(encoder: Encoder, value: Invoice) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.invoiceNumber)
        composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.cancellationId)
        composite.endStructure(descriptor)
    }
}
