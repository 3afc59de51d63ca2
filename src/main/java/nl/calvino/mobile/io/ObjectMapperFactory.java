package nl.calvino.mobile.io;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;
import java.util.Date;

/**
 * Creates {@link ObjectMapper}s with a particular configuration.
 */
public class ObjectMapperFactory {

    /**
     * Create an ObjectMapper configured in the way we want.
     *
     * @return an ObjectMapper configured in the standard way.
     */
    public static ObjectMapper createStandardObjectMapper() {
        // Builds on the basic mapper, so output is indented and only fields are used.
        ObjectMapper mapper = createBasicObjectMapper();

        // Dates are converted to timestamps by default, we don't want that.
        mapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);

        return mapper;
    }

    /**
     * ObjectMapper configured with some simple extensions like
     * pretty-printing.
     *
     * @return an ObjectMapper configured with some extensions.
     */
    public static ObjectMapper createBasicObjectMapper() {
        // false means no custom Date module is registered.
        return createBasicObjectMapper(false);
    }

    /**
     * ObjectMapper configured with some simple extensions.
     *
     * @return an ObjectMapper configured with some extensions.
     */
    public static ObjectMapper createBasicObjectMapper(boolean defaultDatesSerializer) {
        ObjectMapper mapper = createSingleLineObjectMapper();

        // The printer is only used because INDENT_OUTPUT is switched on below; both lines are
        // needed.
        mapper.setDefaultPrettyPrinter(new JsonPrettyPrinter());
        mapper.configure(SerializationFeature.INDENT_OUTPUT, true);

        if (defaultDatesSerializer) {
            // Register own date deserializer.
            SimpleModule dateModule = new SimpleModule();
            // Registered as a deserializer, so this changes only how Date values are read, not how
            // they are written.
            dateModule.addDeserializer(Date.class, new DateSerializer());
            mapper.registerModule(dateModule);
        }

        return mapper;
    }

    /**
     * Create an ObjectMapper that output JSON that isn't nicely formatted.
     * It all on one line, which is nicer for storing in log files.
     * @return an ObjectMapper configured to write JSON on one line.
     */
    public static ObjectMapper createSingleLineObjectMapper() {
        // The basis for every mapper here; each call returns a new, independent instance.
        ObjectMapper mapper = new ObjectMapper();

        // Only fields are used, whatever their visibility; getters and setters are ignored.
        mapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
        // Order matters: ALL first sets every accessor to NONE, then fields alone are reopened.
        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

        // Ignore extra fields in the JSON that have no matching field.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        return mapper;
    }

    /**
     * A helper class for writing JSON with newlines after the array separator.
     */
    private static class JsonPrettyPrinter extends DefaultPrettyPrinter {
        public JsonPrettyPrinter() {
        }

        public JsonPrettyPrinter(DefaultPrettyPrinter base) {
            super(base);
        }

        @Override
        public DefaultPrettyPrinter createInstance() {
            // Jackson takes a fresh printer per generator through createInstance. Returning this
            // subclass keeps the array override in effect.
            return new JsonPrettyPrinter(this);
        }

        @Override
        public void writeArrayValueSeparator(JsonGenerator jg) throws IOException {
            super.writeArrayValueSeparator(jg);
            // After each array comma, writes the object indenter's newline and indentation, so
            // every element after the first starts on its own line.
            _objectIndenter.writeIndentation(jg, _nesting);
        }
    }
}
