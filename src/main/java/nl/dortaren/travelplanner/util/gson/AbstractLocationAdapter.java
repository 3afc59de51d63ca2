/*
 * Converts any AbstractLocation to and from Gson JSON as a wrapper object. The wrapper holds the
 * concrete class's canonical name under CLASSNAME and the instance's own JSON under INSTANCE.
 * Reading loads the named class and deserializes INSTANCE as that class, so the concrete subtype
 * is rebuilt.
 */
package nl.dortaren.travelplanner.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import nl.dortaren.travelplanner.domain.AbstractLocation;

public class AbstractLocationAdapter implements JsonSerializer<AbstractLocation>,
        JsonDeserializer<AbstractLocation> {
    private static final String CLASSNAME = "CLASSNAME";
    private static final String INSTANCE = "INSTANCE";

    @Override
    public AbstractLocation deserialize(JsonElement jsonElement, Type type,
                                        JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // If CLASSNAME is absent, prim is null and getAsString throws a NullPointerException, not
        // a JsonParseException.
        JsonPrimitive prim     = (JsonPrimitive) jsonObject.get(CLASSNAME);
        String className = prim.getAsString();

        Class<?> klass = null;
        try {
            // Class.forName expects a binary name, which equals the canonical name written by
            // serialize for top-level classes.
            klass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // A missing class surfaces as a JsonParseException with the lookup's message.
            throw new JsonParseException(e.getMessage());
        }

        return jsonDeserializationContext.deserialize(jsonObject.get(INSTANCE), klass);
    }

    @Override
    public JsonElement serialize(AbstractLocation abstractLocation, Type type,
                                 JsonSerializationContext jsonSerializationContext) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(CLASSNAME, abstractLocation.getClass().getCanonicalName());
        // The context serializes the instance by its runtime class, so subtype fields are written.
        jsonObject.add(INSTANCE, jsonSerializationContext.serialize(abstractLocation));
        return jsonObject;
    }
}
