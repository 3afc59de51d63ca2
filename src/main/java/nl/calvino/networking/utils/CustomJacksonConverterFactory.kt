/*
 * Creates a Retrofit Jackson converter whose mapper comes from AndroidObjectMapperFactory, with
 * its time zone fixed to the default zone at the moment create() runs.
 */
package nl.calvino.networking.utils

import java.util.TimeZone

import nl.calvino.mobile.io.AndroidObjectMapperFactory

import retrofit2.converter.jackson.JacksonConverterFactory

class CustomJacksonConverterFactory {
    companion object {
        fun create(): JacksonConverterFactory = AndroidObjectMapperFactory.createBasicObjectMapper().also {
            it.setTimeZone(TimeZone.getDefault())
        }.run { JacksonConverterFactory.create(this) }
    }
}
