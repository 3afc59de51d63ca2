package nl.calvino.mobile.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formatting ({@link SimpleDateFormat}) thread-safe util object.
 *
 * Class offers thread-safe APIs by using {@link ThreadLocal}.
 * APIs are delegated to the instance from the {@link #getDateFormat()} method.
 */
@SuppressWarnings("unused")
public class ThreadSafeDateFormat {

    private final String format;
    private final Locale locale;
    private final TimeZone timeZone;
    // instance which will be referenced by one thread and only deleted when that thread terminates
    private final ThreadLocal<SimpleDateFormat> threadDateFormat;

    public ThreadSafeDateFormat(String format) {
        // Locale.ROOT keeps month and day names independent of the JVM default locale.
        this(format, Locale.ROOT);
    }

    public ThreadSafeDateFormat(String format, Locale locale) {
        // The default zone is read once here; changing it later does not affect this instance.
        this(format, locale, TimeZone.getDefault());
    }

    public ThreadSafeDateFormat(String format, Locale locale, TimeZone timeZone) {
        this.format = format;
        this.locale = locale;
        this.timeZone = timeZone;
        // One ThreadLocal per instance, so two formatters with different patterns never share a
        // SimpleDateFormat.
        this.threadDateFormat = new ThreadLocal<>();
    }

    /**
     * Instance of {@link SimpleDateFormat} that will be owned by one thread and only deleted when that thread terminates.
     */
    private SimpleDateFormat getDateFormat() {
        SimpleDateFormat dateFormat = threadDateFormat.get();
        // Each thread builds its own SimpleDateFormat on first use, because SimpleDateFormat keeps
        // mutable state during parse and format. An invalid pattern therefore throws on first use,
        // not in the constructor.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(format, locale);
            // The zone is set before the instance is cached, so every later call on this thread
            // uses it.
            dateFormat.setTimeZone(timeZone);
            threadDateFormat.set(dateFormat);
        }
        return dateFormat;
    }

    public Date parse(String inputDateString) throws ParseException {
        return getDateFormat().parse(inputDateString);
    }

    public Date parse(String inputDateString, ParsePosition pos) {
        // Unlike the one-argument parse, this returns null on failure and records the error index
        // in pos instead of throwing.
        return getDateFormat().parse(inputDateString, pos);
    }

    /**
     * Parse input date or throw an unchecked exception if it fails.
     * @throws RuntimeException if parsing fails
     *
     * This method should be used where the caller is sure about the parse action,
     * so the checked exception is converted to an unchecked one.
     */
    public Date parseTrusted(String inputDateString) {
        try {
            return parse(inputDateString);
        } catch (ParseException e) {
            // Keeps the ParseException as the cause.
            throw new RuntimeException(e);
        }
    }

    public String format(Date date) {
        return getDateFormat().format(date);
    }
}
