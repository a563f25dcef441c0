/*
 * Serializes a Joda DateTime as a single ISO 8601 string with milliseconds and a time-zone offset.
 * ISODateTimeFormat.dateTime() is used for both writing and parsing, and text that does not match
 * that format makes DateTime.parse throw.
 */
package app.serialization.dates

import app.shared.SharedHelpers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

object DateTimeSerializer : KSerializer<DateTime> {
    override val descriptor: SerialDescriptor = SharedHelpers.primitiveDescriptor("DateTime")

    override fun deserialize(decoder: Decoder): DateTime {
        return DateTime.parse(decoder.decodeString(), ISODateTimeFormat.dateTime())
    }

    override fun serialize(encoder: Encoder, value: DateTime) {
        encoder.encodeString(value.toString(ISODateTimeFormat.dateTime()))
    }
}
