/*
 * Parses a JSON string into an OffsetDateTime by way of a Date, first with the mapper's DateFormat
 * and then with DateUtil.parseDate. The two paths attach different offsets to the same instant, so
 * the displayed local time depends on which parser succeeded.
 */
package nl.calvino.mobile.io

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset

import java.io.IOException
import java.text.ParsePosition
import java.util.Date

import nl.calvino.mobile.util.DateUtil

class OffsetDateTimeDeserializer : JsonDeserializer<OffsetDateTime>() {

    @Throws(IOException::class)
    override fun deserialize(jsonParser: JsonParser, deserializationContext: DeserializationContext): OffsetDateTime {
        val value = jsonParser.text

        val date = deserializationContext.config.dateFormat.parse(value, ParsePosition(0))
        // This offset belongs to the system zone at the moment of parsing, not at the parsed
        // instant, so it applies only to the fallback path below.
        val zoneOffset = ZoneId.systemDefault().rules.getOffset(Instant.now())

        // The configured format's result is always expressed at UTC.
        if (date != null) return date.toInstant().atOffset(ZoneOffset.UTC)

        val parsedDate: Date = DateUtil.parseDate(value) ?: throw IOException("Unable to parse ${jsonParser.text} as a value of type `java.util.Date`")

        return parsedDate.toInstant().atOffset(zoneOffset)
    }

}
