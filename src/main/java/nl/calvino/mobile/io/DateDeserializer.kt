/*
 * Parses a JSON string into a Date. It first tries the mapper's configured DateFormat, which
 * returns null rather than throwing on a mismatch, and then falls back to DateUtil.parseDate. It
 * throws IOException only when both attempts yield null.
 */
package nl.calvino.mobile.io

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

import java.io.IOException
import java.text.ParsePosition
import java.util.Date

import nl.calvino.mobile.util.DateUtil

class DateDeserializer : JsonDeserializer<Date>() {

    @Throws(IOException::class)
    override fun deserialize(jsonParser: JsonParser, deserializationContext: DeserializationContext): Date {
        val value = jsonParser.text

        val date = deserializationContext.config.dateFormat.parse(value, ParsePosition(0))

        if (date != null) return date

        return DateUtil.parseDate(value) ?: throw IOException("Unable to parse ${jsonParser.text} as a value of type `java.util.Date`")
    }
}
