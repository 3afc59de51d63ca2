/*
 * Converts date4j DateTime values to and from JSON strings for Gson, using a SimpleDateFormat
 * pattern that defaults to a second-precision date-time without a zone. Both directions read the
 * wall-clock fields in the JVM default time zone, so a value round-trips only while that zone
 * stays the same. A null DateTime is written as an empty string. Text that does not match the
 * pattern, including that empty string, is logged and read back as null.
 */
package nl.dortaren.travelplanner.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import hirondelle.date4j.DateTime;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import nl.calvino.logger.LogUtil;

public final class DateTimeSerializerDeserializer
        implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    private static final String TAG = DateTimeSerializerDeserializer.class.getSimpleName();

    /**
     * Public and mutable, and read on every call, so changing it later affects all conversions
     * that follow.
     */
    public String pattern = "yyyy-MM-dd'T'HH:mm:ss";

    public DateTimeSerializerDeserializer() {
    }

    public DateTimeSerializerDeserializer(String pattern) {
        this.pattern = pattern;
    }


    @Override
    public JsonElement serialize(final DateTime src, final Type typeOfSrc, final JsonSerializationContext context) {
        if (src == null) return new JsonPrimitive("");

        Date date = new Date();
        // DateTime carries no zone, so the default zone fixes which instant its fields mean, and
        // the formatter then writes that instant in the same default zone.
        date.setTime(src.getMilliseconds(TimeZone.getDefault()));
        SimpleDateFormat simple = new SimpleDateFormat(pattern);
        return new JsonPrimitive(simple.format(date));
    }

    @Override
    public DateTime deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {

        SimpleDateFormat simple = new SimpleDateFormat(pattern);
        try {
            Date date = simple.parse(json.getAsString());

            // Example: "2020-03-01T14:05:00" is parsed as 14:05 in the default zone, and
            // forInstant rebuilds the same 14:05 fields in that zone.
            return DateTime.forInstant(date.getTime(), TimeZone.getDefault());
        } catch (ParseException e) {
            LogUtil.d(TAG, "Cannot parse:" + json.getAsString());
        }

        // Reached only after a parse failure, so callers get null instead of an exception.
        return null;
    }
}
