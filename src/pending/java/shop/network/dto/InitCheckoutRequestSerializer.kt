/*
 * Converts InitCheckoutRequest values to and from any kotlinx.serialization format by hand,
 * treating the request as a structure of 34 named, indexed elements. The descriptor fixes each
 * element's key, index and optionality, and childSerializers supplies the serializer behind each
 * index. deserialize opens a structure and pulls element indexes from the decoder until
 * DECODE_DONE, storing each value in a local variable, and then builds the request from those
 * variables. serialize opens a structure, writes the elements in index order and closes it. Both
 * directions take the serializers for the two list elements from InitCheckoutRequest.serializers,
 * so those entries must stay at positions 32 and 33.
 */
package shop.network.dto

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

/**
 * Hand-written serializer for InitCheckoutRequest. Element indexes 0 to 33 link the descriptor,
 * childSerializers, the decode branches and the encode calls. Adding, removing or reordering a
 * field means changing all four together, or values land in the wrong property.
 */
object InitCheckoutRequestSerializer : GeneratedSerializer<InitCheckoutRequest> {
    /**
     * The element count, 34, must equal the number of addElement calls below. Each element's
     * position in this list is its index everywhere else in the object.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.norvilio.shop.network.dto.InitCheckoutRequest", this, 34).also {
        // Each string is the key used in the encoded form. Renaming one here changes the wire key
        // but not the Kotlin property, so input that still uses the old key is then treated as an
        // unknown key by the format.
        it.addElement("email", isOptional = false)
        it.addElement("birthday", isOptional = false)
        it.addElement("termsAndConditionsConsent", isOptional = false)
        it.addElement("marketingConsent", isOptional = false)
        // Indexes 4 to 19 form the billing block of 16 elements. The last four, 16 to 19, are
        // company-contact fields that have no shipping counterpart.
        it.addElement("billingAddressType", isOptional = false)
        it.addElement("billingCompanyName", isOptional = false)
        it.addElement("billingVatId", isOptional = false)
        it.addElement("billingSalutation", isOptional = false)
        it.addElement("billingFirstName", isOptional = false)
        it.addElement("billingLastName", isOptional = false)
        it.addElement("billingAddressLine1", isOptional = false)
        it.addElement("billingAddressLine2", isOptional = false)
        it.addElement("billingAddressLine3", isOptional = false)
        it.addElement("billingZipCode", isOptional = false)
        it.addElement("billingCity", isOptional = false)
        it.addElement("billingCountryCode", isOptional = false)
        it.addElement("billingCompanyContactJobPosition", isOptional = false)
        it.addElement("billingCompanyContactPhone", isOptional = false)
        it.addElement("billingCompanyContactDepartment", isOptional = false)
        it.addElement("billingCompanyContactEmail", isOptional = false)
        // The shipping block, indexes 20 to 31, repeats the first 12 billing fields in the same
        // order. Billing index n maps to shipping index n + 16; for example, billingZipCode is at
        // 13 and shippingZipCode at 29.
        it.addElement("shippingAddressType", isOptional = false)
        it.addElement("shippingCompanyName", isOptional = false)
        it.addElement("shippingVatId", isOptional = false)
        it.addElement("shippingSalutation", isOptional = false)
        it.addElement("shippingFirstName", isOptional = false)
        it.addElement("shippingLastName", isOptional = false)
        it.addElement("shippingAddressLine1", isOptional = false)
        it.addElement("shippingAddressLine2", isOptional = false)
        it.addElement("shippingAddressLine3", isOptional = false)
        it.addElement("shippingZipCode", isOptional = false)
        it.addElement("shippingCity", isOptional = false)
        it.addElement("shippingCountryCode", isOptional = false)
        it.addElement("checkoutItems", isOptional = false)
        // sessionTokens is the only optional element. Every other key is written on each serialize
        // call.
        it.addElement("sessionTokens", isOptional = true)
    }

    /**
     * This holds one serializer per index, in descriptor order. Entries wrapped in nullable mark
     * the fields that accept null. Indexes 32 and 33 reuse the entries in
     * InitCheckoutRequest.serializers, so decoding and encoding of the two lists share the same
     * serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Read by position, the array holds 13 nullable strings (indexes 1, 5 to 7, 12, 16 to 19,
        // 21 to 23 and 28), 17 plain strings, two booleans at 2 and 3, and the two list entries.
        // Each entry must agree with its decode branch and encode call. A nullable entry pairs
        // with decodeNullableSerializableElement and encodeNullableSerializableElement, and a
        // plain StringSerializer pairs with decodeStringElement and encodeStringElement.
        // PluginGeneratedSerialDescriptor is given this object and reads the element descriptors
        // from this array.
        return arrayOf(StringSerializer, StringSerializer.nullable, BooleanSerializer, BooleanSerializer, StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer.nullable, StringSerializer, StringSerializer, StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer.nullable, StringSerializer, StringSerializer, StringSerializer, InitCheckoutRequest.serializers[32], InitCheckoutRequest.serializers[33].nullable, )
    }

    /**
     * The suppression covers the casts of the values decoded at indexes 32 and 33 to their list
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): InitCheckoutRequest {
        // All element reads below go through this one CompositeDecoder. The endStructure call
        // after the loop must be made on it with the same descriptor.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // These starting values remain for any key the input leaves out. Depending on the field,
        // that is an empty string, false, null or an empty list.
        var email = ""
        var birthday: String? = null
        // Consents start as false, so an input that omits termsAndConditionsConsent builds a
        // request with termsAndConditionsConsent = false instead of failing.
        var termsAndConditionsConsent = false
        var marketingConsent = false
        var billingAddressType = ""
        var billingCompanyName: String? = null
        var billingVatId: String? = null
        var billingSalutation: String? = null
        var billingFirstName = ""
        var billingLastName = ""
        var billingAddressLine1 = ""
        // billingAddressLine2 is non-null and starts as an empty string, while billingAddressLine3
        // starts as null. The shipping address lines follow the same split.
        var billingAddressLine2 = ""
        var billingAddressLine3: String? = null
        var billingZipCode = ""
        var billingCity = ""
        var billingCountryCode = ""
        var billingCompanyContactJobPosition: String? = null
        var billingCompanyContactPhone: String? = null
        var billingCompanyContactDepartment: String? = null
        var billingCompanyContactEmail: String? = null
        var shippingAddressType = ""
        var shippingCompanyName: String? = null
        var shippingVatId: String? = null
        var shippingSalutation: String? = null
        var shippingFirstName = ""
        var shippingLastName = ""
        var shippingAddressLine1 = ""
        var shippingAddressLine2 = ""
        var shippingAddressLine3: String? = null
        var shippingZipCode = ""
        var shippingCity = ""
        var shippingCountryCode = ""
        var checkoutItems: List<CheckoutItemDTO> = listOf()
        // sessionTokens starts as null, which is the value serialize leaves out. With default Json
        // settings, a request with null tokens therefore comes back unchanged after an encode and
        // decode round trip.
        var sessionTokens: List<String>? = null
        // Keys are handled in whatever order the decoder yields them. If a string or boolean key
        // appears twice, the last value wins.
        var continueReading = true
        // The loop ends only when decodeElementIndex returns DECODE_DONE, not after a fixed number
        // of elements. An empty object ends the loop at once, leaving every starting value in
        // place.
        while (continueReading) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index outside 0..33 raises
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> continueReading = false
                // Non-null string fields use decodeStringElement, which has no branch that yields
                // null. The nullable fields instead go through decodeNullableSerializableElement.
                0 -> email = compositeDecoder.decodeStringElement(descriptor, 0)
                // For a nullable field, an explicit null in the input sets birthday to null, even
                // if a string was read for it earlier. The current value is passed as the previous
                // one, which StringSerializer does not use.
                1 -> birthday = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, birthday)
                2 -> termsAndConditionsConsent = compositeDecoder.decodeBooleanElement(descriptor, 2)
                3 -> marketingConsent = compositeDecoder.decodeBooleanElement(descriptor, 3)
                4 -> billingAddressType = compositeDecoder.decodeStringElement(descriptor, 4)
                5 -> billingCompanyName = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, billingCompanyName)
                6 -> billingVatId = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, billingVatId)
                7 -> billingSalutation = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, billingSalutation)
                8 -> billingFirstName = compositeDecoder.decodeStringElement(descriptor, 8)
                9 -> billingLastName = compositeDecoder.decodeStringElement(descriptor, 9)
                10 -> billingAddressLine1 = compositeDecoder.decodeStringElement(descriptor, 10)
                11 -> billingAddressLine2 = compositeDecoder.decodeStringElement(descriptor, 11)
                12 -> billingAddressLine3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, StringSerializer, billingAddressLine3)
                13 -> billingZipCode = compositeDecoder.decodeStringElement(descriptor, 13)
                14 -> billingCity = compositeDecoder.decodeStringElement(descriptor, 14)
                15 -> billingCountryCode = compositeDecoder.decodeStringElement(descriptor, 15)
                16 -> billingCompanyContactJobPosition = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, StringSerializer, billingCompanyContactJobPosition)
                17 -> billingCompanyContactPhone = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, StringSerializer, billingCompanyContactPhone)
                18 -> billingCompanyContactDepartment = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, StringSerializer, billingCompanyContactDepartment)
                19 -> billingCompanyContactEmail = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, StringSerializer, billingCompanyContactEmail)
                20 -> shippingAddressType = compositeDecoder.decodeStringElement(descriptor, 20)
                21 -> shippingCompanyName = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, StringSerializer, shippingCompanyName)
                22 -> shippingVatId = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, StringSerializer, shippingVatId)
                23 -> shippingSalutation = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, StringSerializer, shippingSalutation)
                24 -> shippingFirstName = compositeDecoder.decodeStringElement(descriptor, 24)
                25 -> shippingLastName = compositeDecoder.decodeStringElement(descriptor, 25)
                26 -> shippingAddressLine1 = compositeDecoder.decodeStringElement(descriptor, 26)
                27 -> shippingAddressLine2 = compositeDecoder.decodeStringElement(descriptor, 27)
                28 -> shippingAddressLine3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, StringSerializer, shippingAddressLine3)
                29 -> shippingZipCode = compositeDecoder.decodeStringElement(descriptor, 29)
                30 -> shippingCity = compositeDecoder.decodeStringElement(descriptor, 30)
                31 -> shippingCountryCode = compositeDecoder.decodeStringElement(descriptor, 31)
                // The current list is passed as the previous value, and the result is cast back to
                // List<CheckoutItemDTO>.
                32 -> checkoutItems = compositeDecoder.decodeSerializableElement(descriptor, 32, InitCheckoutRequest.serializers[32], checkoutItems) as List<CheckoutItemDTO>
                // An explicit null for sessionTokens yields null. A list such as ["a","b"] is
                // decoded by InitCheckoutRequest.serializers[33] and cast to List<String>?.
                33 -> sessionTokens = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, InitCheckoutRequest.serializers[33], sessionTokens) as List<String>?
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after DECODE_DONE. This lets the decoder finish the object before
        // the caller reads anything further.
        compositeDecoder.endStructure(descriptor)

        // Every argument is named, so this call does not depend on the element index order.
        return InitCheckoutRequest(email=email, birthday=birthday, termsAndConditionsConsent=termsAndConditionsConsent, marketingConsent=marketingConsent, billingAddressType=billingAddressType, billingCompanyName=billingCompanyName, billingVatId=billingVatId, billingSalutation=billingSalutation, billingFirstName=billingFirstName, billingLastName=billingLastName, billingAddressLine1=billingAddressLine1, billingAddressLine2=billingAddressLine2, billingAddressLine3=billingAddressLine3, billingZipCode=billingZipCode, billingCity=billingCity, billingCountryCode=billingCountryCode, billingCompanyContactJobPosition=billingCompanyContactJobPosition, billingCompanyContactPhone=billingCompanyContactPhone, billingCompanyContactDepartment=billingCompanyContactDepartment, billingCompanyContactEmail=billingCompanyContactEmail, shippingAddressType=shippingAddressType, shippingCompanyName=shippingCompanyName, shippingVatId=shippingVatId, shippingSalutation=shippingSalutation, shippingFirstName=shippingFirstName, shippingLastName=shippingLastName, shippingAddressLine1=shippingAddressLine1, shippingAddressLine2=shippingAddressLine2, shippingAddressLine3=shippingAddressLine3, shippingZipCode=shippingZipCode, shippingCity=shippingCity, shippingCountryCode=shippingCountryCode, checkoutItems=checkoutItems, sessionTokens=sessionTokens, )
    }

    /**
     * Elements are written strictly in index order, 0 through 33, so with Json the keys appear in
     * descriptor order. Every required element is written unconditionally, so the output always
     * holds at least 33 keys and only sessionTokens can be absent.
     */
    override fun serialize(encoder: Encoder, value: InitCheckoutRequest) {
        // Every element write below must go through this encoder with this descriptor, because the
        // index passed to each call is looked up in it.
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Non-null strings go through encodeStringElement, matching the plain StringSerializer
        // entries in childSerializers.
        compositeEncoder.encodeStringElement(descriptor, 0, value.email)
        // Nullable required fields are always handed to the encoder. With Json's default settings,
        // a null birthday appears as an explicit null instead of a missing key.
        compositeEncoder.encodeNullableSerializableElement( descriptor, 1, StringSerializer, value.birthday )
        // Both consents are always written as booleans, so false appears as false in the output
        // rather than as a missing key.
        compositeEncoder.encodeBooleanElement(descriptor, 2, value.termsAndConditionsConsent)
        compositeEncoder.encodeBooleanElement(descriptor, 3, value.marketingConsent)
        compositeEncoder.encodeStringElement(descriptor, 4, value.billingAddressType)
        compositeEncoder.encodeNullableSerializableElement( descriptor, 5, StringSerializer, value.billingCompanyName )
        compositeEncoder.encodeNullableSerializableElement( descriptor, 6, StringSerializer, value.billingVatId )
        compositeEncoder.encodeNullableSerializableElement( descriptor, 7, StringSerializer, value.billingSalutation )
        compositeEncoder.encodeStringElement(descriptor, 8, value.billingFirstName)
        compositeEncoder.encodeStringElement(descriptor, 9, value.billingLastName)
        compositeEncoder.encodeStringElement(descriptor, 10, value.billingAddressLine1)
        compositeEncoder.encodeStringElement(descriptor, 11, value.billingAddressLine2)
        compositeEncoder.encodeNullableSerializableElement( descriptor, 12, StringSerializer, value.billingAddressLine3 )
        compositeEncoder.encodeStringElement(descriptor, 13, value.billingZipCode)
        compositeEncoder.encodeStringElement(descriptor, 14, value.billingCity)
        compositeEncoder.encodeStringElement(descriptor, 15, value.billingCountryCode)
        compositeEncoder.encodeNullableSerializableElement( descriptor, 16, StringSerializer, value.billingCompanyContactJobPosition )
        compositeEncoder.encodeNullableSerializableElement( descriptor, 17, StringSerializer, value.billingCompanyContactPhone )
        compositeEncoder.encodeNullableSerializableElement( descriptor, 18, StringSerializer, value.billingCompanyContactDepartment )
        compositeEncoder.encodeNullableSerializableElement( descriptor, 19, StringSerializer, value.billingCompanyContactEmail )
        // The shipping block is written with the same pattern as the billing block, offset by 16
        // indexes and without the four company-contact fields.
        compositeEncoder.encodeStringElement(descriptor, 20, value.shippingAddressType)
        compositeEncoder.encodeNullableSerializableElement( descriptor, 21, StringSerializer, value.shippingCompanyName )
        compositeEncoder.encodeNullableSerializableElement( descriptor, 22, StringSerializer, value.shippingVatId )
        compositeEncoder.encodeNullableSerializableElement( descriptor, 23, StringSerializer, value.shippingSalutation )
        compositeEncoder.encodeStringElement(descriptor, 24, value.shippingFirstName)
        compositeEncoder.encodeStringElement(descriptor, 25, value.shippingLastName)
        compositeEncoder.encodeStringElement(descriptor, 26, value.shippingAddressLine1)
        compositeEncoder.encodeStringElement(descriptor, 27, value.shippingAddressLine2)
        compositeEncoder.encodeNullableSerializableElement( descriptor, 28, StringSerializer, value.shippingAddressLine3 )
        compositeEncoder.encodeStringElement(descriptor, 29, value.shippingZipCode)
        compositeEncoder.encodeStringElement(descriptor, 30, value.shippingCity)
        compositeEncoder.encodeStringElement(descriptor, 31, value.shippingCountryCode)
        // checkoutItems is written even when empty, so an empty list still produces the key.
        compositeEncoder.encodeSerializableElement(descriptor, 32, InitCheckoutRequest.serializers[32], value.checkoutItems)
        // sessionTokens is left out when null unless the encoder asks for defaults. With Json's
        // default encodeDefaults = false, null produces no sessionTokens key, while listOf("a") is
        // written as ["a"].
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 33) || value.sessionTokens != null) {
            // Because of the guard above, this call runs for a null value only when the encoder
            // asks for defaults, for example Json with encodeDefaults = true. In that case
            // sessionTokens is written as an explicit null.
            compositeEncoder.encodeNullableSerializableElement( descriptor, 33, InitCheckoutRequest.serializers[33], value.sessionTokens )
        }
        // This closes the structure opened by beginStructure, and the encoder finishes the object
        // here; for Json, that means the closing brace.
        compositeEncoder.endStructure(descriptor)
    }

}
