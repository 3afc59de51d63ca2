/*
 * Reads text streams and classpath resources into strings decoded as UTF-8, and turns objects into
 * JSON. Both readResource overloads look up a stream and throw a RuntimeException if it is absent.
 * They then go through inputStreamToString, which calls readFullyToString. objectToString builds a
 * fresh mapper from the factory on each call and rethrows JSON errors as unchecked exceptions.
 */
package nl.calvino.networking.io

import com.fasterxml.jackson.core.JsonProcessingException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import nl.calvino.mobile.io.AndroidObjectMapperFactory

object InputOutputUtils {

    // Read input stream to String
    @Throws(IOException::class)
    fun readFullyToString(inputStream: InputStream): String {
        val resultStringBuilder = StringBuilder()
        // Lines are joined with "\n" whatever their original ending was, so "a\r\nb\n" becomes
        // "a\nb" and a trailing newline is lost. Closing the reader through use also closes the
        // given stream.
        BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8)).use { br ->
            var isFirst = true
            var line: String? = null
            // readLine's result is copied into line inside let, and the loop stops at end of
            // stream, so an empty stream gives "".
            while (br.readLine()?.let { line = it } != null) {
                if (isFirst) {
                    // no line separator before the first line
                    isFirst = false
                } else {
                    resultStringBuilder.append("\n")
                }
                resultStringBuilder.append(line)
            }
        }

        return resultStringBuilder.toString()
    }

    // Convert object to JSON string
    fun objectToString(o: Any): String {
        return try {
            val objectMapper = AndroidObjectMapperFactory.createStandardObjectMapper()
            objectMapper.writeValueAsString(o)
        } catch (e: JsonProcessingException) {
            throw RuntimeException("Cannot write object: $o", e)
        }
    }

    fun readResource(fileName: String, classLoader: ClassLoader): String {
        val `is` = classLoader.getResourceAsStream(fileName) ?: throw RuntimeException("resource not found: $fileName")
        return inputStreamToString(`is`)
    }

    /**
     * Class.getResourceAsStream resolves a name relative to the class's package unless it starts
     * with "/". The ClassLoader overload treats every name as absolute.
     */
    fun readResource(fileName: String, classObject: Class<*>): String {
        val `is` = classObject.getResourceAsStream(fileName) ?: throw RuntimeException("resource not found: $fileName")
        return inputStreamToString(`is`)
    }

    private fun inputStreamToString(`is`: InputStream): String {
        var result: String
        try {
            result = InputOutputUtils.readFullyToString(`is`)
        } catch (e: IOException) {
            // A read failure is printed and turned into an empty string, so callers cannot tell it
            // apart from an empty resource.
            e.printStackTrace()
            result = ""
        }
        return result
    }
}
