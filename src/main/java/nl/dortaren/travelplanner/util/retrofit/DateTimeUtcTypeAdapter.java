package nl.dortaren.travelplanner.util.retrofit;

import com.google.common.base.Strings;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import hirondelle.date4j.DateTime;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtcTypeAdapter
        extends TypeAdapter<DateTime> {

    @Override
    public void write(final JsonWriter out, final DateTime value) throws IOException {
        if (value == null) {
            // A missing date is written as an empty string.
            out.value("");
            return;
        }
        // Text between pipes is literal, so the output is the value's fields shifted from the
        // device's default time zone to UTC, followed by T and a trailing Z.
        out.value(value.changeTimeZone(TimeZone.getDefault(), TimeZone.getTimeZone("UTC"))
                .format("YYYY-MM-DD|T|hh:mm:ss|Z|"));
    }

    @Override
    public DateTime read(final JsonReader in) throws IOException {
        String s = in.nextString();
        if (Strings.isNullOrEmpty(s)) {
            // An empty string is read as no date.
            return null;
        }
        return fromUtcToLocalDateTime(s);
    }

    private static DateTime fromUtcToLocalDateTime(final String utc) {
        if (com.google.api.client.util.Strings.isNullOrEmpty(utc)) {
            return null;
        }
        // A new formatter is made per call because SimpleDateFormat is not thread-safe.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        final Date date;
        try {
            date = sdf.parse(replaceZWithUtcOffset(utc));
            // The parsed instant is expressed in the device's default time zone.
            return DateTime.forInstant(date.getTime(), TimeZone.getDefault());
        } catch (ParseException ex) {
            // Text that does not parse yields null instead of an exception.
            return null;
        }
    }

    private static String replaceZWithUtcOffset(final String utc) {
        // Only text ending in Z is rewritten, giving the numeric Z pattern an explicit +00:00
        // offset to read.
        return utc.endsWith("Z") ? utc.replace("Z", "+00:00") : utc;
    }
}
