/*
 * Converts LegacyPurchaseCheckoutItem to and from any kotlinx.serialization format by hand, with
 * id, cardNumber and isChildCard at element indices 0, 1 and 2. serialize writes the elements in
 * that order, while deserialize reads them in whatever order the decoder gives. Each element read
 * sets a mask bit, and the object is built only after all three bits are confirmed.
 */
package app.card.model

import app.forms.UnknownFieldException
import ig.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import lg.BooleanSerializer
import lg.GeneratedSerializer
import lg.IntSerializer
import lg.LongSerializer
import lg.PluginGeneratedSerialDescriptor
import lg.throwMissingFieldException

object LegacyPurchaseCheckoutItemSerializer : GeneratedSerializer<LegacyPurchaseCheckoutItem> {
    override val descriptor: SerialDescriptor
    init {
        val serialName = "com.norvilio.card.datasource.domain.LegacyPurchaseCheckoutItem"
        // Every element is marked non-optional, so cardNumber and isChildCard must be present in
        // the input even though each may be null.
        val pluginDescriptor = PluginGeneratedSerialDescriptor(serialName, this, 3).apply {
            addElement("id", false)
            addElement("cardNumber", false)
            addElement("isChildCard", false)
        }
        descriptor = pluginDescriptor
    }

    /**
     * Order follows the descriptor: Int id, then nullable Long and nullable Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer, LongSerializer.nullable, BooleanSerializer.nullable)

    override fun deserialize(
        decoder: Decoder,
    ): LegacyPurchaseCheckoutItem {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var decoding = true
        // Bits 1, 2 and 4 record that id, cardNumber and isChildCard were read.
        var seenMask = 0
        // Starts at 0 only because Int cannot be null here; the mask check below ensures a real
        // value replaced it.
        var id = 0
        var cardNumber: Long? = null
        var isChildCard: Boolean? = null
        while (decoding) {
            val index = composite.decodeElementIndex(descriptor)
            // A -1 index from the decoder marks the end of the structure.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Indices outside 0 to 2 name no property of this class.
                            throw UnknownFieldException(index)
                        }
                        isChildCard = composite.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, isChildCard)
                        seenMask = seenMask or 4
                    } else {
                        // The cardNumber read so far is passed as the previous value for a
                        // repeated key.
                        cardNumber = composite.decodeNullableSerializableElement(descriptor, 1, LongSerializer, cardNumber)
                        seenMask = seenMask or 2
                    }
                } else {
                    id = composite.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
            } else {
                decoding = false
            }
        }
        composite.endStructure(descriptor)
        // All three properties are required; fail when one of them was not read.
        if (7 != (seenMask and 7)) {
            // Example: id and cardNumber present but isChildCard absent give seenMask 3, and 3 and
            // 7 is 3, so this throws.
            throwMissingFieldException(seenMask, 7, descriptor)
        }
        // No !! casts are needed: id is non-null by type, and the other two may legitimately be
        // null.
        return LegacyPurchaseCheckoutItem(id, cardNumber, isChildCard)
    }

    override fun serialize(encoder: Encoder, value: LegacyPurchaseCheckoutItem) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        // Nullable elements go through LongSerializer and BooleanSerializer so a null value is
        // still written for indices 1 and 2.
        composite.encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.cardNumber)
        composite.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, value.isChildCard)
        composite.endStructure(descriptor)
    }
}
