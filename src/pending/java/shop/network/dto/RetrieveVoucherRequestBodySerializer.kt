/*
 * Serializes RetrieveVoucherRequestBody as three required elements: a voucher code string and two
 * string lists, card numbers and session tokens. The list serializers come from
 * RetrieveVoucherRequestBody.childSerializers at indices 1 and 2, so that array's positions must
 * line up with the descriptor's element order. deserialize reads elements in any reported order
 * and records a bit per element for the constructor. serialize writes all three in index order.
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

object RetrieveVoucherRequestBodySerializer : GeneratedSerializer<RetrieveVoucherRequestBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.norvilio.shop.network.dto.RetrieveVoucherRequestBody", this, 3).apply {
        addElement("voucherCode", false)
        addElement("cardNumbers", false)
        addElement("sessionTokens", false)
    }

    /**
     * Index 0 uses StringSerializer directly; only the two list elements are taken from the shared
     * array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = RetrieveVoucherRequestBody.childSerializers.let {
        arrayOf(StringSerializer, it[1], it[2])
    }

    override fun deserialize(decoder: Decoder): RetrieveVoucherRequestBody {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        val serializers = RetrieveVoucherRequestBody.childSerializers
        var voucherCode : String? = null
        var cardNumbers : List<String>? = null
        var sessionTokens : List<String>? = null
        // bit per decoded element, checked by the constructor for missing fields
        var seen = 0
        var i: Int
        loop@ while (true) {
            i = dec.decodeElementIndex(desc)
            when(i) {
                0 -> dec.decodeStringElement(desc, 0).let { v -> voucherCode = v; seen = seen or 1 }
                // The current value is passed as previousValue, so a repeated cardNumbers element
                // may be merged with or replace the earlier one, depending on the decoder. The
                // result is cast back to List<String>.
                1 -> (dec.decodeSerializableElement(desc, 1, serializers[1], cardNumbers) as List<String>).let { v -> cardNumbers = v; seen = seen or 2 }
                2 -> (dec.decodeSerializableElement(desc, 2, serializers[2], sessionTokens) as List<String>).let { v -> sessionTokens = v; seen = seen or 4 }
                -1 -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)
        return RetrieveVoucherRequestBody(seen, voucherCode, cardNumbers, sessionTokens)
    }

    override fun serialize(encoder: Encoder, value: RetrieveVoucherRequestBody) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        enc.encodeStringElement(desc, 0, value.voucherCode)
        val serializers = RetrieveVoucherRequestBody.childSerializers
        // The casts give the stored serializers the element type that encodeSerializableElement
        // needs in order to accept the list value.
        enc.encodeSerializableElement(desc, 1, serializers[1] as KSerializer<List<String>>, value.cardNumbers)
        enc.encodeSerializableElement(desc, 2, serializers[2] as KSerializer<List<String>>, value.sessionTokens)
        enc.endStructure(desc)
    }
}
