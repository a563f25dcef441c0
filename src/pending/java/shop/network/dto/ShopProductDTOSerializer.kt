/*
 * Converts ShopProductDTO to and from any kotlinx.serialization format through the composite
 * encoder and decoder API. The descriptor defines 19 named elements, and childSerializers,
 * deserialize and serialize all refer to them by the same numeric index. Decoding reads elements
 * in whatever order the decoder yields them and keeps each in a local variable. It records each
 * arrival in a bitmask and builds the DTO only once all 19 keys have appeared. Encoding writes
 * every element in index order, so its output passes that check; elements 3 and 8 use
 * ShopProductDTO.serializers, and element 16 recurses into this same object.
 */
package shop.network.dto

import app.serialization.dates.DateTimeSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import org.joda.time.DateTime

/**
 * Serializer for [ShopProductDTO]; every element is required and element 16 nests another product.
 */
@OptIn(InternalSerializationApi::class)
object ShopProductDTOSerializer : GeneratedSerializer<ShopProductDTO> {
    /**
     * The order of the elements fixes each field's index. childSerializers, deserialize and
     * serialize all rely on the same indices, and the count 19 must equal the number of elements
     * added.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.norvilio.shop.network.dto.ShopProductDTO", ShopProductDTOSerializer, 19).apply {
            // id is index 0 and hint is index 18. Inserting or moving an element shifts every
            // later index, so the literals in the three methods, the bit constants and the mask
            // 0x0007FFFF would all have to change together.
            addElement("id", isOptional = false)
            addElement("title", isOptional = false)
            addElement("type", isOptional = false)
            // Index 3 is the only element whose descriptor name differs from the local variable
            // that holds it during decoding; every method still uses ShopProductDTO.serializers[3]
            // for it.
            addElement("images", isOptional = false)
            addElement("priceId", isOptional = false)
            addElement("displayPrice", isOptional = false)
            addElement("defaultPriceId", isOptional = false)
            addElement("defaultDisplayPrice", isOptional = false)
            // Index 8, like index 3, takes its serializer from ShopProductDTO.serializers in all
            // three methods.
            addElement("season", isOptional = false)
            addElement("seasonText", isOptional = false)
            addElement("yearOfBirthFrom", isOptional = false)
            addElement("yearOfBirthTo", isOptional = false)
            // Elements 12 through 15 are all nullable dates handled by DateTimeSerializer in every
            // method.
            addElement("validFrom", isOptional = false)
            addElement("validTo", isOptional = false)
            addElement("attachedProductValidFrom", isOptional = false)
            addElement("attachedProductValidTo", isOptional = false)
            // Index 16 holds a value of type ShopProductDTO itself, which makes the structure
            // recursive.
            addElement("digitalProductVersion", isOptional = false)
            addElement("edition", isOptional = false)
            addElement("hint", isOptional = false)
        }

    /**
     * The nullable wrappers here mark exactly the elements that deserialize reads with
     * decodeNullableSerializableElement and serialize writes with
     * encodeNullableSerializableElement: indices 5, 7 and 9 through 18.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 3 and 8 come from ShopProductDTO's own serializer array. Each position in this
        // array must equal the element's descriptor index.
        val serializers = ShopProductDTO.serializers
        // The entry for element 16 wraps this object as nullable, so the array refers back to the
        // serializer that owns it.
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            serializers[3],
            String.serializer(),
            Double.serializer().nullable,
            String.serializer(),
            Double.serializer().nullable,
            serializers[8],
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            DateTimeSerializer.nullable,
            DateTimeSerializer.nullable,
            DateTimeSerializer.nullable,
            DateTimeSerializer.nullable,
            ShopProductDTOSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    /**
     * Opens a composite structure, fills locals from the element loop, and closes the structure.
     * It then checks the presence mask and constructs the DTO. An index outside 0..18 throws
     * UnknownFieldException, and any absent key causes a missing-field exception.
     */
    override fun deserialize(decoder: Decoder): ShopProductDTO {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once, so elements 3 and 8 are decoded with the same serializer objects that
        // childSerializers reports and serialize uses.
        val serializers = ShopProductDTO.serializers
        // Bit i is set once element i has been decoded, so element 4 sets 0x10 and element 16 sets
        // 0x10000. A repeated key only sets a bit that is already set.
        var seen0: Int = 0
        // These locals start as null. For the non-nullable fields, null means not yet read. For
        // nullable fields such as displayPrice, only the seen0 bit tells whether the key arrived,
        // because null is also a valid decoded value.
        var id: String? = null
        var title: String? = null
        var type: String? = null
        // Holds element 3, which is named images in the descriptor and in the constructor.
        var allProps: List<String>? = null
        var priceId: String? = null
        var displayPrice: Double? = null
        var defaultPriceId: String? = null
        var defaultDisplayPrice: Double? = null
        var season: List<String>? = null
        var seasonText: String? = null
        var yearOfBirthFrom: Int? = null
        var yearOfBirthTo: Int? = null
        var validFrom: DateTime? = null
        var validTo: DateTime? = null
        var attachedProductValidFrom: DateTime? = null
        var attachedProductValidTo: DateTime? = null
        var digitalProductVersion: ShopProductDTO? = null
        var edition: String? = null
        var hint: String? = null
        // Set only by the DECODE_DONE branch, so every other outcome either stores an element and
        // continues or throws.
        var end: Boolean = false
        // Elements may arrive in any order. The loop ends only when the decoder reports
        // DECODE_DONE.
        while (!end) {
            // The decoder maps each key to its descriptor index. With a descriptor of 19 elements,
            // any other index reaches the else branch.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> end = true
                0 -> {
                    // decodeStringElement returns a non-null String, so ids, titles and the other
                    // plain string elements cannot be decoded as null.
                    id = dec.decodeStringElement(descriptor, 0)
                    seen0 = (seen0 or 0x00000001)
                }
                1 -> {
                    title = dec.decodeStringElement(descriptor, 1)
                    seen0 = (seen0 or 0x00000002)
                }
                2 -> {
                    type = dec.decodeStringElement(descriptor, 2)
                    seen0 = (seen0 or 0x00000004)
                }
                3 -> {
                    // The previous value is passed back in, so the library may use it if the key
                    // appears twice; the bit is set either way.
                    allProps = dec.decodeSerializableElement(descriptor, 3, serializers[3], allProps)
                    seen0 = (seen0 or 0x00000008)
                }
                4 -> {
                    priceId = dec.decodeStringElement(descriptor, 4)
                    seen0 = (seen0 or 0x00000010)
                }
                5 -> {
                    // The value may be null, but the key itself still counts as required by the
                    // mask check.
                    displayPrice = dec.decodeNullableSerializableElement(descriptor, 5, Double.serializer(), displayPrice)
                    seen0 = (seen0 or 0x00000020)
                }
                6 -> {
                    defaultPriceId = dec.decodeStringElement(descriptor, 6)
                    seen0 = (seen0 or 0x00000040)
                }
                7 -> {
                    // Follows the same pattern as element 5: a null value is stored, and bit 7
                    // (0x80) still marks the key as present.
                    defaultDisplayPrice = dec.decodeNullableSerializableElement(descriptor, 7, Double.serializer(), defaultDisplayPrice)
                    seen0 = (seen0 or 0x00000080)
                }
                8 -> {
                    // Unlike element 9 onward, this uses a non-nullable decode, so season's value
                    // must be present and non-null.
                    season = dec.decodeSerializableElement(descriptor, 8, serializers[8], season)
                    seen0 = (seen0 or 0x00000100)
                }
                9 -> {
                    // Elements 9 through 18 are all nullable. Each case stores the decoded value,
                    // which may be null, and sets its bit.
                    seasonText = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer(), seasonText)
                    seen0 = (seen0 or 0x00000200)
                }
                10 -> {
                    // Elements 10 and 11 decode as Int, so a value outside Int range or a
                    // non-integer fails in the decoder.
                    yearOfBirthFrom = dec.decodeNullableSerializableElement(descriptor, 10, Int.serializer(), yearOfBirthFrom)
                    seen0 = (seen0 or 0x00000400)
                }
                11 -> {
                    yearOfBirthTo = dec.decodeNullableSerializableElement(descriptor, 11, Int.serializer(), yearOfBirthTo)
                    seen0 = (seen0 or 0x00000800)
                }
                12 -> {
                    // The parsing of dates is left entirely to DateTimeSerializer; this serializer
                    // only routes the value and marks bit 12 (0x1000).
                    validFrom = dec.decodeNullableSerializableElement(descriptor, 12, DateTimeSerializer, validFrom)
                    seen0 = (seen0 or 0x00001000)
                }
                13 -> {
                    validTo = dec.decodeNullableSerializableElement(descriptor, 13, DateTimeSerializer, validTo)
                    seen0 = (seen0 or 0x00002000)
                }
                14 -> {
                    attachedProductValidFrom = dec.decodeNullableSerializableElement(descriptor, 14, DateTimeSerializer, attachedProductValidFrom)
                    seen0 = (seen0 or 0x00004000)
                }
                15 -> {
                    attachedProductValidTo = dec.decodeNullableSerializableElement(descriptor, 15, DateTimeSerializer, attachedProductValidTo)
                    seen0 = (seen0 or 0x00008000)
                }
                16 -> {
                    // The nested product is decoded by this same serializer, so the nesting depth
                    // is limited only by the input.
                    digitalProductVersion = dec.decodeNullableSerializableElement(descriptor, 16, ShopProductDTOSerializer, digitalProductVersion)
                    seen0 = (seen0 or 0x00010000)
                }
                17 -> {
                    edition = dec.decodeNullableSerializableElement(descriptor, 17, String.serializer(), edition)
                    // Bit 17 is 0x20000, and bit 18 below is 0x40000, the highest bit covered by
                    // the mask.
                    seen0 = (seen0 or 0x00020000)
                }
                18 -> {
                    hint = dec.decodeNullableSerializableElement(descriptor, 18, String.serializer(), hint)
                    seen0 = (seen0 or 0x00040000)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the completeness check, so a missing field is reported
        // only after the whole object has been read.
        dec.endStructure(descriptor)
        // All 19 elements are required, including the nullable ones.
        if ((seen0 and 0x0007FFFF) != 0x0007FFFF) {
            // 0x0007FFFF has the low 19 bits set, one per element. A payload that lacks hint, for
            // example, leaves bit 18 (0x40000) clear and fails here, even though hint may be null.
            throwMissingFieldException(seen0, 0x0007FFFF, descriptor)
        }
        // Once the mask check passes, every case has run. The seven non-nullable elements (0–4, 6
        // and 8) were set by decoders that return non-null values, and the other twelve pass
        // through as they were decoded. allProps is handed over under the constructor name images.
        return ShopProductDTO(
            id = id ?: throw MissingFieldException("id", "com.norvilio.shop.network.dto.ShopProductDTO"),
            title = title ?: throw MissingFieldException(
                "title", "com.norvilio.shop.network.dto.ShopProductDTO"
            ),
            type = type ?: throw MissingFieldException(
                "type", "com.norvilio.shop.network.dto.ShopProductDTO"
            ),
            images = allProps ?: throw MissingFieldException(
                "images", "com.norvilio.shop.network.dto.ShopProductDTO"
            ),
            priceId = priceId ?: throw MissingFieldException(
                "priceId", "com.norvilio.shop.network.dto.ShopProductDTO"
            ),
            displayPrice = displayPrice,
            defaultPriceId = defaultPriceId ?: throw MissingFieldException(
                "defaultPriceId", "com.norvilio.shop.network.dto.ShopProductDTO"
            ),
            defaultDisplayPrice = defaultDisplayPrice,
            season = season ?: throw MissingFieldException(
                "season", "com.norvilio.shop.network.dto.ShopProductDTO"
            ),
            seasonText = seasonText,
            yearOfBirthFrom = yearOfBirthFrom,
            yearOfBirthTo = yearOfBirthTo,
            validFrom = validFrom,
            validTo = validTo,
            attachedProductValidFrom = attachedProductValidFrom,
            attachedProductValidTo = attachedProductValidTo,
            digitalProductVersion = digitalProductVersion,
            edition = edition,
            hint = hint,
        )
    }

    /**
     * Every element is written, nulls included, in index order, so the output carries all 19 keys
     * that deserialize requires.
     */
    override fun serialize(encoder: Encoder, value: ShopProductDTO) {
        // Every encodeElement call must come between beginStructure and endStructure on this same
        // CompositeEncoder.
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.id)
        enc.encodeStringElement(descriptor, 1, value.title)
        enc.encodeStringElement(descriptor, 2, value.type)
        // Element 3 uses a non-nullable encode, matching its non-nullable decode.
        enc.encodeSerializableElement(
            descriptor, 3, ShopProductDTO.serializers[3], value.images
        )
        enc.encodeStringElement(descriptor, 4, value.priceId)
        // Null prices are passed through encodeNullableSerializableElement rather than skipped,
        // which keeps the key set complete for deserialize.
        enc.encodeNullableSerializableElement(descriptor, 5, Double.serializer(), value.displayPrice)
        enc.encodeStringElement(descriptor, 6, value.defaultPriceId)
        enc.encodeNullableSerializableElement(descriptor, 7, Double.serializer(), value.defaultDisplayPrice)
        // Element 8 mirrors element 3: a non-nullable encode through
        // ShopProductDTO.serializers[8].
        enc.encodeSerializableElement(
            descriptor, 8, ShopProductDTO.serializers[8], value.season
        )
        enc.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.seasonText)
        enc.encodeNullableSerializableElement(descriptor, 10, Int.serializer(), value.yearOfBirthFrom)
        enc.encodeNullableSerializableElement(descriptor, 11, Int.serializer(), value.yearOfBirthTo)
        // Elements 12 through 15 go through DateTimeSerializer, the same serializer deserialize
        // uses, so the date text round-trips in one format.
        enc.encodeNullableSerializableElement(descriptor, 12, DateTimeSerializer, value.validFrom)
        enc.encodeNullableSerializableElement(descriptor, 13, DateTimeSerializer, value.validTo)
        enc.encodeNullableSerializableElement(descriptor, 14, DateTimeSerializer, value.attachedProductValidFrom)
        enc.encodeNullableSerializableElement(descriptor, 15, DateTimeSerializer, value.attachedProductValidTo)
        // Uses this same serializer for the nested product, mirroring element 16 on decode.
        enc.encodeNullableSerializableElement(descriptor, 16, ShopProductDTOSerializer, value.digitalProductVersion)
        // Elements 17 and 18 are the last two nullable strings, and writing them completes indices
        // 0 through 18 in order.
        enc.encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.edition)
        enc.encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.hint)
        // Closes the structure that beginStructure opened. Until this call the format may not have
        // finished writing the object.
        enc.endStructure(descriptor)
    }
}
