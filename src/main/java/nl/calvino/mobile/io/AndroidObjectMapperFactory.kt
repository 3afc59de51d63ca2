package nl.calvino.mobile.io

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.PropertyAccessor
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.util.DefaultIndenter
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.KotlinFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule

import java.time.OffsetDateTime

import java.util.Date

/**
 * Factory class for the creation of [ObjectMapper]'s.
 *
 * Hosts several static methods for the creation of several [ObjectMapper] instances for several different
 * purposes.
 */
object AndroidObjectMapperFactory {

    private class JsonAndroidPrettyPrinter : DefaultPrettyPrinter {

        constructor() : super()

        constructor(base: DefaultPrettyPrinter) : super(base)

        override fun createInstance(): DefaultPrettyPrinter {
            return JsonAndroidPrettyPrinter(this)
        }

        // Puts every array element on its own, indented line
        override fun writeArrayValueSeparator(g: JsonGenerator) {
            super.writeArrayValueSeparator(g)
            _objectIndenter.writeIndentation(g, _nesting)
        }
    }

    @JvmStatic
    fun createStandardObjectMapper(): ObjectMapper {
        return createBasicObjectMapper(false).apply {
            configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false)
        }
    }

    @JvmStatic
    fun createBasicObjectMapper(): ObjectMapper {
        return createBasicObjectMapper(false)
    }

    @JvmStatic
    fun createBasicObjectMapper(useJavaTimeModule: Boolean = false): ObjectMapper {
        return createSingleLineObjectMapper().apply {
            defaultPrettyPrinter = JsonAndroidPrettyPrinter(
                    DefaultPrettyPrinter()
                            .withObjectIndenter(DefaultIndenter().withLinefeed("\n"))
            )

            configure(SerializationFeature.INDENT_OUTPUT, true)

            if (useJavaTimeModule) {
                val module = SimpleModule()

                module.addDeserializer(Date::class.java, DateDeserializer())
                module.addDeserializer(OffsetDateTime::class.java, OffsetDateTimeDeserializer())
                module.addSerializer(OffsetDateTime::class.java, OffsetDateTimeSerializer())

                registerModule(module)
            } else {
                val module = SimpleModule()

                module.addDeserializer(OffsetDateTime::class.java, OffsetDateTimeDeserializer())
                module.addSerializer(OffsetDateTime::class.java, OffsetDateTimeSerializer())

                registerModule(module)
            }
        }
    }

    @JvmStatic
    fun createSingleLineObjectMapper(): ObjectMapper {
        return ObjectMapper().apply {

            registerModule(createKotlinModule())
            setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
            setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)

            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        }
    }

    private fun createKotlinModule(): KotlinModule {
        return KotlinModule.Builder()
                .configure(KotlinFeature.NullToEmptyCollection, true)
                .configure(KotlinFeature.StrictNullChecks, true)
                .build()
    }
}
