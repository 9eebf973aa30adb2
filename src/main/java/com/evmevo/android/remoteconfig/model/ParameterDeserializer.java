package com.evmevo.android.remoteconfig.model;

import java.lang.reflect.Type;

import unnamed.JsonContext;
import unnamed.JsonList;
import unnamed.JsonMap;
import unnamed.JsonValue;
import unnamed.JsonValueDeserializer;

public class ParameterDeserializer implements JsonValueDeserializer<Parameter> {

    public static final String TYPE_INTEGER = "integer";
    public static final String TYPE_DOUBLE = "double";
    public static final String TYPE_STRING = "string";
    public static final String TYPE_INTEGER_ARRAY = "integer_array";
    public static final String TYPE_STRING_ARRAY = "string_array";

    @Override
    public Parameter deserialize(JsonValue json, Type type, JsonContext context) {
        JsonMap map = json.asObject();
        String type2 = map.get("type").asString();

        JsonValue value = map.get("value");

        // An unknown or missing type string falls through every branch, and the method returns
        // null.
        Parameter out = null;

        // The constants sit on the left of equals, so a null type string cannot throw here;
        // matching is case-sensitive.
        if (TYPE_INTEGER.equals(type2)) {
            out = new Parameter(value.asInt());
        } else if (TYPE_DOUBLE.equals(type2)) {
            out = new Parameter(value.asDouble());
        } else if (TYPE_STRING.equals(type2)) {
            out = new Parameter(value.asString());
        } else if (TYPE_INTEGER_ARRAY.equals(type2)) {
            // Element order is kept: a value [3, 5] gives int[]{3, 5}, and an empty list gives an
            // empty array.
            JsonList jsonList = value.asList();
            int[] intValues = new int[jsonList.size()];
            for (int i = 0, size = jsonList.size(); i < size; i++) {
                intValues[i] = jsonList.get(i).asInt();
            }
            out = new Parameter(intValues);
        } else if (TYPE_STRING_ARRAY.equals(type2)) {
            JsonList jsonList = value.asList();
            String[] stringValues = new String[jsonList.size()];
            for (int i = 0, size = jsonList.size(); i < size; i++) {
                stringValues[i] = jsonList.get(i).asString();
            }
            out = new Parameter(stringValues);
        }

        return out;
    }
}
