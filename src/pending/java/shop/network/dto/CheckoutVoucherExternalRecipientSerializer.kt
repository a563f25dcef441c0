/*
 * Serializes CheckoutVoucherExternalRecipient as a structure of four required strings: fromName,
 * toName, email and emailMessage. The descriptor fixes each element's name and index, and
 * deserialize, serialize and childSerializers all address elements by those indices. Decoding
 * accepts elements in whatever order the decoder reports them. It stores each value in a local and
 * sets that element's bit in a mask, then passes the mask to the class constructor along with the
 * values. Encoding always writes all four strings in index order.
 */
package shop.network.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CheckoutVoucherExternalRecipientSerializer : GeneratedSerializer<CheckoutVoucherExternalRecipient> {
    /**
     * Element indices follow addElement order (0 to 3), and false marks each element as not
     * optional. The count of 4 must equal the number of added elements.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.norvilio.shop.network.dto.CheckoutVoucherExternalRecipient", this, 4).apply {
        addElement("fromName", false)
        addElement("toName", false)
        addElement("email", false)
        addElement("emailMessage", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): CheckoutVoucherExternalRecipient {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var fromName : String? = null
        var toName : String? = null
        var email : String? = null
        var emailMessage : String? = null
        // bit per decoded element, checked by the constructor for missing fields
        var seen = 0
        var i: Int
        // Runs until decodeElementIndex returns -1, meaning decoding is done; any index outside 0
        // to 3 throws UnknownFieldException.
        loop@ while (true) {
            i = dec.decodeElementIndex(desc)
            when(i) {
                0 -> {
                    dec.decodeStringElement(desc, 0).let { v ->
                        fromName = v
                        // Example: input with only fromName and email leaves seen = 1 or 4 = 5, so
                        // bits 2 and 8 for toName and emailMessage stay unset.
                        seen = seen or 1
                    }
                }
                1 -> {
                    dec.decodeStringElement(desc, 1).let { v ->
                        toName = v
                        seen = seen or 2
                    }
                }
                2 -> {
                    dec.decodeStringElement(desc, 2).let { v ->
                        email = v
                        seen = seen or 4
                    }
                }
                3 -> {
                    dec.decodeStringElement(desc, 3).let { v ->
                        emailMessage = v
                        seen = seen or 8
                    }
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)
        return CheckoutVoucherExternalRecipient(seen, fromName, toName, email, emailMessage)
    }

    override fun serialize(encoder: Encoder, value: CheckoutVoucherExternalRecipient) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        enc.encodeStringElement(desc, 0, value.fromName)
        enc.encodeStringElement(desc, 1, value.toName)
        enc.encodeStringElement(desc, 2, value.email)
        enc.encodeStringElement(desc, 3, value.emailMessage)
        enc.endStructure(desc)
    }
}
