/*
 * Despite its name, this class extends JsonDeserializer and parses a Date in the same two steps:
 * first the mapper's DateFormat, then DateUtil.parseDate. It throws IOException when neither
 * produces a value.
 */
package nl.calvino.mobile.io

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

import java.io.IOException
import java.text.ParsePosition
import java.util.Date

import nl.calvino.mobile.util.DateUtil

class DateSerializer : JsonDeserializer<Date>() {

    @Throws(IOException::class)
    override fun deserialize(jsonParser: JsonParser, deserializationContext: DeserializationContext): Date {
        val value = jsonParser.text

        val date = deserializationContext.config.dateFormat.parse(value, ParsePosition(0))

        if (date != null) return date

        return DateUtil.parseDate(value) ?: throw IOException("Unable to parse ${jsonParser.text} as a value of type `java.util.Date`")
    }

}
