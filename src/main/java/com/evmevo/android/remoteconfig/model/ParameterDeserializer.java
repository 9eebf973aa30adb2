/*
 * Gson deserializer that turns an object with a "type" string and a "value" member into a
 * Parameter, picking the Parameter constructor by type name. Scalars become int, double or String,
 * and the two array types are copied element by element into a new int[] or String[]. An
 * unrecognized type name returns null rather than throwing.
 */
package com.evmevo.android.remoteconfig.model;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonDeserializer;

public class ParameterDeserializer implements JsonDeserializer<Parameter> {

    public static final String TYPE_INTEGER = "integer";
    public static final String TYPE_DOUBLE = "double";
    public static final String TYPE_STRING = "string";
    public static final String TYPE_INTEGER_ARRAY = "integer_array";
    public static final String TYPE_STRING_ARRAY = "string_array";

    @Override
    public Parameter deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject map = json.getAsJsonObject();
        // Both members are required: Gson's JsonObject.get returns null for a missing one, and the
        // calls that follow then throw NullPointerException.
        String typeName = map.get("type").getAsString();

        JsonElement value = map.get("value");

        Parameter out = null;

        if (TYPE_INTEGER.equals(typeName)) {
            out = new Parameter(value.getAsInt());
        } else if (TYPE_DOUBLE.equals(typeName)) {
            out = new Parameter(value.getAsDouble());
        } else if (TYPE_STRING.equals(typeName)) {
            out = new Parameter(value.getAsString());
        } else if (TYPE_INTEGER_ARRAY.equals(typeName)) {
            // Example: {"type":"integer_array","value":[3,5]} gives int[]{3,5}; an element that is
            // not numeric makes getAsInt throw.
            JsonArray jsonList = value.getAsJsonArray();
            int[] intValues = new int[jsonList.size()];
            for (int i = 0, size = jsonList.size(); i < size; i++) {
                intValues[i] = jsonList.get(i).getAsInt();
            }
            out = new Parameter(intValues);
        } else if (TYPE_STRING_ARRAY.equals(typeName)) {
            JsonArray jsonList = value.getAsJsonArray();
            String[] stringValues = new String[jsonList.size()];
            for (int i = 0, size = jsonList.size(); i < size; i++) {
                stringValues[i] = jsonList.get(i).getAsString();
            }
            out = new Parameter(stringValues);
        }

        return out;
    }
}
