package nl.calvino.networking.httpclient

import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Date
import java.util.Locale

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Factory for Retrofit2 for conversion of offset date-time parameters to strings. The time zone is written without a
 * delimiter between hours and minutes.
 */
object OffsetDateConverterFactory : Converter.Factory() {

    /**
     * Returning null for other types lets Retrofit fall through to the next factory.
     */
    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? =
        if (type == OffsetDateTime::class.java) OffsetDateTimeConverter() else null

    /**
     * Converts an OffsetDateTime to a String to transport in parameters HTTP protocol
     */
    internal class OffsetDateTimeConverter() : Converter<OffsetDateTime, String> {

        /**
         * SimpleDateFormat is not thread-safe, so each thread keeps its own formatter.
         */
        private val DATE_FORMAT: ThreadLocal<DateFormat> = object : ThreadLocal<DateFormat>() {

            override fun initialValue(): DateFormat {
                return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT)
            }
        }

        /**
         * Only the instant is kept, so the original offset is lost. 10:00+02:00 and 08:00Z give
         * the same text, shown in the JVM default zone.
         */
        override fun convert(date: OffsetDateTime): String {
            // SimpleDateFormat only formats java.util.Date, so convert the instant first
            return DATE_FORMAT.get().format(Date(date.toInstant().toEpochMilli()))
        }

    }

    fun create(): OffsetDateConverterFactory {
        return OffsetDateConverterFactory
    }

}
