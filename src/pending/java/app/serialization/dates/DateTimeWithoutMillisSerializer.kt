/*
 * Serializes a Joda DateTime as an ISO 8601 string without fractional seconds, using
 * ISODateTimeFormat.dateTimeNoMillis() in both directions. Writing drops the milliseconds, so a
 * value holding 250 ms decodes back with 0 ms.
 */
package app.serialization.dates

import app.shared.SharedHelpers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

object DateTimeWithoutMillisSerializer : KSerializer<DateTime> {
    override val descriptor: SerialDescriptor = SharedHelpers.primitiveDescriptor("DateTimeWithoutMillis")

    override fun deserialize(decoder: Decoder): DateTime {
        return DateTime.parse(decoder.decodeString(), ISODateTimeFormat.dateTimeNoMillis())
    }

    override fun serialize(encoder: Encoder, value: DateTime) {
        encoder.encodeString(value.toString(ISODateTimeFormat.dateTimeNoMillis()))
    }
}
