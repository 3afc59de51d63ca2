package nl.calvino.mobile.io;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Base64;

import org.apache.commons.io.IOUtils;

public class InputOutputUtils {
    /**
     * Read all of the given input stream into a string.
     * Lines are separated using newline (like when reading a file).
     * @param stream The input stream to read from.
     * @return The string read, or an empty string if the stream was empty.
     * @throws IOException When an error occurs while reading from the stream.
     */
    public static String readFullyToString(InputStream stream) throws IOException {
        InputStreamReader streamReader = new InputStreamReader(stream);
        BufferedReader bufferedReader = new BufferedReader(streamReader);
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        String line;
        // readLine strips "\n", "\r" and "\r\n". Lines are rejoined with '\n' only between them,
        // so "a\r\nb\n" becomes "a\nb" and a trailing newline is lost.
        while ( (line = bufferedReader.readLine()) != null) {
            if (first) {
                first = false;
            } else {
                builder.append('\n');
            }
            builder.append(line);
        }
        return builder.toString();
    }

    /**
     * Transfer the contents of an Object to its JSON representation.
     *
     * @param o Object to write as String.
     * @return JSON representation of the object.
     */
    public static String objectToString(Object o) {
        try {
            // A new standard mapper is built on each call, so output is indented and dates are
            // written as text, not timestamps.
            return ObjectMapperFactory.createStandardObjectMapper().writeValueAsString(o);
        } catch (JsonProcessingException e) {
            // The checked exception is rethrown unchecked, and the message includes the object's
            // toString().
            throw new RuntimeException("Cannot write object: " + o, e);
        }
    }

    /**
     * Read a resource fully to a string.
     * Throws an error if the resource cannot be found; a read error gives an empty string.
     */
    public static String readResource(String resource, ClassLoader loader) {
        // ClassLoader resource names are absolute and take no leading slash, e.g. "data/x.json".
        InputStream inputStream = loader.getResourceAsStream(resource);
        if (inputStream == null) {
            throw new RuntimeException("resource not found: " + resource);
        }
        return inputStreamToString(inputStream);
    }

    /**
     * Read a resource fully to a string.
     * Throws an error if the resource cannot be found; a read error gives an empty string.
     */
    public static String readResource(String resource, Class<?> type) {
        // Class resources resolve relative to the class's package unless the name starts with "/".
        InputStream inputStream = type.getResourceAsStream(resource);
        if (inputStream == null) {
            throw new RuntimeException("resource not found: " + resource);
        }
        return inputStreamToString(inputStream);
    }

    /**
     * A read error prints the stack trace and yields "", so callers cannot tell it apart from an
     * empty resource.
     */
    private static String inputStreamToString(InputStream inputStream) {
        String readContents;
        try (InputStream stream = inputStream) {
            readContents = readFullyToString(stream);
        } catch (IOException e) {
            e.printStackTrace();
            readContents = "";
        }
        return readContents;
    }

    /**
     * Parse a fileName to a base64 string.
     *
     * @param fileName The name of the file which need to conversion to base64
     * @param type The class type of current file, this is needed to be able to use Class.getResourceAsStream
     * @return The byte array of the fileName converted to a base64 string.
     */
    public static String parseFileToBase64String(final String fileName, final Class<?> type) {
        InputStream inputStream = type.getResourceAsStream(fileName);
        if (inputStream == null) {
            throw new RuntimeException("resource not found: " + fileName);
        }
        byte[] fileContent;

        try (InputStream stream = inputStream) {
            // Bytes are read unchanged, unlike readResource, which rejoins lines with '\n'. A read
            // error is thrown here rather than turned into "".
            fileContent = IOUtils.toByteArray(stream);
        } catch (IOException e) {
            throw new RuntimeException("error converting fileName " + fileName + " as InputStream to byte[]", e);
        }

        // Basic Base64 without line breaks: 10 bytes give 16 characters, ending in "==".
        return Base64.getEncoder().encodeToString(fileContent);
    }
}
