/*
 * Writes an OffsetDateTime as a JSON string with whole seconds and an offset in the compact
 * "+0000" form without a colon.
 */
package nl.calvino.mobile.io

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import java.io.IOException

class OffsetDateTimeSerializer : JsonSerializer<OffsetDateTime>() {
    @Throws(IOException::class)
    override fun serialize(value: OffsetDateTime?, jsonGenerator: JsonGenerator, serializerProvider: SerializerProvider?) {
        // A null value throws IOException rather than writing JSON null.
        if (value != null) {
            jsonGenerator.writeString(DATE_TIME_FORMATTER.format(value))
        } else {
            throw IOException("OffsetDateTime argument is null.")
        }
    }

    companion object {
        /**
         * The pattern's "Z" emits offsets such as "+0200" or "+0000", and any fractional seconds
         * are dropped.
         */
        private val DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    }
}
