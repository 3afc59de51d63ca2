package nl.calvino.networking.httpclient

import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Factory for Retrofit2 for conversion of date parameters to strings. The time zone is written without a delimiter
 * between hours and minutes.
 */
object DateConverterFactory : Converter.Factory() {

    /**
     * Returning null for other types lets Retrofit try the next factory. Only string conversion,
     * as used for query or path parameters, is handled here.
     */
    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? =
        if (type == Date::class.java) DateConverter() else null

    /**
     * Converts a java.util.date to a String to transport in parameters HTTP protocol
     */
    internal class DateConverter() : Converter<Date, String> {

        /**
         * SimpleDateFormat is not thread-safe, so each thread gets its own instance. The Z pattern
         * writes the offset as +0100, with no colon.
         */
        private val DATE_FORMAT: ThreadLocal<DateFormat> = object : ThreadLocal<DateFormat>() {

            override fun initialValue(): DateFormat {
                return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT)
            }
        }

        override fun convert(date: Date): String {
            return DATE_FORMAT.get().format(date)
        }

    }

    /**
     * Always returns the same singleton factory.
     */
    @JvmStatic
    fun create(): DateConverterFactory {
        return DateConverterFactory
    }

}
