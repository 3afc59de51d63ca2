/*
 * Converts java.time OffsetDateTime values to and from JSON strings for Gson with a
 * SimpleDateFormat pattern, by default second precision with no zone or offset. Writing keeps only
 * the instant and formats it in the JVM default zone, so the value's own offset is dropped.
 * Reading parses the text in the default zone and returns that instant at offset UTC. A round trip
 * therefore keeps the instant but not the original offset. Null is written as an empty string, and
 * unparsable text is logged and read as null.
 */
package nl.dortaren.travelplanner.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.calvino.logger.LogUtil;

public final class OffsetDateTimeSerializerDeserializer implements JsonSerializer<OffsetDateTime>, JsonDeserializer<OffsetDateTime> {

    private static final String TAG = OffsetDateTimeSerializerDeserializer.class.getSimpleName();

    public String pattern = "yyyy-MM-dd'T'HH:mm:ss";

    public OffsetDateTimeSerializerDeserializer(){
    }

    public OffsetDateTimeSerializerDeserializer(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public JsonElement serialize(final OffsetDateTime src, final Type typeOfSrc, final JsonSerializationContext context) {
        if (src == null) return new JsonPrimitive("");

        Date date = new Date();
        // Only the instant survives this step; the formatter below renders it in the JVM default
        // zone, not at src's offset.
        date.setTime(src.toInstant().toEpochMilli());
        SimpleDateFormat simple = new SimpleDateFormat(pattern);
        return new JsonPrimitive(simple.format(date));
    }

    @Override
    public OffsetDateTime deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {

        SimpleDateFormat simple = new SimpleDateFormat(pattern);
        try {
            Date date = simple.parse(json.getAsString());

            // Example: with a default zone of UTC+2, "2020-03-01T14:05:00" becomes
            // 2020-03-01T12:05Z.
            return date.toInstant().atOffset(ZoneOffset.UTC);
        } catch (ParseException e) {
            LogUtil.d(TAG, "Cannot parse:" + json.getAsString());
        }

        return null;
    }
}
