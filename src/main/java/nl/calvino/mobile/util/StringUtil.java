/*
 * Joins a list of strings with a delimiter, with an overload that also wraps the result in a
 * prefix and a suffix.
 */
package nl.calvino.mobile.util;

import java.util.List;
import java.util.Objects;

public class StringUtil {

    /**
     * Throws NullPointerException for a null list or delimiter, and returns an empty string for an
     * empty list. Null elements are appended as the text null.
     */
    public static String join(final List<String> in, final String delimeter) {
        Objects.requireNonNull(in);
        Objects.requireNonNull(delimeter);
        final StringBuilder builder = new StringBuilder();
        int idx = 0;
        for (String str : in) {
            builder.append(str);
            // The delimiter goes after every element except the last, e.g. ["a","b","c"] with ","
            // gives "a,b,c".
            if (idx < (in.size() - 1)) {
                builder.append(delimeter);
            }
            idx++;
        }
        return builder.toString();
    }

    public static String join(final List<String> in, final String delimeter, final String prefix, final String suffix) {
        Objects.requireNonNull(prefix);
        Objects.requireNonNull(suffix);
        // With prefix "[" and suffix "]", the list ["a","b"] and delimiter "," gives "[a,b]".
        return prefix + join(in, delimeter) + suffix;
    }

}
