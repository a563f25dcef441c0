/*
 * Converts Joda DateTime values to and from ISO 8601 strings in the same way as the millisecond
 * serializer, but uses the format without fractional seconds.
 */
package com.norvilio.core.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

object DateTimeSerializerWithoutMillis : KSerializer<DateTime> {
    /**
     * The separate serial name keeps this descriptor apart from the millisecond variant's
     * "DateTime".
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateTimeWithoutMillis", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): DateTime =
        ISODateTimeFormat.dateTimeNoMillis().parseDateTime(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: DateTime) {
        // Writing truncates, so 12:30:05.250 becomes 12:30:05 and a value read back loses its
        // milliseconds.
        encoder.encodeString(value.toString(ISODateTimeFormat.dateTimeNoMillis()))
    }

}
