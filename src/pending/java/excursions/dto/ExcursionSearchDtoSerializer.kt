/*
 * Reads and writes ExcursionSearchDto one element at a time against a seventeen-element class
 * descriptor. Element indices 0 to 16 must stay aligned across four places: the child serializer
 * array, the descriptor, the decode branches and the encode calls. Decoding accepts keys in any
 * order, records each index it reads as a bit, and hands that mask with the values to the DTO
 * constructor. Encoding always writes id and mainImage, and writes every other element only when
 * it differs from its default or the format asks for defaults.
 */
package excursions.dto

import app.serialization.dates.DateTimeWithoutMillisSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import org.joda.time.DateTime

/**
 * The opt-in is required because GeneratedSerializer is internal kotlinx.serialization API. The
 * unchecked-cast suppression covers casting entries 4 and 5 of the DTO's serializers array to list
 * serializers.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ExcursionSearchDtoSerializer : GeneratedSerializer<ExcursionSearchDto> {
	/**
	 * Built once from childSerializers so that each element's descriptor comes from the same
	 * serializer used to read and write it; reordering one list without the other would pair names
	 * with the wrong types.
	 */
	override val descriptor: SerialDescriptor = run {
		val children = childSerializers()
		buildClassSerialDescriptor("com.norvilio.excursions.network.dto.ExcursionSearchDto") {
			// id and mainImage (index 8) are the only elements marked non-optional; every other
			// element may be absent from the input.
			element("id", children[0].descriptor, isOptional = false)
			element("type", children[1].descriptor, isOptional = true)
			element("uri", children[2].descriptor, isOptional = true)
			element("title", children[3].descriptor, isOptional = true)
			element("categories", children[4].descriptor, isOptional = true)
			element("features", children[5].descriptor, isOptional = true)
			element("lat", children[6].descriptor, isOptional = true)
			element("lng", children[7].descriptor, isOptional = true)
			element("mainImage", children[8].descriptor, isOptional = false)
			element("region", children[9].descriptor, isOptional = true)
			element("city", children[10].descriptor, isOptional = true)
			element("zipCode", children[11].descriptor, isOptional = true)
			element("score", children[12].descriptor, isOptional = true)
			element("onlineBookable", children[13].descriptor, isOptional = true)
			// isFavorite is optional yet non-nullable, and the decoder's local for it starts at
			// false rather than null.
			element("isFavorite", children[14].descriptor, isOptional = true)
			element("visited", children[15].descriptor, isOptional = true)
			element("localTransportInfo", children[16].descriptor, isOptional = true)
		}
	}
	/**
	 * Position i describes element i of the descriptor. categories and features reuse entries from
	 * the DTO's own serializers array, and only id, mainImage and isFavorite have non-nullable
	 * serializers.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val r = ExcursionSearchDto.serializers
		return arrayOf(
			Int.serializer(),
			String.serializer().nullable,
			String.serializer().nullable,
			String.serializer().nullable,
			(r[4] as KSerializer<List<String>>).nullable,
			(r[5] as KSerializer<List<String>>).nullable,
			Double.serializer().nullable,
			Double.serializer().nullable,
			ExcursionImageDto.serializer(),
			String.serializer().nullable,
			String.serializer().nullable,
			Int.serializer().nullable,
			Int.serializer().nullable,
			Boolean.serializer().nullable,
			Boolean.serializer(),
			DateTimeWithoutMillisSerializer.nullable,
			String.serializer().nullable,
		)
	}
	/**
	 * Opens the structure, then asks the decoder for the next element index until it returns
	 * DECODE_DONE, so keys may arrive in any order and any of them may be missing.
	 */
	override fun deserialize(decoder: Decoder): ExcursionSearchDto {
		val dec = decoder.beginStructure(descriptor)
		val r = ExcursionSearchDto.serializers
		// Bit i (1 shl i) is set once element i has been read; for example, input holding only id
		// and mainImage gives 0x1 or 0x100 = 0x101.
		var bitMask0 = 0
		// Locals start at 0, null or false so that absent elements still reach the constructor
		// with a defined value; the mask, not these values, records whether each element was
		// present.
		var local0 = 0
		var local1: String? = null
		var local2: String? = null
		var local3: String? = null
		var local4: List<String>? = null
		var local5: List<String>? = null
		var local6: Double? = null
		var local7: Double? = null
		var local8: ExcursionImageDto? = null
		var local9: String? = null
		var local10: String? = null
		var local11: Int? = null
		var local12: Int? = null
		var local13: Boolean? = null
		var local14 = false
		var local15: DateTime? = null
		var local16: String? = null
		// A repeated key is decoded again, overwrites its local and leaves its bit set; the
		// current local is passed as the previous value for that call.
		mainLoop@ while (true) {
			// Any index outside 0..16 falls through to the else branch and aborts decoding with
			// UnknownFieldException.
			when (val index = dec.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@mainLoop
				0 -> {
					local0 = dec.decodeIntElement(descriptor, 0)
					bitMask0 = bitMask0 or 0x1
				}
				1 -> {
					local1 = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
					bitMask0 = bitMask0 or 0x2
				}
				2 -> {
					local2 = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
					bitMask0 = bitMask0 or 0x4
				}
				3 -> {
					local3 = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
					bitMask0 = bitMask0 or 0x8
				}
				4 -> {
					// Uses the DTO's serializers array entry, cast to a list of strings, so the
					// element is read with the same serializer the descriptor was built from.
					local4 = dec.decodeNullableSerializableElement(descriptor, 4, r[4] as KSerializer<List<String>>, local4)
					bitMask0 = bitMask0 or 0x10
				}
				5 -> {
					local5 = dec.decodeNullableSerializableElement(descriptor, 5, r[5] as KSerializer<List<String>>, local5)
					bitMask0 = bitMask0 or 0x20
				}
				6 -> {
					local6 = dec.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), local6)
					bitMask0 = bitMask0 or 0x40
				}
				7 -> {
					local7 = dec.decodeNullableSerializableElement(descriptor, 7, Double.serializer(), local7)
					bitMask0 = bitMask0 or 0x80
				}
				8 -> {
					// mainImage goes through the non-nullable decode path, unlike every other
					// object-typed element.
					local8 = dec.decodeSerializableElement(descriptor, 8, ExcursionImageDto.serializer(), local8)
					bitMask0 = bitMask0 or 0x100
				}
				9 -> {
					local9 = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer(), local9)
					bitMask0 = bitMask0 or 0x200
				}
				10 -> {
					local10 = dec.decodeNullableSerializableElement(descriptor, 10, String.serializer(), local10)
					bitMask0 = bitMask0 or 0x400
				}
				11 -> {
					local11 = dec.decodeNullableSerializableElement(descriptor, 11, Int.serializer(), local11)
					bitMask0 = bitMask0 or 0x800
				}
				12 -> {
					local12 = dec.decodeNullableSerializableElement(descriptor, 12, Int.serializer(), local12)
					bitMask0 = bitMask0 or 0x1000
				}
				13 -> {
					local13 = dec.decodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), local13)
					bitMask0 = bitMask0 or 0x2000
				}
				14 -> {
					local14 = dec.decodeBooleanElement(descriptor, 14)
					bitMask0 = bitMask0 or 0x4000
				}
				15 -> {
					// visited is read into a Joda DateTime using the project's
					// DateTimeWithoutMillisSerializer.
					local15 = dec.decodeNullableSerializableElement(descriptor, 15, DateTimeWithoutMillisSerializer, local15)
					bitMask0 = bitMask0 or 0x8000
				}
				16 -> {
					local16 = dec.decodeNullableSerializableElement(descriptor, 16, String.serializer(), local16)
					bitMask0 = bitMask0 or 0x10000
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// endStructure must come after the loop so that the decoder finishes the enclosing
		// structure before the DTO is built.
		dec.endStructure(descriptor)
		// the bitmask tells the constructor which elements were present in the input
		return ExcursionSearchDto(bitMask0,
			local0,
			local1,
			local2,
			local3,
			local4,
			local5,
			local6,
			local7,
			local8,
			local9,
			local10,
			local11,
			local12,
			local13,
			local14,
			local15,
			local16,)
	}
	/**
	 * Writes elements in index order inside a single beginStructure/endStructure pair. An optional
	 * element is written when shouldEncodeElementDefault returns true or its value differs from
	 * its default; for example, a null title is skipped unless defaults are requested.
	 */
	override fun serialize(encoder: Encoder, value: ExcursionSearchDto) {
		val output = encoder.beginStructure(descriptor)
		// id and mainImage are written unconditionally, which matches their non-optional
		// descriptor entries.
		output.encodeIntElement(descriptor, 0, value.id)
		if (output.shouldEncodeElementDefault(
				descriptor,
				1
			) || value.type != null
		) output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
		if (output.shouldEncodeElementDefault(
				descriptor,
				2
			) || value.uri != null
		) output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.uri)
		if (output.shouldEncodeElementDefault(
				descriptor,
				3
			) || value.title != null
		) output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.title)
		val r = ExcursionSearchDto.serializers
		if (output.shouldEncodeElementDefault(
				descriptor,
				4
			) || value.categories != null
		) output.encodeNullableSerializableElement(descriptor, 4, r[4] as KSerializer<List<String>>, value.categories)
		if (output.shouldEncodeElementDefault(
				descriptor,
				5
			) || value.features != null
		) output.encodeNullableSerializableElement(descriptor, 5, r[5] as KSerializer<List<String>>, value.features)
		if (output.shouldEncodeElementDefault(
				descriptor,
				6
			) || value.lat != null
		) output.encodeNullableSerializableElement(descriptor, 6, Double.serializer(), value.lat)
		if (output.shouldEncodeElementDefault(
				descriptor,
				7
			) || value.lng != null
		) output.encodeNullableSerializableElement(descriptor, 7, Double.serializer(), value.lng)
		output.encodeSerializableElement(descriptor, 8, ExcursionImageDto.serializer(), value.mainImage)
		if (output.shouldEncodeElementDefault(
				descriptor,
				9
			) || value.region != null
		) output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.region)
		if (output.shouldEncodeElementDefault(
				descriptor,
				10
			) || value.city != null
		) output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.city)
		if (output.shouldEncodeElementDefault(
				descriptor,
				11
			) || value.zipCode != null
		) output.encodeNullableSerializableElement(descriptor, 11, Int.serializer(), value.zipCode)
		if (output.shouldEncodeElementDefault(
				descriptor,
				12
			) || value.score != null
		) output.encodeNullableSerializableElement(descriptor, 12, Int.serializer(), value.score)
		if (output.shouldEncodeElementDefault(
				descriptor,
				13
			) || value.onlineBookable != null
		) output.encodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), value.onlineBookable)
		// Unlike the null checks above, this guard compares against false, so a false isFavorite
		// is omitted unless defaults are requested, and decoding then restores it as false.
		if (output.shouldEncodeElementDefault(
				descriptor,
				14
			) || value.isFavorite
		) output.encodeBooleanElement(descriptor, 14, value.isFavorite)
		if (output.shouldEncodeElementDefault(
				descriptor,
				15
			) || value.visited != null
		) output.encodeNullableSerializableElement(descriptor, 15, DateTimeWithoutMillisSerializer, value.visited)
		if (output.shouldEncodeElementDefault(
				descriptor,
				16
			) || value.localTransportInfo != null
		) output.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.localTransportInfo)
		// Closes the structure opened by beginStructure, so every element write must happen before
		// this call.
		output.endStructure(descriptor)
	}
}
