/*
 * Converts Joda DateTime values to and from ISO 8601 text with milliseconds and a zone offset,
 * carried as a plain string primitive.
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

object DateTimeSerializer : KSerializer<DateTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateTime", PrimitiveKind.STRING)
    /**
     * Parsing uses the same millisecond formatter, so text without the fraction of seconds is
     * rejected with an exception.
     */
    override fun deserialize(decoder: Decoder): DateTime =
        ISODateTimeFormat.dateTime().parseDateTime(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: DateTime) {
        encoder.encodeString(value.toString(ISODateTimeFormat.dateTime()))
    }

}
