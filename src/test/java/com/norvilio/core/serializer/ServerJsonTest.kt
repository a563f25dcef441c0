/*
 * Checks the server's error body and the DateTime wire format through kotlinx.serialization.
 * ignoreUnknownKeys lets fields such as extra pass without failing the decode.
 */
package com.norvilio.core.serializer

import com.norvilio.core.entities.dto.ApiErrorWrapperDto
import kotlinx.serialization.json.Json
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ServerJsonTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun errorBodyKeepsTheServersCodes() {
        val body = """{"error":{"statusCode":400,"name":"BadRequest","message":"Wrong code","code":13,
            "errorCode":"AUTH-013","additionalInfo":"30","extra":true}}"""
        // The `!!` makes a missing error object fail the test at this point.
        val error = json.decodeFromString(ApiErrorWrapperDto.serializer(), body).error!!
        assertEquals(400, error.statusCode)
        assertEquals("AUTH-013", error.errorCode)
        assertEquals("30", error.additionalInfo)
        // An empty object decodes with error set to null instead of throwing.
        assertNull(json.decodeFromString(ApiErrorWrapperDto.serializer(), "{}").error)
    }

    @Test
    fun dateTimeKeepsMillisAndOffset() {
        val time = DateTime(2026, 3, 1, 9, 5, 7, 123, DateTimeZone.forOffsetHours(1))
        val text = json.encodeToString(DateTimeSerializer, time)
        // Both the milliseconds and the +01:00 offset are written out, and decoding gives back the
        // same instant.
        assertEquals("\"2026-03-01T09:05:07.123+01:00\"", text)
        assertEquals(time.millis, json.decodeFromString(DateTimeSerializer, text).millis)
    }
}
